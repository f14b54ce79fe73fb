/*
 * When the network is available, the recommended-content switch's new state is saved to MMKV.
 * Otherwise the switch is set back and a network error toast is shown.
 */
package app.setting.listener;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import app.toast.ToastUtils;
import com.example.base.utils.MMKVSpUtils;
import com.example.base.utils.NetworkUtil;
import com.belrotix.setting.ui.PrivacyActivity;

public final class RecommendContentSwitchListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The switch has already flipped, so setting !isChecked restores it. CompoundButton does
        // not call the listener again for a setChecked made during its own callback.
        if (!NetworkUtil.Companion.isNetworkAvailable(activity)) {
            // 无网络时把开关恢复原状
            switchView.setChecked(!isChecked);
            ToastUtils.showErrorToast(activity, "网络异常");
        } else {
            // No separator is added between prefix and suffix: a prefix of "u1" gives the key
            // "u1switch_recommend_content".
            MMKVSpUtils.putBoolean(keyPrefix + "switch_recommend_content", isChecked);
        }
    }

    public RecommendContentSwitchListener(PrivacyActivity activity, SwitchCompat switchView, String keyPrefix) {
        this.activity = activity;
        this.switchView = switchView;
        this.keyPrefix = keyPrefix;
    }

    public final PrivacyActivity activity;
    public final SwitchCompat switchView;
    public final String keyPrefix;
}
