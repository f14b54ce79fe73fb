/*
 * Continuation for the download action: on true, it shows the download toast and then asks the
 * fragment's downloader to fetch the view model's current song for the current user; on false, it
 * shows an unknown-error toast.
 */
package app.music.ui.song;

import app.toast.ToastUtils;
import com.example.base.base.User;
import com.example.base.utils.GenericCompact;
import com.example.module_music.R;
import com.example.module_music.ui.song.SongViewModel;
import com.example.module_music.ui.song.SongsActionHandler;

public final class SongDownloadFunctor implements GenericCompact.Functor<Boolean, Void> {
    public final SongsActionHandler owner;
    public final SongViewModel viewModel;
    @Override
    public final Void apply(Boolean t) {
        SongsActionHandler owner = this.owner;
        SongViewModel viewModel = this.viewModel;
        if ((boolean) t) {
            // The toast is shown before downloadSong is called, so it appears even if starting the
            // download throws.
            ToastUtils.showToast(this.owner.fragment.getActivity(), this.owner.fragment.getString(R.string.toast_download));
            owner.fragment.downloader.downloadSong(viewModel.songData.getValue(), User.INSTANCE.getUserId());
        } else {
            ToastUtils.showToastSafe(this.owner.fragment.getActivity(), "发生未知错误");
        }

        return null;
    }

    public SongDownloadFunctor(SongsActionHandler owner, SongViewModel viewModel) {
        this.owner = owner;
        this.viewModel = viewModel;
    }
}
