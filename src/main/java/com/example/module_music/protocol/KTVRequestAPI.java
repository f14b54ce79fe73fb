package com.example.module_music.protocol;

import com.example.module_music.model.ktv.PlaylistCategoryInfo;
import com.example.module_music.model.ktv.PlaylistClassifyInfo;
import com.example.module_music.model.ktv.PlaylistSongInfo;
import com.example.module_music.model.ktv.SearchTipsInfo;
import com.example.module_music.model.ktv.SongCopyrightInfo;
import com.example.module_music.model.ktv.SongInfoInfo;
import com.example.module_music.model.ktv.TopSongInfo;
import com.example.module_music.protocol.ktv.IPlayListCategoryCallback;
import com.example.module_music.protocol.ktv.IPlayListClassifyCallback;
import com.example.module_music.protocol.ktv.IPlayListSongCallback;
import com.example.module_music.protocol.ktv.ISearchTipsCallback;
import com.example.module_music.protocol.ktv.ISongCopyrightCallback;
import com.example.module_music.protocol.ktv.ISongInfoCallback;
import com.example.module_music.protocol.ktv.ITopSongCallback;
import com.example.module_music.utils.DataFilteringUtil;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The class has no fields and every method is static, so no state is shared between requests and
 * they can be issued in any order.
 */
public class KTVRequestAPI {

    /**
     * build() is called with nothing added, so this request carries an empty parameter set.
     */
    public static void playlistCategory(IPlayListCategoryCallback<PlaylistCategoryInfo> callback) {
        String params = APIBase.builder().build();
        APIBase.postSDKRequest("/playlist/category", params, PlaylistCategoryInfo.class, new IPostSDKRequestCallback<PlaylistCategoryInfo>() {
            @Override
            public void onResponse(int code, String message, PlaylistCategoryInfo data) {
                // A null callback does not stop the request from being sent; only the result is
                // discarded, and the other methods follow the same pattern.
                if (callback != null) {
                    callback.onPlayListCategory(code, data);
                }
            }
        });
    }

    /**
     * page and size are forwarded without any range check, so the server alone decides how
     * out-of-range or zero values are handled.
     */
    public static void playlistClassify(String categoryId, int page, int size, IPlayListClassifyCallback<PlaylistClassifyInfo> callback) {
        String params = APIBase.builder()
                .addParams("category_id", categoryId)
                .addParams("page", page)
                .addParams("size", size)
                .build();
        APIBase.postSDKRequest("/playlist/classify", params, PlaylistClassifyInfo.class, new IPostSDKRequestCallback<PlaylistClassifyInfo>() {
            @Override
            public void onResponse(int code, String message, PlaylistClassifyInfo data) {
                if (callback != null) {
                    callback.onPlayListClassify(code, data);
                }
            }
        });
    }

    /**
     * Uses the same paging shape as playlistClassify, but is keyed by playlist_id instead of
     * category_id.
     */
    public static void playlistSong(String playlistId, int page, int size, IPlayListSongCallback<PlaylistSongInfo> callback) {
        String params = APIBase.builder()
                .addParams("playlist_id", playlistId)
                .addParams("page", page)
                .addParams("size", size)
                .build();
        APIBase.postSDKRequest("/playlist/song", params, PlaylistSongInfo.class, new IPostSDKRequestCallback<PlaylistSongInfo>() {
            @Override
            public void onResponse(int code, String message, PlaylistSongInfo data) {
                if (callback != null) {
                    callback.onPlayListSong(code, data);
                }
            }
        });

    }

    /**
     * Results arrive through ITopSongCallback.onTopSong, the same callback topSong uses, so one
     * listener can serve both search and top-list results.
     */
    public static void searchSong(String keyword, int page, int size, ITopSongCallback<TopSongInfo> callback) {
        String params = APIBase.builder()
                .addParams("keyword", keyword)
                .addParams("page", page)
                .addParams("size", size)
                .build();
        APIBase.postSDKRequest("/search/song", params, TopSongInfo.class, new IPostSDKRequestCallback<TopSongInfo>() {
            @Override
            public void onResponse(int code, String message, TopSongInfo data) {
                if (callback != null) {
                    // A null reply is passed on as null without filtering, so topSongInfoFilter
                    // only ever receives a non-null TopSongInfo, and a non-null reply is delivered
                    // only in its filtered form.
                    callback.onTopSong(code, data == null ? null : DataFilteringUtil.topSongInfoFilter(data));
                }
            }
        });
    }

    /**
     * Only the keyword is sent, with no page or size, unlike searchSong.
     */
    public static void searchTips(String keyword, ISearchTipsCallback<SearchTipsInfo> callback) {
        String params = APIBase.builder()
                .addParams("keyword", keyword)
                .build();
        APIBase.postSDKRequest("/search/tips", params, SearchTipsInfo.class, new IPostSDKRequestCallback<SearchTipsInfo>() {
            @Override
            public void onResponse(int code, String message, SearchTipsInfo data) {
                if (callback != null) {
                    callback.onSearchTips(code, data);
                }
            }
        });
    }

    public static void songCopyright(List<String> songsId, ISongCopyrightCallback<SongCopyrightInfo> callback) {
        // Sends the given song ids as one songs_id value
        String s = APIBase.builder()
                .addParams("songs_id", songsId)
                .build();
        // Posted as a params map from APIBase.builder().
        APIBase.postSDKRequest("/song/copyright", s, SongCopyrightInfo.class, new IPostSDKRequestCallback<SongCopyrightInfo>() {
            @Override
            public void onResponse(int code, String message, SongCopyrightInfo data) {
                // Unlike most of the other methods, a null reply means onSongCopyright is never
                // called, so the caller gets no callback at all for that case.
                if (callback != null && data != null) {
                    callback.onSongCopyright(code, DataFilteringUtil.songCopyrightInfoFilter(data), DataFilteringUtil.songCopyrightChannelFilter(data));
                }
            }
        });
    }

    /**
     * Posts to the same /song/infos path as songRecommendInfo, but parses the reply as
     * SongInfoInfo and passes it on unfiltered.
     */
    public static void songInfo(List<String> songsId, ISongInfoCallback<SongInfoInfo> callback) {
        String params = APIBase.builder()
                .addParams("songs_id", songsId)
                .build();
        APIBase.postSDKRequest("/song/infos", params, SongInfoInfo.class, new IPostSDKRequestCallback<SongInfoInfo>() {
            @Override
            public void onResponse(int code, String message, SongInfoInfo data) {
                if (callback != null) {
                    callback.onSongInfo(code, data);
                }
            }
        });
    }

    /**
     * Uses the same paging and the same null-then-filter delivery as searchSong, keyed by top_id.
     */
    public static void topSong(String topId, int page, int size, ITopSongCallback<TopSongInfo> callback) {
        String params = APIBase.builder()
                .addParams("top_id", topId)
                .addParams("page", page)
                .addParams("size", size)
                .build();
        APIBase.postSDKRequest("/top/song", params, TopSongInfo.class, new IPostSDKRequestCallback<TopSongInfo>() {
            @Override
            public void onResponse(int code, String message, TopSongInfo data) {
                if (callback != null) {
                    callback.onTopSong(code, data == null ? null : DataFilteringUtil.topSongInfoFilter(data));
                }
            }
        });
    }

    /**
     * The caller supplies songCopyrightChannel, and DataFilteringUtil.topSongAddChannel combines
     * it with the reply before delivery.
     */
    public static void songRecommendInfo(List<String> songsId, ConcurrentHashMap<String, Integer> songCopyrightChannel, ITopSongCallback<SongInfoInfo> callback) {
        // Sends the given song ids as one songs_id value
        String s = APIBase.builder()
                .addParams("songs_id", songsId)
                .build();
        // The reply is parsed as TopSongInfo, since that is the type onTopSong receives. The body
        // is the params map built above.
        APIBase.postSDKRequest("/song/infos", s, TopSongInfo.class, new IPostSDKRequestCallback<TopSongInfo>() {
            @Override
            public void onResponse(int code, String message, TopSongInfo data) {
                // Only a zero code reaches the callback, and any other code is dropped silently.
                // data is not null-checked here, so on code 0 it goes to topSongAddChannel exactly
                // as received.
                if (callback != null && code == 0) {
                    callback.onTopSong(code, DataFilteringUtil.topSongAddChannel(data, songCopyrightChannel));
                }
            }
        });
    }
}
