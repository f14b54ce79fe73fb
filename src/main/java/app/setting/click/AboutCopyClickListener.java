/*
 * Copies one of three fixed strings to the clipboard when an about-screen item is tapped, then
 * shows a success toast. copyType picks the string, and the activity reached through binding is
 * the context for both the copy and the toast. When that activity is null, nothing is copied.
 */
package app.setting.click;

import android.view.View;

import app.toast.ToastUtils;
import tracker.view.click.monitor.TouchMonitor;
import com.example.base.utils.MobileInfoUtils;
import com.belrotix.setting.databinding.ModuleSettingActivityAboutBinding;
import com.belrotix.setting.databinding.ModuleSettingActivityAboutBindingImpl;

public final class AboutCopyClickListener implements View.OnClickListener {
    public interface AboutBindingHolder {
    }

    @Override
    public void onClick(View v) {
        // The click is recorded before the switch runs, so every tap is tracked, even one that
        // copies nothing.
        TouchMonitor.recordClick(v);
        ModuleSettingActivityAboutBinding aboutBinding = (ModuleSettingActivityAboutBindingImpl) binding;
        switch (copyType) {
            case 1:
                if (aboutBinding.activity != null) {
                    MobileInfoUtils.copyContentToClipboard("support@music.example", aboutBinding.activity);
                    ToastUtils.showLeftToast(aboutBinding.activity, "复制成功");
                }
                break;
            case 2:
                if (aboutBinding.activity != null) {
                    MobileInfoUtils.copyContentToClipboard("1234567", aboutBinding.activity);
                    ToastUtils.showLeftToast(aboutBinding.activity, "复制成功");
                }
                break;
            case 3:
                if (aboutBinding.activity != null) {
                    MobileInfoUtils.copyContentToClipboard("www.music.example", aboutBinding.activity);
                    ToastUtils.showLeftToast(aboutBinding.activity, "复制成功");
                }
                break;
        }
    }

    public final AboutCopyClickListener.AboutBindingHolder binding;
    /**
     * This is set once in the constructor. 1, 2 and 3 each select one fixed string, and any other
     * value falls through the switch with no effect.
     */
    public final int copyType;

    public AboutCopyClickListener(AboutCopyClickListener.AboutBindingHolder holder, int type) {
        this.binding = holder;
        this.copyType = type;
    }
}
