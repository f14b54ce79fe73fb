/*
 * Hosts a WebView that shows a task web page and connects it to native features. onCreateView
 * inflates the layout and lets ARouter fill pageUrl from the arguments that newInstance sets. It
 * then starts loading the task list, configures the WebView and its clients, and subscribes to
 * EventBus until onDestroy. When a page asks for a file picker, the request goes to a system
 * chooser and is answered in onActivityResult through the stored uploadCallback. Permission
 * results for request 99 set a shared-preferences flag, which onResume reads to schedule a
 * calendar reminder on a background thread.
 */
package com.belrotix.web.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belrotix.bean.events.PageRefreshEvent;
import com.belrotix.music.R;
import com.belrotix.task.repository.TaskRepository;
import com.belrotix.web.databinding.ModuleWebFragmentWebBinding;

import tracker.view.click.monitor.TouchMonitor;
import app.net.ApiConfig;
import app.web.bridge.CalendarReminderTask;
import app.web.bridge.CallableTask;
import web.callbacks.TaskListObserver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class WebTaskFragment extends Fragment {

    public static final int UNSET_STATE = 0;

    /**
     * Starts as the task home URL; ARouter injection in onCreateView overwrites it with the "url"
     * argument.
     */
    @Autowired
    public String pageUrl = ApiConfig.taskHomeUrl;

    public ModuleWebFragmentWebBinding binding;

    /**
     * Request code that ties the chooser started in onShowFileChooser to its result in
     * onActivityResult.
     */
    public final int fileChooserRequestCode = 1;

    /**
     * Pending WebView file-chooser callback; it is set in onShowFileChooser and cleared once it
     * has been answered.
     */
    private ValueCallback<Uri[]> uploadCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.module_web_fragment_web, container, false);
        // Injection runs right after inflation, so pageUrl holds the argument value for the rest
        // of the setup.
        ARouter.getInstance().inject(this);

        // Creates or reuses the fragment-scoped view model, whose constructor builds the API
        // service; the returned instance is not kept.
        new ViewModelProvider(this).get(WebviewPromotionViewmodel.class);
        // Observing with the view lifecycle owner stops updates when the view is destroyed, so a
        // recreated view does not pile up observers; loadData then fills the list.
        TaskRepository.Companion.getInstance().getCurrentTasks().observe(getViewLifecycleOwner(), new TaskListObserver(this));
        TaskRepository.Companion.getInstance().loadData();

        binding.webView.setWebViewClient(new LoggingWebViewClient(this));

        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setTextZoom(100);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // A new request first answers any earlier unanswered one with null, so that page's
                // picker call still completes.
                if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(null);
                }
                uploadCallback = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");//设置选择图片
                // Returning true tells the WebView that the app will deliver the result later
                // through filePathCallback.
                startActivityForResult(Intent.createChooser(intent, "File Chooser"), fileChooserRequestCode);
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                binding.progressBar.setProgress(newProgress);

                // The bar is shown for every value below 100 and hidden once loading reports 100;
                // for example, 40 shows it at 40 percent.
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    binding.progressBar.setVisibility(View.VISIBLE);
                }
            }
        });

        CookieManager cookieManager = CookieManager.getInstance();
        // Third-party cookies are allowed for this WebView only.
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true);

        // onCreateView can run again for the same fragment when its view is recreated, and
        // EventBus rejects a second register of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return binding.getRoot();
    }

    /**
     * Stores the URL under "url", the key that the ARouter injector reads into pageUrl.
     */
    public static WebTaskFragment newInstance(String url) {
        WebTaskFragment fragment = new WebTaskFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    public ModuleWebFragmentWebBinding getBinding() {
        return binding;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The callback is cleared after delivery so that a later chooser does not answer it a
        // second time.
        if (requestCode == fileChooserRequestCode && uploadCallback != null) {
            uploadCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            uploadCallback = null;
        }
    }

    @Override
    public void onDestroy() {
        // Ends the EventBus subscription made in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread because evaluateJavascript is called on the WebView; it invokes the
     * page's onPageRefresh function and ignores the result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPageRefreshEvent(PageRefreshEvent event){
        binding.webView.evaluateJavascript("javascript:onPageRefresh()", null);
    }

    /**
     * Reports each page start and finish to TouchMonitor before the default handling; the fragment
     * passed to the constructor is not stored.
     */
    public static final class LoggingWebViewClient extends WebViewClient {

        public LoggingWebViewClient(WebTaskFragment activity) {
            super();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            TouchMonitor.onPageFinished(view, url);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            TouchMonitor.onPageStarted(view, url);
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume(){
        super.onResume();
        Context context = this.requireContext();
        // Reads the flag that onRequestPermissionsResult sets when no requested permission is
        // denied.
        SharedPreferences pref = context.getSharedPreferences("sign_in_key", Context.MODE_PRIVATE);
        boolean autoRemind = pref.getBoolean("auto_remind_key", false);
        if (autoRemind){
            FragmentActivity activity = this.getActivity();
            // getActivity is null when the fragment is detached, and in that case nothing is
            // scheduled.
            if (activity != null){
                // Builds a reminder with a title, a description and the number 5, then runs it off
                // the main thread through CallableTask with a null second argument.
                CalendarReminderTask reminderTask = new CalendarReminderTask(
                        activity,
                        "打开【示例应用】签到啦，等你拿金币噢",
                        "每天打开听听歌，金币轻松赚",
                        5);
                new Thread(new CallableTask(reminderTask, null)).start();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        if (requestCode == 99) {
            List<String> deniedPermissions = new ArrayList<>();
            // Visits indexes 0 through length inclusive. For example, three results give length 2
            // and visit 0, 1 and 2, while an empty array gives -1 and skips the loop.
            int length = grantResults.length - 1;
            if (0 <= length) {
                int i = 0;
                do {
                    int index = i;
                    ++i;
                    if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permissions[index]);
                    }
                    if (i > length) {
                        break;
                    }
                } while (true);
            }

            // An empty results array also reaches this branch, so the flag is turned on in that
            // case too.
            if (deniedPermissions.isEmpty()) {
                Context context = this.requireContext();
                SharedPreferences pref = context.getSharedPreferences("sign_in_key", Context.MODE_PRIVATE);
                // commit writes synchronously, so the next onResume sees the flag.
                pref.edit().putBoolean("auto_remind_key", true).commit();
            }else {
                List<String> denied = new ArrayList<>();
                // Keeps the denied permissions for which shouldShowRequestPermissionRationale
                // returns false.
                for (String permission : deniedPermissions) {
                    boolean shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(this.requireActivity(), permission);
                    if (!shouldShow) {
                        denied.add(permission);
                    }
                }

                denied.isEmpty();
            }
        }
    }

}
