/*
 * Click handler that opens the app's detail settings page. DownloadClickListener uses it as the
 * dialog button. It builds the intent from the stored activity through MobileInfoUtils and starts
 * it from the stored fragment.
 */
package app.home.song;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.example.base.utils.MobileInfoUtils;
import com.belrotix.home.ui.HomeFragment;

public final class AppSettingsClickListener implements View.OnClickListener {
    public final FragmentActivity activity;
    public final HomeFragment fragment;

    public AppSettingsClickListener(HomeFragment homeFragment, FragmentActivity fragmentActivity) {
        this.fragment = homeFragment;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onClick(View v) {
        HomeFragment fragment = this.fragment;
        FragmentActivity activity = this.activity;
        fragment.startActivity(MobileInfoUtils.getAppDetailSettingIntent(activity));
    }
}
