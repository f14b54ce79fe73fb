package app.music.ui.song;

import app.toast.ToastUtils;
import com.example.base.base.User;
import com.example.base.utils.GenericCompact;
import com.example.module_music.R;
import com.example.module_music.ui.song.SongViewModel;
import com.example.module_music.ui.song.SongsFragment$1;

/**
 * Runs after a yes/no check on the current song. True starts its download for the current user;
 * false shows an error toast.
 */
public final class SongDownloadFunctor implements GenericCompact.Functor<Boolean, Void> {
    public final SongsFragment$1 owner;
    public final SongViewModel viewModel;
    @Override
    public final Void apply(Boolean t) {
        SongsFragment$1 owner = this.owner;
        SongViewModel viewModel = this.viewModel;
        if ((boolean) t) {
            // The toast is shown before the download request is made.
            ToastUtils.showToast(this.owner.this$0.getActivity(), this.owner.this$0.getString(R.string.toast_download));
            owner.this$0.downloader.downloadSong(viewModel.songData.getValue(), User.INSTANCE.getUserId());
        } else {
            ToastUtils.showToastSafe(this.owner.this$0.getActivity(), "发生未知错误");
        }

        return null;
    }

    public SongDownloadFunctor(SongsFragment$1 owner, SongViewModel viewModel) {
        this.owner = owner;
        this.viewModel = viewModel;
    }
}
