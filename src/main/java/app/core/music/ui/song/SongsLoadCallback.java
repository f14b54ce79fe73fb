package app.core.music.ui.song;

import android.text.TextUtils;

import app.core.net.status.NetworkStatus;

import com.belrotix.bean.song.Song;
import com.example.base.utils.ActivityHelper;
import com.example.commponent.ui.error.HttpErrorFragment;
import com.example.module_music.repository.remote.entities.APIListData;
import com.example.module_music.ui.song.SongsConstant;
import com.example.module_music.ui.song.SongsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives one page asked for by SongsFragment.loadData: page 1 replaces the list, later pages are
 * appended. A page shorter than the limit ends the paging. Null data means the source failed.
 */
public final class SongsLoadCallback implements SongsFragment.SongsFragmentDataSourceCallback {
    public final SongsFragment fragment;
    public final int limit;
    public final int position;

    public SongsLoadCallback(SongsFragment fragment, int limit, int position) {
        this.fragment = fragment;
        this.limit = limit;
        this.position = position;
    }

    @Override
    public void onData(int position, int limit, APIListData<Song> data, String title, String keyword) {
        SongsFragment fragment = this.fragment;
        fragment.setLoading(false);
        if (ActivityHelper.isInvalidActivity(fragment.getActivity())) {
            return;
        }
        if (!TextUtils.isEmpty(title)) {
            fragment.emptyTitle = title;
        }
        if (!TextUtils.isEmpty(keyword)) {
            fragment.setKeyword(keyword);
        }
        if (data == null || data.list == null) {
            fragment.setLoadFinished(false);
            // With no network the error view offers a retry; a later page only refreshes its
            // footer row there.
            if (this.position > 1 || !NetworkStatus.isConnected()) {
                fragment.updateHttpErrorView("", HttpErrorFragment.DEFAULT_TYPE, true);
            } else {
                showEmpty(fragment);
            }
            return;
        }
        List<Song> page = data.list;
        fragment.setLoadFinished(page.size() >= this.limit);
        if (this.position <= 1) {
            if (page.isEmpty()) {
                showEmpty(fragment);
                return;
            }
            fragment.getSongs().setValue(new APIListData<>(page.size(), new ArrayList<>(page)));
        } else {
            APIListData<Song> current = fragment.getSongs().getValue();
            List<Song> songs = new ArrayList<>();
            if (current != null && current.list != null) {
                songs.addAll(current.list);
            }
            songs.addAll(page);
            fragment.getSongs().setValue(new APIListData<>(songs.size(), songs));
        }
        if (!page.isEmpty()) {
            fragment.currentPage = this.position;
        }
    }

    /**
     * The fragment's own empty layout (its title and the default songs), unless the data source
     * brings its own data for that case.
     */
    private void showEmpty(SongsFragment fragment) {
        SongsFragment.SongsFragmentDataSource source = fragment.dataSource == null ? null : fragment.dataSource.getValue();
        if (source != null && !source.showDefaultDataForEmpty()) {
            source.onLoadDataForEmpty(this);
            return;
        }
        fragment.vm.emptyMode.setValue(SongsConstant.EMPTY_MODE_EMPTY);
    }
}
