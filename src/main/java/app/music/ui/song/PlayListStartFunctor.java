/*
 * Continuation run with a Boolean once an earlier step finishes, carrying a play request captured
 * at construction. On false, it shows an unknown-error toast and sets the fragment's isStarting
 * flag to false. On true, it hands the request to the player for the current user and then
 * navigates to the music home route with the open animation, request code 2 and an arrival
 * callback bound to the fragment.
 */
package app.music.ui.song;

import com.alibaba.android.arouter.launcher.ARouter;
import app.toast.ToastUtils;
import com.example.base.base.User;
import com.example.base.utils.GenericCompact;
import com.example.commponent_play.callback.IServicePlayer;
import com.example.module_music.R;
import com.example.module_music.ui.song.SongsFragment;
import com.example.module_music.ui.song.SongsFragmentArrivalCallback;
import com.belrotix.bean.song.Song;

import java.util.List;

public final class PlayListStartFunctor implements GenericCompact.Functor<Boolean, Void> {
    public final SongsFragment fragment;
    public final boolean insertToNext;
    public final Song song;
    public final List songs;
    public final int position;
    @Override
    public final Void apply(Boolean t) {
        boolean isStarting = false;
        SongsFragment fragment = this.fragment;
        boolean insertToNext = this.insertToNext;
        Song song = this.song;
        int position = this.position;
        User user = User.INSTANCE;
        String userId = user.getUserId();
        // Unboxing means a null input throws here before either branch runs.
        if (!(boolean) t) {
            ToastUtils.showToastSafe(fragment.getActivity(), "发生未知错误");
            fragment.isStarting = isStarting;
        } else {
            IServicePlayer player = fragment.player;
            // insertToNext decides which captured values matter: true uses only song, false uses
            // only songs and position.
            if (insertToNext) {
                player.insertSongToNext(song, userId);
            } else {
                List songs = this.songs;
                player.startPlayList(songs, position, userId);
            }

            ARouter.getInstance().build("/music/home/").withTransition(R.anim.ui_play_activity_open, 0).navigation(fragment.getActivity(), 2, new SongsFragmentArrivalCallback(fragment));
        }

        return null;
    }

    public PlayListStartFunctor(SongsFragment fragment, boolean insertToNext, Song song, List songs, int position) {
        this.fragment = fragment;
        this.insertToNext = insertToNext;
        this.song = song;
        this.songs = songs;
        this.position = position;
    }
}
