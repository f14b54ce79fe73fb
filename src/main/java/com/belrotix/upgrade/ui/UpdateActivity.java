/*
 * Full-screen upgrade prompt. onCreate binds an UpdateVM to the layout, fills the version and
 * description from the inherited downloadInfo, and picks the action label with
 * UpgradeChecker.canFreeDownload. It hides the close and skip controls when forceUpdate is 1, and
 * it wires click listeners and LiveData observers. The DownloadListener from createPresenter
 * shares the UpdateVM's titleText and actionText with the binding and the observers. Its callbacks
 * switch the screen between the description view and the progress view through setUpdatingState
 * and updateProgress. Those helpers look views up without null checks, so callbacks must arrive
 * after setContentView and on the main thread, which LiveData.setValue requires.
 */
package com.belrotix.upgrade.ui;

import android.view.View;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.belrotix.commponent.upgrade.databinding.ActivityUpdateBinding;
import com.belrotix.music.R;
import com.belrotix.upgrade.utils.RootActivity;

import app.music.util.Logger;
import app.upgrade.repository.model.AppVersionInfo;
import app.upgrade.listener.DownloadListener;
import app.upgrade.ui.listener.FinishClickListener;
import app.upgrade.ui.listener.ShowConfirmDialogClickListener;
import app.upgrade.ui.listener.StateTitleObserver;
import app.upgrade.ui.listener.UpdateTextObserver;
import app.upgrade.ui.listener.UpgradeButtonClickListener;
import app.core.upgrade.manager.UpgradeChecker;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateActivity extends RootActivity {
    public static final int DEFAULT_FLAG = 0;
    public ActivityUpdateBinding binding;
    public UpdateVM viewModel;

    /**
     * Throws Kotlin's UninitializedPropertyAccessException if read before onCreate assigns
     * binding. The `throw null` is never reached.
     */
    public final ActivityUpdateBinding getBinding() {
        ActivityUpdateBinding activityUpdateBinding = this.binding;
        if (activityUpdateBinding != null) {
            return activityUpdateBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public DownloadListener createPresenter() {
        return new DownloadListener() {
            @Override // app.upgrade.listener.DownloadListener
            public void onStateChanged(String str) {
                // Switches back to the description view first, then resets the action label to the
                // standard one and shows a short toast; the 0 passed to makeText is
                // Toast.LENGTH_SHORT.
                UpdateActivity.this.setUpdatingState(false);
                UpdateVM updateVM = UpdateActivity.this.viewModel;
                MutableLiveData<String> mutableLiveData2 = updateVM == null ? null : updateVM.actionText;
                if (mutableLiveData2 != null) {
                    mutableLiveData2.setValue("立即升级");
                }
                Toast.makeText(UpdateActivity.this, "安装文件下载失败", 0).show();
            }

            @Override // app.upgrade.listener.DownloadListener
            public void onStart() {
                // Only logs. The UI is unchanged, and pause below does nothing.
                Logger.log("下载失败后点击重试");
            }

            @Override // app.upgrade.listener.DownloadListener
            public void pause() {
            }

            @Override // app.upgrade.listener.DownloadListener
            public void onProgress(int progress) {
                // Runs on every progress tick. It updates the bar, sets the action and title
                // labels, and switches to the progress view; repeating these on each tick just
                // sets the same values again. For example, progress 42 sets the bar to 42 and the
                // text to "42%".
                UpdateActivity.this.updateProgress(progress);
                MutableLiveData<String> mutableLiveData = null;
                UpdateVM updateVM = UpdateActivity.this.viewModel;
                MutableLiveData<String> mutableLiveData2 = updateVM == null ? null : updateVM.actionText;
                if (mutableLiveData2 != null) {
                    mutableLiveData2.setValue("后台更新");
                }
                UpdateVM updateVM2 = UpdateActivity.this.viewModel;
                if (updateVM2 != null) {
                    mutableLiveData = updateVM2.titleText;
                }
                if (mutableLiveData != null) {
                    mutableLiveData.setValue("更新中...");
                }
                UpdateActivity.this.setUpdatingState(true);
            }

            @Override // app.upgrade.listener.DownloadListener
            public void onFinish() {
                // Sets the same labels and state as onProgress but leaves the bar and percentage
                // text as they were.
                MutableLiveData<String> mutableLiveData = null;
                UpdateVM updateVM = UpdateActivity.this.viewModel;
                MutableLiveData<String> mutableLiveData2 = updateVM == null ? null : updateVM.actionText;
                if (mutableLiveData2 != null) {
                    mutableLiveData2.setValue("后台更新");
                }
                UpdateVM updateVM2 = UpdateActivity.this.viewModel;
                if (updateVM2 != null) {
                    mutableLiveData = updateVM2.titleText;
                }
                if (mutableLiveData != null) {
                    mutableLiveData.setValue("更新中...");
                }
                UpdateActivity.this.setUpdatingState(true);
            }

            @Override // app.upgrade.listener.DownloadListener
            public void onError(String str) {
                // Sets a third action label, forces the bar and text to 100 and "100%", and keeps
                // the progress view showing.
                UpdateVM updateVM = UpdateActivity.this.viewModel;
                MutableLiveData<String> mutableLiveData2 = updateVM == null ? null : updateVM.actionText;
                if (mutableLiveData2 != null) {
                    mutableLiveData2.setValue("更新完成");
                }
                UpdateActivity.this.updateProgress(100);
                UpdateActivity.this.setUpdatingState(true);
            }
        };
    }

    /**
     * true shows ll_update and hides tv_num and tv_content, and false does the reverse, so exactly
     * one of the two areas is visible. findViewById throws a NullPointerException here if the
     * content view is not set or an id is absent.
     */
    public final void setUpdatingState(boolean updating) {
        if (updating) {
            findViewById(R.id.ll_update).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_num).setVisibility(View.GONE);
            findViewById(R.id.tv_content).setVisibility(View.GONE);
            return;
        }
        findViewById(R.id.tv_num).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_content).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_update).setVisibility(View.GONE);
    }

    @SuppressLint({"SetTextI18n"})
    public final void updateProgress(int progress) {
        ((ProgressBar) findViewById(R.id.pb)).setProgress(progress);
        ((TextView) findViewById(R.id.tvPb)).setText(progress + "%");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // ViewModelProvider returns the same UpdateVM after configuration changes, so the labels
        // survive recreation. It must be assigned before setVm below.
        this.viewModel = new ViewModelProvider(this).get(UpdateVM.class);
        ViewDataBinding inflate = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_update, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, R.layout.activity_update, null, false)");
        ActivityUpdateBinding setBinding = (ActivityUpdateBinding) inflate;
        Intrinsics.checkNotNullParameter(setBinding, "<set-?>");
        this.binding = setBinding;
        getBinding().setVm(this.viewModel);
        // The lifecycle owner lets binding expressions follow the vm's LiveData; without it,
        // changes to titleText or actionText would not reach the layout.
        getBinding().setLifecycleOwner(this);
        setContentView(getBinding().getRoot());
        TextView textView = (TextView) findViewById(R.id.tv_content);
        if (textView != null) {
            AppVersionInfo appVersionInfo = this.downloadInfo;
            // A null downloadInfo gives null text, which TextView shows as empty.
            textView.setText(appVersionInfo == null ? null : appVersionInfo.getUpdateDescription());
        }
        TextView textView2 = (TextView) findViewById(R.id.tv_content);
        if (textView2 != null) {
            // Lets a long description scroll inside the TextView instead of being cut off.
            textView2.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        TextView textView3 = (TextView) findViewById(R.id.tv_version);
        if (textView3 != null) {
            AppVersionInfo appVersionInfo2 = this.downloadInfo;
            // With a null downloadInfo, stringPlus appends the text "null" after the prefix.
            textView3.setText(Intrinsics.stringPlus("最新版本：v", appVersionInfo2 == null ? null : appVersionInfo2.getAppVersion()));
        }
        // Chooses the initial action label and whether tv_free_download is visible. Download
        // callbacks overwrite this label later.
        if (UpgradeChecker.getInstance().canFreeDownload(this.downloadInfo)) {
            UpdateVM updateVM = this.viewModel;
            MutableLiveData<String> mutableLiveData = updateVM == null ? null : updateVM.actionText;
            if (mutableLiveData != null) {
                mutableLiveData.setValue("免流量升级");
            }
            findViewById(R.id.tv_free_download).setVisibility(View.VISIBLE);
        } else {
            UpdateVM updateVM2 = this.viewModel;
            MutableLiveData<String> mutableLiveData2 = updateVM2 == null ? null : updateVM2.actionText;
            if (mutableLiveData2 != null) {
                mutableLiveData2.setValue("立即升级");
            }
            findViewById(R.id.tv_free_download).setVisibility(View.GONE);
        }
        // Runs after the texts are set. It only toggles the close and skip controls.
        updateButtonVisibility();
        ImageView imageView = (ImageView) findViewById(R.id.iv_close);
        if (imageView != null) {
            // Close, upgrade and skip each get a listener holding this activity.
            imageView.setOnClickListener(new FinishClickListener(this));
        }
        TextView textView4 = (TextView) findViewById(R.id.tv_update);
        if (textView4 != null) {
            textView4.setOnClickListener(new UpgradeButtonClickListener(this));
        }
        TextView textView5 = (TextView) findViewById(R.id.tv_next);
        if (textView5 != null) {
            textView5.setOnClickListener(new ShowConfirmDialogClickListener(this));
        }
        UpdateVM updateVM3 = this.viewModel;
        // The observers are registered after the initial setValue calls. LiveData still delivers
        // the latest value to an observer when it becomes active, so those values are not lost.
        LiveData<String> liveData = updateVM3 == null ? null : updateVM3.titleText;
        if (liveData != null) {
            liveData.observe(this, new StateTitleObserver(this));
        }
        UpdateVM updateVM4 = this.viewModel;
        LiveData<String> liveData2 = updateVM4 != null ? updateVM4.actionText : null;
        if (liveData2 != null) {
            liveData2.observe(this, new UpdateTextObserver(this));
        }
    }

    /**
     * Only a forceUpdate of exactly 1 hides the close and skip controls. A null downloadInfo, a
     * null forceUpdate or any other value, such as 0, shows both. Unlike setUpdatingState, every
     * lookup here is null-checked.
     */
    public final void updateButtonVisibility() {
        AppVersionInfo appVersionInfo = this.downloadInfo;
        Integer forceUpdate = appVersionInfo == null ? null : appVersionInfo.getForceUpdate();
        if (!(forceUpdate != null && forceUpdate.intValue() == 1)) {
            TextView textView = (TextView) findViewById(R.id.tv_next);
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }
            ImageView imageView = (ImageView) findViewById(R.id.iv_close);
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
                return;
            } else {
                return;
            }
        }
        ImageView imageView2 = (ImageView) findViewById(R.id.iv_close);
        if (imageView2 != null) {
            imageView2.setVisibility(View.GONE);
        }
        TextView textView2 = (TextView) findViewById(R.id.tv_next);
        if (textView2 != null) {
            textView2.setVisibility(View.GONE);
        }
    }
}
