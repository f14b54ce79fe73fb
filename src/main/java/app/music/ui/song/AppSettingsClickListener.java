package app.music.ui.song;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.base.utils.MobileInfoUtils;
import com.example.module_music.ui.song.SongsFragment$1;

/**
 * On click, opens the system detail settings page for this app from the owning fragment.
 */
public final class AppSettingsClickListener implements View.OnClickListener {
    public final SongsFragment$1 owner;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.owner.this$0;
        fragment.startActivity(MobileInfoUtils.getAppDetailSettingIntent(fragment.getActivity()));
    }

    public AppSettingsClickListener(SongsFragment$1 owner) {
        this.owner = owner;
    }
}
