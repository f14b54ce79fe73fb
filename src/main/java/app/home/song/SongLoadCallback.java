/*
 * Handles the network response that fills the song fragment's three song slots. On a successful,
 * non-empty result it builds a PlayStateListener over the returned list, registers it with the
 * shared player manager and keeps it on the fragment. Then, for each song, it fills one slot:
 * cover image, play icon, playing indicator, title, singer name, a fixed tag and a click handler.
 * The play-state test here is the same one the listener repeats on later state changes, so the
 * first paint and later repaints agree. An HTTP error, an unsuccessful body, a missing payload, an
 * empty list or a call failure all leave the views as they were.
 */
package app.home.song;

import android.view.View;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.example.commponent_play.callback.IServicePlayer;
import com.example.http.api.ResponseResult;
import com.example.module_music.manager.CTPlayManager;
import com.example.module_music.manager.SingleSongManager;
import com.google.android.material.imageview.ShapeableImageView;
import com.belrotix.bean.song.Song;
import com.belrotix.home.databinding.HomeSongFragmentBinding;
import com.belrotix.home.repository.remote.entities.APIListData;
import com.belrotix.home.ui.SongFragment;
import com.belrotix.music.R;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps only the fragment; the binding and every view are looked up again on each response, so
 * nothing view-related is held between calls.
 */
public final class SongLoadCallback implements Callback<ResponseResult<APIListData<Song>>> {
    public final SongFragment fragment;

    public SongLoadCallback(SongFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(
            Call<ResponseResult<APIListData<Song>>> call,
            Response<ResponseResult<APIListData<Song>>> response
    ) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // Retrofit's body() is null for non-2xx responses, so HTTP errors and bodies that report
        // failure both fall through with no change.
        ResponseResult<APIListData<Song>> status = response.body();
        if (status != null && status.isSuccessful()) {
            // The body is read a second time and null-checked again before its data is used; both
            // reads come from the same response.
            ResponseResult<APIListData<Song>> result = response.body();
            if (result != null) {
                APIListData<Song> listData = result.getData();
                if (listData != null) {
                    //歌曲
                    SongFragment fragment = this.fragment;
                    List<Song> song = listData.getList();
                    // An empty list returns before any listener is created or registered, so the
                    // slots and the previously registered listener stay as they were.
                    if (song.isEmpty()) {
                        return;
                    }

                    // Each successful response creates a new listener that holds this response's
                    // list. Play state changes repaint the slots from that list until the
                    // fragment's view is destroyed.
                    PlayStateListener listener = new PlayStateListener(fragment, listData);
                    CTPlayManager playManager = SingleSongManager.getCtPlayManager();

                    // With no player manager, the listener is neither registered nor stored, and
                    // the slots are painted only once, from this response.
                    if (playManager != null) {
                        playManager.registerPlayListener(listener);
                        // A later successful response overwrites this field, so the fragment keeps
                        // only the listener from the most recent list.
                        fragment.playStateListener = listener;
                    }

                    int defaultIndex = SongFragment.DEFAULT_INDEX;
                    Objects.requireNonNull(fragment);
                    int index = 0;

                    for (Iterator<Song> iterator = song.iterator(); iterator.hasNext(); ++index) {
                        Object item = iterator.next();
                        // Guards the int position counter: if it wraps negative, the loop throws
                        // rather than mapping a song to a bogus slot.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }

                        Song song_item = (Song) item;
                        // The binding is read again from the fragment before each group of
                        // lookups. A null binding throws UninitializedPropertyAccessException
                        // naming "binding" and aborts the rest of the loop.
                        HomeSongFragmentBinding binding = fragment.binding;
                        RelativeLayout rootLayout;
                        // Position 0 maps to the first slot's views, 1 to the second, and 2 or
                        // more to the third. With a one-song list, only the first slot is written
                        // and the other two keep what they showed before.
                        if (index != 0) {
                            if (index != 1) {
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                }

                                rootLayout = binding.rlTab3;
                            } else {
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                }

                                rootLayout = binding.rlTab2;
                            }
                        } else {
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            }

                            rootLayout = binding.rlTab1;
                        }

                        // Throws a NullPointerException if the looked-up view field is null, so
                        // every later step can use the view directly.
                        Intrinsics.checkNotNullExpressionValue(rootLayout, "when (index) {\n                0 -> binding.rlTab1\n                1 -> binding.rlTab2\n                else -> binding.rlTab3\n            }");
                        binding = fragment.binding;
                        ShapeableImageView img;
                        if (index != 0) {
                            if (index != 1) {
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                }

                                img = binding.ivImg2;
                            } else {
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                }

                                img = binding.ivImg1;
                            }
                        } else {
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            }

                            img = binding.ivImg;
                        }

                        Intrinsics.checkNotNullExpressionValue(img, "when (index) {\n                0 -> binding.ivImg\n                1 -> binding.ivImg1\n                else -> binding.ivImg2\n            }");
                        binding = fragment.binding;
                        ImageView playPoint;
                        // Picks the slot's playing indicator; it is the same view
                        // PlayStateListener shows or hides on later state changes.
                        if (index != 0) {
                            if (index != 1) {
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                }

                                playPoint = binding.lavPlay2;
                            } else {
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                }

                                playPoint = binding.lavPlay1;
                            }
                        } else {
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            }

                            playPoint = binding.lavPlay;
                        }

                        Intrinsics.checkNotNullExpressionValue(playPoint, "when (index) {\n                0 -> binding.lavPlay\n                1 -> binding.lavPlay1\n                else -> binding.lavPlay2\n            }");
                        binding = fragment.binding;
                        ImageView play;
                        // Picks the slot's play icon, which both this callback and
                        // PlayStateListener load images into.
                        if (index != 0) {
                            if (index != 1) {
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                }

                                play = binding.ibPlay2;
                            } else {
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                }

                                play = binding.ibPlay1;
                            }
                        } else {
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            }

                            play = binding.ibPlay;
                        }

                        Intrinsics.checkNotNullExpressionValue(play, "when (index) {\n                0 -> binding.ibPlay\n                1 -> binding.ibPlay1\n                else -> binding.ibPlay2\n            }");
                        binding = fragment.binding;
                        TextView tag;
                        // The tag view is chosen here; its text is set after the play-state block.
                        if (index != 0) {
                            if (index != 1) {
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                }

                                tag = binding.tvTag2;
                            } else {
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                }

                                tag = binding.tvTag1;
                            }
                        } else {
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            }

                            tag = binding.tvTag;
                        }

                        Intrinsics.checkNotNullExpressionValue(tag, "when (index) {\n                0 -> binding.tvTag\n                1 -> binding.tvTag1\n                else -> binding.tvTag2\n            }");
                        binding = fragment.binding;
                        TextView title;
                        if (index != 0) {
                            if (index != 1) {
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                }

                                title = binding.tvTitle2;
                            } else {
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                }

                                title = binding.tvTitle1;
                            }
                        } else {
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            }

                            title = binding.tvTitle;
                        }

                        Intrinsics.checkNotNullExpressionValue(title, "when (index) {\n                0 -> binding.tvTitle\n                1 -> binding.tvTitle1\n                else -> binding.tvTitle2\n            }");
                        binding = fragment.binding;
                        TextView content;
                        if (index != 0) {
                            if (index != 1) {
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                }

                                content = binding.tvContent2;
                            } else {
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                }

                                content = binding.tvContent1;
                            }
                        } else {
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            }

                            content = binding.tvContent;
                        }

                        Intrinsics.checkNotNullExpressionValue(content, "when (index) {\n                0 -> binding.tvContent\n                1 -> binding.tvContent1\n                else -> binding.tvContent2\n            }");
                        // Only the image and play-state painting need an attached fragment with a
                        // context. The click handler and text below are set even when this check
                        // fails.
                        if (fragment.getContext() != null && fragment.isAdded()) {
                            CTPlayManager keyManager = SingleSongManager.getCtPlayManager();
                            IServicePlayer keyPlayer = keyManager != null ? keyManager.player : null;
                            // Any missing manager, player or LiveData in this chain leaves the key
                            // null, and the next line replaces it before comparison.
                            LiveData currentPlayingKey = keyPlayer != null ? keyPlayer.getCurrentPlayingKey() : null;
                            String key = currentPlayingKey != null ? (String) currentPlayingKey.getValue() : null;
                            String playKey = key == null ? "" : key;
                            // TextUtils.isEmpty treats null and an empty string alike, so a song
                            // with no image URL shows the ic_cover_sheet placeholder.
                            if (TextUtils.isEmpty(song_item.getImg())) {
                                Glide.with(fragment).load(R.mipmap.ic_cover_sheet).into(img);
                            } else {
                                Glide.with(fragment).load(song_item.getImg()).into(img);
                            }

                            RequestManager requestManager = Glide.with(fragment);
                            CTPlayManager iconManager;
                            IServicePlayer iconPlayer;
                            // Uses the same rule as PlayStateListener: ic_play_off only when this
                            // song's id matches the current key and the player reports playing;
                            // otherwise ic_play_on.
                            boolean iconPlaying = Intrinsics.areEqual(playKey, song_item.getMusicId())
                                    && (iconManager = SingleSongManager.getCtPlayManager()) != null
                                    && (iconPlayer = iconManager.player) != null
                                    && iconPlayer.isPlaying();
                            requestManager.load(iconPlaying ? R.mipmap.ic_play_off : R.mipmap.ic_play_on).into(play);

                            CTPlayManager pointManager;
                            IServicePlayer pointPlayer;
                            boolean pointPlaying = Intrinsics.areEqual(playKey, song_item.getMusicId())
                                    && (pointManager = SingleSongManager.getCtPlayManager()) != null
                                    && (pointPlayer = pointManager.player) != null
                                    && pointPlayer.isPlaying();
                            // GONE removes the indicator from the layout when this song is not the
                            // one playing.
                            int visibility = pointPlaying ? View.VISIBLE : View.GONE;
                            playPoint.setVisibility(visibility);
                        }

                        // The handler receives the whole list and this loop position, not just the
                        // song. For a four-song list, the third slot ends up with the handler for
                        // position 3, because it is set last.
                        rootLayout.setOnClickListener(new PlaySongListClickListener(song, index, fragment));
                        // The title and singer come from the song fields and are set without the
                        // attached-fragment check above.
                        title.setText(song_item.getMusicName());
                        content.setText(song_item.getSingerName());
                        // Every slot gets the same fixed tag text, whatever the song.
                        tag.setText("最热");
                    }

                }
            }
        }
    }

    @Override
    public void onFailure(
            Call<ResponseResult<APIListData<Song>>> call,
            Throwable t
    ) {
        // Only null-checks its arguments, so a failed call shows nothing to the user and leaves
        // the slots and listener unchanged.
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
    }
}
