/*
 * On click, builds the app-detail settings intent from the owning handler's fragment and its
 * activity through MobileInfoUtils, then starts it from that fragment.
 */
package app.music.ui.song;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.base.utils.MobileInfoUtils;
import com.example.module_music.ui.song.SongsActionHandler;

public final class AppSettingsClickListener implements View.OnClickListener {
    public final SongsActionHandler owner;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.owner.fragment;
        fragment.startActivity(MobileInfoUtils.getAppDetailSettingIntent(fragment.getActivity()));
    }

    public AppSettingsClickListener(SongsActionHandler owner) {
        this.owner = owner;
    }
}
