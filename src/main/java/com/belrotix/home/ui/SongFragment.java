/*
 * Shows one song category whose title comes from the fragment arguments. Once the view exists, it
 * queues a request for the first three songs of that type, handled by SongLoadCallback. The
 * callback registers a play-state listener, and onDestroyView removes that listener from the
 * CTPlayManager.
 */
package com.belrotix.home.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.home.song.PlayStateListener;
import app.home.song.SongLoadCallback;
import app.net.RetrofitFactory;

import com.example.module_music.manager.CTPlayManager;
import com.example.module_music.manager.SingleSongManager;
import com.example.module_music.repository.MusicRepository;
import com.example.module_music.repository.remote.entities.SongTypeData;
import com.belrotix.home.databinding.HomeSongFragmentBinding;
import com.belrotix.home.repository.remote.HomeAPI;
import com.belrotix.home.repository.remote.SongAPI;
import com.belrotix.music.R;

import java.util.List;

public final class SongFragment extends Fragment {
    public final SongAPI songAPI;
    public String title;
    public HomeSongFragmentBinding binding;
    /**
     * Registered by SongLoadCallback; removed when the view is destroyed.
     */
    public PlayStateListener playStateListener;
    public static final int DEFAULT_INDEX = 0;
    private static final String TITLE = "title";
    private static final String CURRENT_INDEX = "currentIndex";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // A missing title falls back to an empty string, so getByType never receives null from
            // here.
            String title = arguments.getString(TITLE, "");
            this.title = title;
            arguments.getInt(CURRENT_INDEX, DEFAULT_INDEX);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MusicRepository repository = MusicRepository.Companion.getInstance();
        List<SongTypeData> data = repository.getMSongTypeData().getValue();
        // The value is read once; if the song types are null or empty at this moment, no request
        // is sent and nothing observes later changes.
        if (data != null) {
            // Songs are only requested once the song types are available
            if (!data.isEmpty()) {
                // Page 1 with size 3, so only the first three songs are requested; the result
                // arrives asynchronously in SongLoadCallback.
                this.songAPI.getByType(this.title, 1, 3).enqueue(new SongLoadCallback(this));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CTPlayManager playManager = SingleSongManager.getCtPlayManager();
        // Nulling the field after unregistering prevents a second unregister and lets a new view
        // register a fresh listener.
        if (playManager != null && playStateListener != null) {
            playManager.unRegisterPlayListener(playStateListener);
            playStateListener = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.home_song_fragment, container, false);
        this.binding = (HomeSongFragmentBinding) inflated;
        // Makes this fragment available to the layout's binding expressions.
        this.binding.setFragment(this);

        View root = this.binding.getRoot();
        return root;
    }

    /**
     * The system recreates fragments through a public no-argument constructor, which is why the
     * title travels in the arguments instead.
     */
    public SongFragment() {
        RetrofitFactory instance = RetrofitFactory.EMPTY;
        this.songAPI = RetrofitFactory.create(new HomeAPI().host()).create(SongAPI.class);
        this.title = "";
    }
}
