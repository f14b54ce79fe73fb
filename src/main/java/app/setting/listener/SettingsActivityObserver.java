/*
 * Activity version of the settings-state dispatcher: each observed SettingState value is compared
 * by identity against the singleton instances, and the first match acts and returns. Actions run
 * on the activity directly: web pages through URLHandlerHelper, routes through ARouter, a confirm
 * dialog wired to ClearCacheActivityClickListener, a toast for Exit, and finish() for Finish,
 * which the fragment observer does not do.
 */
package app.setting.listener;

import androidx.lifecycle.Observer;

import app.toast.ToastUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.common.URLHandlerHelper;
import com.example.base.utils.DialogAlterHelper;
import com.belrotix.setting.ui.SettingsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsActivityObserver implements Observer {
    public final SettingsActivity activity;


    @Override
    public void onChanged(Object value) {
        SettingsActivity settingsActivity = this.activity;
        // Values that are not SettingState throw ClassCastException; null matches no state and
        // ends in the final else with no action.
        SettingState settingState = (SettingState) value;
        int requestCode = SettingsActivity.REQUEST_CODE;
        // Throws NullPointerException for a null activity before any dispatching.
        Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
        String url = "";
        // Only Feedback skips this block; it is handled by the two lines after it.
        if (!Intrinsics.areEqual(settingState, SettingState.Feedback.instance)) {
            if (Intrinsics.areEqual(settingState, SettingState.ClearCache.instance)) {
                // The toast comes from the listener passed to the dialog, not from this method.
                DialogAlterHelper.showDoubleButtonDialog(settingsActivity, "确认清理缓存吗?", 
				new ClearCacheActivityClickListener(settingsActivity),  null);
                return;
            }
            if (Intrinsics.areEqual(settingState, SettingState.Idle.instance)) {
                return;
            }
            if (Intrinsics.areEqual(settingState, SettingState.About.instance)) {
                ARouter.getInstance().build("/setting/about/").navigation(settingsActivity);
                return;
            } else if (Intrinsics.areEqual(settingState, SettingState.AgreementOne.instance)) {
                 // The activity itself is passed, so unlike the fragment observer these branches
                 // need no host-activity lookup.
                 url = "http://h5.settings.example:30191/agreement.html?type=1";
                URLHandlerHelper.post(settingsActivity, url);
                return;
            } else if (Intrinsics.areEqual(settingState, SettingState.AgreementTwo.instance)) {
                url = "http://h5.settings.example:30191/agreement.html?type=2";
                URLHandlerHelper.post(settingsActivity, url);
                return;
            } else if (Intrinsics.areEqual(settingState, SettingState.AgreementThree.instance)) {
                url = "http://h5.settings.example:30191/agreement.html?type=3";
                URLHandlerHelper.post(settingsActivity, url);
                return;
            } else if (Intrinsics.areEqual(settingState, SettingState.AgreementFour.instance)) {
                 url = "http://h5.settings.example:30191/agreement.html?type=4";
                URLHandlerHelper.post(settingsActivity, url);
                return;
            } else if (Intrinsics.areEqual(settingState, SettingState.AgreementFive.instance)) {
                 url = "http://h5.settings.example:30191/agreement.html?type=5";
                URLHandlerHelper.post(settingsActivity, url);
                return;
            } else if (Intrinsics.areEqual(settingState, SettingState.Privacy.instance)) {
                ARouter.getInstance().build("/setting/privacy/").navigation(settingsActivity);
                return;
            } else if (Intrinsics.areEqual(settingState, SettingState.Exit.instance)) {
                ToastUtils.showLeftToast(settingsActivity, "ClickExitEvent");
                return;
            } else if (Intrinsics.areEqual(settingState, SettingState.Finish.instance)) {
                // Finish closes the activity that owns this observer.
                settingsActivity.finish();
                return;
            } else {
                return;
            }
        }
         url = "http://h5.settings.example:30191/feedback.html";
        URLHandlerHelper.post(settingsActivity, url);
    }


    public SettingsActivityObserver(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }
}
