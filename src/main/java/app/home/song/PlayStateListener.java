/*
 * Repaints the play icon and playing indicator of the song fragment's three song slots each time
 * the player's playing state changes. The listener keeps the fragment and the song list it was
 * built with. onIsPlayingChanged walks that list and maps each position to one slot's views. It
 * reads the current playing key from the shared player manager and marks a slot as playing only
 * when that slot's song matches the key and the player reports playing. Track switch events change
 * nothing.
 */
package app.home.song;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.example.commponent_play.callback.IServicePlayer;
import com.example.module_music.listener.OnPlayListListener;
import com.example.module_music.manager.CTPlayManager;
import com.example.module_music.manager.SingleSongManager;
import com.belrotix.bean.song.Song;
import com.belrotix.home.databinding.HomeSongFragmentBinding;
import com.belrotix.home.repository.remote.entities.APIListData;
import com.belrotix.home.ui.SongFragment;
import com.belrotix.music.R;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stores references to the fragment and the response list it was given, so repaints always use
 * that list, not whatever the fragment shows later.
 */
public final class PlayStateListener implements OnPlayListListener {
    public final SongFragment fragment;
    public final APIListData<Song> data;

    public PlayStateListener(SongFragment fragment, APIListData<Song> data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void onPlaySwitch(String id) {
        // Only rejects a null id and then returns, so slots are repainted by playing-state changes
        // alone, not by a track switch.
        Intrinsics.checkNotNullParameter(id, "id");
    }

    /**
     * The isPlaying argument is never read; the state is fetched again from the shared player
     * manager for every song, so the painted state always matches the manager at the moment of the
     * call.
     */
    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        SongFragment fragment_this = this.fragment;
        APIListData<Song> data_this = this.data;
        int index = 0;
        int defaultIndex = SongFragment.DEFAULT_INDEX;
        Song data;
        ImageView iv_anim;
        ImageView iv_play;
        // No view is touched when the fragment has no context or is not attached, so a callback
        // that arrives after the fragment has left its host returns without painting anything.
        if (fragment_this.getContext() != null && fragment_this.isAdded()) {
            for (Iterator<Song> iterator = data_this.getList().iterator(); iterator.hasNext(); ++index) {
                Object item = iterator.next();
                // The position counter is an int; if it wraps negative after Integer.MAX_VALUE
                // items, the loop throws rather than picking a slot with a negative index.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                data = (Song) item;
                if (fragment_this.getContext() != null) {
                    HomeSongFragmentBinding binding = fragment_this.binding;
                    // The position picks the slot: 0 gives the first set of views, 1 the second,
                    // and every position of 2 or more the third. For a four-song list, positions 2
                    // and 3 both paint the third slot, and position 3 is painted last.
                    if (index != 0) {
                        if (index != 1) {
                            // A null binding throws UninitializedPropertyAccessException naming
                            // "binding" instead of failing later with a NullPointerException.
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            }
                            iv_play = binding.ibPlay2;
                        } else {
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            }
                            iv_play = binding.ibPlay1;
                        }
                    } else {
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }
                        iv_play = binding.ibPlay;
                    }

                    Intrinsics.checkNotNullExpressionValue(iv_play, "when (index) {\n                        0 -> binding.ibPlay\n                        1 -> binding.ibPlay1\n                        else -> binding.ibPlay2\n                    }");
                    // The indicator view uses the same position-to-slot mapping as the icon, so a
                    // slot's icon and indicator always describe the same song.
                    if (index != 0) {
                        if (index != 1) {
                            binding = fragment_this.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            }
                            iv_anim = binding.lavPlay2;
                        } else {
                            binding = fragment_this.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            }
                            iv_anim = binding.lavPlay1;
                        }
                    } else {
                        binding = fragment_this.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }
                        iv_anim = binding.lavPlay;
                    }

                    Intrinsics.checkNotNullExpressionValue(iv_anim, "when (index) {\n                        0 -> binding.lavPlay\n                        1 -> binding.lavPlay1\n                        else -> binding.lavPlay2\n                    }");
                    CTPlayManager player = SingleSongManager.getCtPlayManager();
                    IServicePlayer keyPlayer = player != null ? player.player : null;
                    // Each link in this chain can be null; a missing manager, player or LiveData
                    // all leave the key null, which is then replaced so the comparison below takes
                    // a non-null value.
                    LiveData currentPlayingKey = keyPlayer != null ? keyPlayer.getCurrentPlayingKey() : null;
                    String key = currentPlayingKey != null ? (String) currentPlayingKey.getValue() : null;
                    String playKey = key == null ? "" : key;
                    RequestManager requestManager = Glide.with(fragment_this);
                    CTPlayManager iconManager;
                    IServicePlayer iconPlayer;
                    // A slot counts as playing only if its music id equals the current key, the
                    // manager and player exist, and the player reports playing. When the key names
                    // song B but playback is paused, every slot, B's included, comes out as not
                    // playing.
                    boolean iconPlaying = Intrinsics.areEqual(playKey, data.getMusicId())
                            && (iconManager = SingleSongManager.getCtPlayManager()) != null
                            && (iconPlayer = iconManager.player) != null
                            && iconPlayer.isPlaying();
                    // The playing slot gets ic_play_off and every other slot gets ic_play_on; the
                    // Glide request is tied to the fragment through Glide.with(fragment).
                    requestManager.load(iconPlaying ? R.mipmap.ic_play_off : R.mipmap.ic_play_on).into(iv_play);

                    CTPlayManager animManager;
                    IServicePlayer animPlayer;
                    boolean animPlaying = Intrinsics.areEqual(playKey, data.getMusicId())
                            && (animManager = SingleSongManager.getCtPlayManager()) != null
                            && (animPlayer = animManager.player) != null
                            && animPlayer.isPlaying();
                    // GONE rather than INVISIBLE, so a hidden indicator also gives up its layout
                    // space.
                    int visibility = animPlaying ? View.VISIBLE : View.GONE;
                    iv_anim.setVisibility(visibility);
                }
            }
        }
    }
}
