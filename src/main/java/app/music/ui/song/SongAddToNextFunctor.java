/*
 * Continuation for the add-to-next action: on true, it inserts the view model's current song
 * through insertSongToNext for the current user and confirms with a toast; on false, it shows an
 * unknown-error toast instead.
 */
package app.music.ui.song;

import app.toast.ToastUtils;
import com.example.base.base.User;
import com.example.base.utils.GenericCompact;
import com.example.module_music.ui.song.SongViewModel;
import com.example.module_music.ui.song.SongsActionHandler;

public final class SongAddToNextFunctor implements GenericCompact.Functor<Boolean, Void> {
    public final SongsActionHandler owner;
    public final SongViewModel viewModel;
    @Override
    public final Void apply(Boolean t) {
        SongsActionHandler owner = this.owner;
        SongViewModel viewModel = this.viewModel;
        if ((boolean) t) {
            owner.fragment.player.insertSongToNext(viewModel.songData.getValue(), User.getUserId());
            // requireActivity throws if the fragment is detached, unlike the getActivity used on
            // the failure path.
            ToastUtils.showToastDefault(this.owner.fragment.requireActivity(), "已加入播放列表");
        } else {
            ToastUtils.showToastSafe(this.owner.fragment.getActivity(), "发生未知错误");
        }

        return null;
    }

    public SongAddToNextFunctor(SongsActionHandler owner, SongViewModel viewModel) {
        this.owner = owner;
        this.viewModel = viewModel;
    }
}
