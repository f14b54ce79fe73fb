/*
 * Starts playback of a song list from a given position, then brings up the player screen.
 * RepeatClick first debounces the click. The list and index go to the service player together with
 * the current user id. Navigation to /music/home/ runs even when no player is available.
 */
package app.home.song;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.base.User;
import com.example.commponent_play.callback.IServicePlayer;
import com.example.module_music.R;
import com.example.module_music.manager.CTPlayManager;
import com.example.module_music.manager.SingleSongManager;
import com.example.module_music.utils.RepeatClick;
import com.belrotix.home.ui.SongFragment;

import java.util.List;

public final class PlaySongListClickListener implements View.OnClickListener {
    public final List songList;
    public final int position;
    public final SongFragment fragment;

    public PlaySongListClickListener(List list, int i, SongFragment songFragment) {
        this.songList = list;
        this.position = i;
        this.fragment = songFragment;
    }

    @Override
    public final void onClick(View v) {
        List songList = this.songList;
        int position = this.position;
        SongFragment fragment = this.fragment;
        if (!RepeatClick.isFastDoubleClick()) {
            // Either the play manager or its player may be null; then nothing is queued, but the
            // screen below still opens.
            CTPlayManager ctPlayManager = SingleSongManager.getCtPlayManager();
            if (ctPlayManager != null) {
                IServicePlayer player = ctPlayManager.player;
                if (player != null) {
                    player.startPlayList(songList, position, User.INSTANCE.getUserId());
                }
            }
            // The screen opens with the ui_play_activity_open animation and no exit animation (0).
            // The context is the fragment's activity at click time.
            ARouter.getInstance().build("/music/home/").withFlags(603979776).withTransition(R.anim.ui_play_activity_open, 0).navigation(fragment.getActivity());
        }
    }
}
