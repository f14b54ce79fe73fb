/*
 * Full-screen web page reached through the "/web/home/" route. The url, title and taskCode extras
 * are injected in onCreate, the WebView is configured and given two JavaScript bridges, and the
 * page is loaded. A BindWx event raised by a page runs WeChat authorisation; its answer returns as
 * a package-local "wxlogin" broadcast, which the registered receiver turns into an access-token
 * request. Web file pickers go through a system chooser and return through onActivityResult, while
 * WebPageClient fills an empty title from the page's document.title. Audio focus is requested on
 * pause and abandoned on resume.
 */
package com.belrotix.web.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belrotix.music.R;

import app.web.bridge.JsBridge;
import app.web.event.BindWx;
import app.web.bridge.WebJsBridge;
import web.callbacks.AudioFocusIgnorer;
import web.callbacks.WebResultCallback;
import web.callbacks.WxAuthCallback;
import tracker.view.click.monitor.TouchMonitor;
import app.toast.ToastUtils;
import ui.actionbar.ActionBarBuilder;
import wechat.login.WXLoginCallback;
import wechat.login.WXLoginTask;
import wechat.login.WXManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Objects;
import java.util.Set;

@Route(path = "/web/home/")
public final class WebActivity extends AppCompatActivity {
    /**
     * Request code for the file chooser; onActivityResult compares results against it.
     */
    public final int fileChooserRequestCode;
    /**
     * The pending WebView file-chooser callback. It is set in onShowFileChooser and cleared once a
     * result or a cancel is delivered.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public WebviewPromotionViewmodel viewModel;
    public BroadcastReceiver wxLoginReceiver;

    public WebActivity() {
        fileChooserRequestCode = 1;
        // Gives taskCode a non-null default, which injection keeps when the launch has no taskCode
        // extra.
        taskCode = "";
    }

    @Autowired
    public String title;
    @Autowired
    public String url;
    @Autowired
    public String taskCode;

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's history; the activity closes only when there is no
        // history left.
        if (findViewById(R.id.wb_web) != null && ((WebView) findViewById(R.id.wb_web)).canGoBack()) {
            goBackAndHideLayout();
        } else {
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before every findViewById call below. wb_web, progressBar and rl_layout
        // are looked up by id each time rather than cached.
        setContentView(R.layout.module_web_web_activity_main);
        // Injection fills url and title before they are read later in this method.
        ARouter.getInstance().inject(this);
        // The ViewModel must exist before the receiver is registered, because onReceive uses
        // viewModel.apiService.
        ViewModel viewModel2 = new ViewModelProvider(this).get(WebviewPromotionViewmodel.class);
        viewModel = (WebviewPromotionViewmodel) viewModel2;
        ((WebView) findViewById(R.id.wb_web)).setWebViewClient(new WebPageClient(this));
        WebSettings webSettings = ((WebView) findViewById(R.id.wb_web)).getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setTextZoom(100);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // LOAD_NO_CACHE sends every load to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ((WebView) findViewById(R.id.wb_web)).setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
                // The bar is shown only while a page is loading. A value of 100 hides it, and any
                // lower value, such as 40, shows it at that position.
                if (progress == 100) {
                    ((ProgressBar) findViewById(R.id.progressBar)).setVisibility(View.GONE);
                } else {
                    ((ProgressBar) findViewById(R.id.progressBar)).setVisibility(View.VISIBLE);
                    ((ProgressBar) findViewById(R.id.progressBar)).setProgress(progress);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true takes ownership of the callback; WebView then expects
                // onReceiveValue to be called later, which onActivityResult does.
                WebActivity.this.filePathCallback = filePathCallback;
                Intent i2 = new Intent("android.intent.action.GET_CONTENT");
                i2.addCategory("android.intent.category.OPENABLE");
                // Only images are offered, whatever accept types the page asked for in
                // fileChooserParams.
                i2.setType("image/*");
                WebActivity.this.startActivityForResult(Intent.createChooser(i2, "File Chooser"), WebActivity.this.fileChooserRequestCode);
                return true;
            }
        });
        CookieManager.getInstance().setAcceptThirdPartyCookies((WebView) findViewById(R.id.wb_web), true);
        wxLoginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String code = intent != null ? intent.getStringExtra("wxcode") : null;
                // onBindWx leaves out the wxcode extra when the WeChat result code is not 0. In
                // that case this ends in a failure toast instead of a token request.
                if (code != null) {
                    viewModel.apiService.getAccessToken("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", code, "authorization_code")
                            .enqueue(new WxAuthCallback(WebActivity.this, viewModel));
                } else {
                    ToastUtils.showToast(WebActivity.this, "绑定失败");
                }
            }
        };
        // The receiver is not exported, so it gets only this app's broadcasts, such as the
        // package-scoped one sent from onBindWx; onDestroy unregisters it.
        ContextCompat.registerReceiver(this, wxLoginReceiver, new IntentFilter("wxlogin"), ContextCompat.RECEIVER_NOT_EXPORTED);
        // Registering with EventBus lets onBindWx receive BindWx events; onDestroy undoes this.
        EventBus.getDefault().register(this);
        String str = url;
        if (str != null) {
            Uri uri = Uri.parse(str);
            Set<String> queryParameterNames = uri.getQueryParameterNames();
            if (queryParameterNames != null) {
                // Any query key named titlebar hides the action bar, whatever its value; for
                // example, both ?titlebar=1 and ?titlebar=0 hide it.
                for (String queryParameterName : queryParameterNames) {
                    if (Objects.equals(queryParameterName, "titlebar")) {
                        ActionBar supportActionBar = getSupportActionBar();
                        if (supportActionBar == null) {
                            continue;
                        } else {
                            supportActionBar.hide();
                        }
                    }
                }
            }
            // The "native" bridge is added only when a url was supplied, and it is added before
            // loadUrl runs.
            if (findViewById(R.id.wb_web) != null) {
                ((WebView) findViewById(R.id.wb_web)).addJavascriptInterface(new WebJsBridge(this, (WebView) findViewById(R.id.wb_web)), "native");
            }
            ((WebView) findViewById(R.id.wb_web)).loadUrl(str);
        }
        // A missing title becomes an empty string for the action bar. WebPageClient treats that
        // empty value as a cue to read document.title.
        if (title == null || title.length() == 0) {
            title = "";
        }
        ((WebView) findViewById(R.id.wb_web)).addJavascriptInterface(new JsBridge(this), "KuYinExt");
        ActionBarBuilder actionBarBuilder = new ActionBarBuilder(this);
        actionBarBuilder.withCenterTitle(title, null);
        actionBarBuilder.backgroundColor = ContextCompat.getColor(this, R.color.white);
        actionBarBuilder.buildView(true);
    }

    /**
     * Besides going back in history, this always hides rl_layout, even when wb_web is not found.
     */
    public final void goBackAndHideLayout() {
        if (findViewById(R.id.wb_web) != null) {
            ((WebView) findViewById(R.id.wb_web)).goBack();
        }
        ((RelativeLayout) findViewById(R.id.rl_layout)).setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful pick hands the page a one-element array and then clears the callback.
        if (requestCode == fileChooserRequestCode) {
            Uri result = null;
            if (data != null && resultCode == RESULT_OK) {
                result = data.getData();
            }
            if (result != null) {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(new Uri[]{result});
                }
                filePathCallback = null;
            }
        }
        // This check runs for any request code: a cancelled result gives the pending chooser a
        // null answer, and then the callback is cleared.
        if (resultCode == RESULT_CANCELED && filePathCallback != null) {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue((Uri[]) null);
            }
            filePathCallback = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the receiver and EventBus registrations made in onCreate.
        if (wxLoginReceiver != null) {
            unregisterReceiver(wxLoginReceiver);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * A page's bindWx(): asks WeChat to authorise, as login does. WeChat's answer goes out as the
     * "wxlogin" broadcast, with "wxcode" only when WeChat gave a code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onBindWx(BindWx event) {
        WXManager manager = WXManager.getInstance(this);
        WXLoginCallback callback = new WXLoginCallback() {
            @Override
            public void onResult(int code, String data) {
                Intent intent = new Intent("wxlogin");
                // setPackage keeps the broadcast inside this app, which matches the not-exported
                // receiver registered in onCreate.
                intent.setPackage(getPackageName());
                if (code == 0) {
                    intent.putExtra("wxcode", data);
                }
                sendBroadcast(intent);
            }
        };
        // The same callback is stored on the manager and also given to the task. run() is called
        // directly, so the task begins synchronously on the main thread that delivered the event.
        manager.callback = callback;
        new WXLoginTask(manager, callback).run();
    }

    /**
     * Both fields are set in onPause and read in onResume; a non-null audioManager means focus was
     * requested.
     */
    public AudioManager audioManager;
    public AudioManager.OnAudioFocusChangeListener audioFocusListener;

    @Override
    public void onPause() {
        // Takes transient audio focus with AudioFocusIgnorer.INSTANCE while the screen is paused.
        // The listener is stored so that onResume abandons focus with the same object.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioFocusListener = AudioFocusIgnorer.INSTANCE;
        Integer audioFocusResult = (audioManager == null) ? null : audioManager.requestAudioFocus(AudioFocusIgnorer.INSTANCE, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        if (audioFocusResult != null) {
            audioFocusResult.intValue();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Focus is abandoned only if onPause requested it; the marker is then cleared, so a second
        // resume does nothing.
        if (audioManager != null) {
            if (audioManager != null) {
                audioManager.abandonAudioFocus(audioFocusListener);
            }
            audioManager = null;
        }
        super.onResume();
    }

    /**
     * WebViewClient that reports page start and finish to TouchMonitor, and fetches document.title
     * when a page finishes and the activity has no title.
     */
    public static final class WebPageClient extends WebViewClient {
        public final WebActivity activity;

        public WebPageClient(WebActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            // TouchMonitor is notified before the superclass handling, both on page start and on
            // page finish.
            TouchMonitor.onPageStarted(webView, url);
            super.onPageStarted(webView, url, favicon);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            TouchMonitor.onPageFinished(webView, url);
            super.onPageFinished(webView, url);
            CharSequence title = activity.title;
            boolean z = false;
            // Null and empty titles both count as missing. For example, a launch without a title
            // extra arrives here with "" and triggers the lookup.
            if (title == null || (title != null && title.length() == 0)) {
                z = true;
            }
            // evaluateJavascript delivers the page's document.title result asynchronously to
            // WebResultCallback, which is built with this client.
            if (z && activity.findViewById(R.id.wb_web) != null) {
                ((WebView) activity.findViewById(R.id.wb_web)).evaluateJavascript("document.title", new WebResultCallback(this));
            }
        }
    }
}
