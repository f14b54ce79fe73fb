/*
 * LiveData observer that turns each SettingState value seen by a settings fragment into a UI
 * action: opening a web page through URLHandlerHelper, routing with ARouter, showing a confirm
 * dialog or showing a toast. Each value is cast to SettingState and compared against the singleton
 * instances in turn, and the first match acts and returns. Feedback is tested first but handled
 * after the if block. ClearCache hands a ClearCacheFragmentClickListener to the dialog helper, so
 * the cache toast appears only through that listener.
 */
package app.setting.listener;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.toast.ToastUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.common.URLHandlerHelper;
import com.example.base.utils.DialogAlterHelper;
import com.belrotix.setting.ui.SettingFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SettingFragmentObserver implements Observer {

    /**
     * The fragment whose context and host activity every action uses; it is set once in the
     * constructor.
     */
    public final SettingFragment fragment;


    @Override
    public void onChanged(Object value) {
        SettingFragment settingFragment = this.fragment;
        // A value that is not a SettingState throws ClassCastException; null passes the cast,
        // matches none of the states and falls into the final else, so nothing happens.
        SettingState settingState = (SettingState) value;
        int requestCode = SettingFragment.REQUEST_CODE;
        // Throws NullPointerException if this observer was built with a null fragment, before any
        // state is handled.
        Intrinsics.checkNotNullParameter(settingFragment, "this$0");
        String url = "";
        
        // Negated check: only Feedback skips this block and reaches the feedback page code after
        // it, while every other state is handled inside and returns.
        if (!Intrinsics.areEqual(settingState, SettingState.Feedback.instance)) {
            
            if (Intrinsics.areEqual(settingState, SettingState.ClearCache.instance)) {
                // The confirm dialog gets the fragment's context, a fixed question text and the
                // cache-clear listener, with null as the last argument.
                DialogAlterHelper.showDoubleButtonDialog(settingFragment.getContext(), "确认清理缓存吗?", 
				new ClearCacheFragmentClickListener(settingFragment),  null);
                return;
            }
            
            // Idle triggers no action.
            if (Intrinsics.areEqual(settingState, SettingState.Idle.instance)) {
                return;
            }
            
            if (Intrinsics.areEqual(settingState, SettingState.About.instance)) {
                // navigation() gets getContext(), which is null while the fragment is detached,
                // unlike the agreement branches that go through requireActivity().
                ARouter.getInstance().build("/setting/about/").navigation(settingFragment.getContext());
                return;
            } else if (Intrinsics.areEqual(settingState, SettingState.AgreementOne.instance)) {
                // requireActivity() throws IllegalStateException when the fragment has no host
                // activity, so the agreement pages need an attached fragment.
                FragmentActivity requireActivity = settingFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // AgreementOne through AgreementFive open the same agreement page and differ only
                // in the type query value, 1 through 5 in that order.
                url = "http://h5.settings.example:30191/agreement.html?type=1";
                URLHandlerHelper.post(requireActivity, url);
                return;
            } else if (Intrinsics.areEqual(settingState, SettingState.AgreementTwo.instance)) {
                FragmentActivity requireActivity2 = settingFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                 url = "http://h5.settings.example:30191/agreement.html?type=2";
                URLHandlerHelper.post(requireActivity2, url);
                return;
            } else if (Intrinsics.areEqual(settingState, SettingState.AgreementThree.instance)) {
                FragmentActivity requireActivity3 = settingFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity()");
                 url = "http://h5.settings.example:30191/agreement.html?type=3";
                URLHandlerHelper.post(requireActivity3, url);
                return;
            } else if (Intrinsics.areEqual(settingState, SettingState.AgreementFour.instance)) {
                FragmentActivity requireActivity4 = settingFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity4, "requireActivity()");
                 url = "http://h5.settings.example:30191/agreement.html?type=4";
                URLHandlerHelper.post(requireActivity4, url);
                return;
            } else if (Intrinsics.areEqual(settingState, SettingState.AgreementFive.instance)) {
                FragmentActivity requireActivity5 = settingFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity5, "requireActivity()");
                 url = "http://h5.settings.example:30191/agreement.html?type=5";
                URLHandlerHelper.post(requireActivity5, url);
                return;
            } else if (Intrinsics.areEqual(settingState, SettingState.Privacy.instance)) {
                // Privacy routes to the privacy screen with the same getContext() caveat as About.
                ARouter.getInstance().build("/setting/privacy/").navigation(settingFragment.getContext());
                return;
            } else if (Intrinsics.areEqual(settingState, SettingState.Exit.instance)) {
                // Exit only shows a toast with a fixed text here.
                ToastUtils.showLeftToast(settingFragment.getContext(), "ClickExitEvent");
                return;
            } else {
                // Finish and any other state end here with no action in this observer.
                Intrinsics.areEqual(settingState, SettingState.Finish.instance);
                return;
            }
        }
        // Reached only for Feedback, which opens the fixed feedback page on the host activity and
        // so also needs an attached fragment.
        FragmentActivity requireActivity6 = settingFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity6, "requireActivity()");
         url = "http://h5.settings.example:30191/feedback.html";
        URLHandlerHelper.post(requireActivity6, url);
    }

    public SettingFragmentObserver(SettingFragment settingFragment) {
        this.fragment = settingFragment;
    }
}
