/*
 * Retrofit interface for song endpoints: liking a song, listing liked songs, browsing by type,
 * fetching one song's details, listing types and keyword search. Each method only builds a Call,
 * and nothing is sent until execute or enqueue runs. Paged endpoints wrap their items in
 * APIListData inside ResponseResult.
 */
package com.example.module_music.repository.remote;

import com.example.http.api.ResponseResult;
import com.example.module_music.repository.remote.entities.APIListData;
import com.example.module_music.repository.remote.entities.LikeBean;
import com.example.module_music.repository.remote.entities.SongTypeData;
import com.belrotix.bean.song.SearchSong;
import com.belrotix.bean.song.Song;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SongAPI {
    /**
     * LikeBean is written as the request body by whichever converter the Retrofit instance is
     * configured with.
     */
    @POST("/ttmusic-gateway/ttmusic-music/music/like")
    Call<ResponseResult<Song>> like(@Body LikeBean likeBean);

    /**
     * Paging here uses the parameters page and size, while keyword uses pageNo and pageSize.
     */
    @GET("/ttmusic-gateway/ttmusic-music/music/likeList")
    Call<ResponseResult<APIListData<Song>>> likeList(@Query("page") int page, @Query("size") int size);

    @GET("/ttmusic-gateway/ttmusic-music/music/getByType")
    Call<ResponseResult<APIListData<Song>>> getByType(@Query("type") String type, @Query("page") int page, @Query("size") int size);

    @GET("/ttmusic-gateway/ttmusic-music/music/getMusicDetail")
    Call<ResponseResult<Song>> getMusicDetail(@Query("musicId") String musicId);

    @GET("/ttmusic-gateway/ttmusic-music/music/getType")
    Call<ResponseResult<List<SongTypeData>>> getType();

    /**
     * Shares its path with SearchAPI.getSearchSongNameList, but takes keyword first and parses the
     * hits as SearchSong.
     */
    @GET("/ttmusic-gateway/ttmusic-music/search/keyword")
    Call<ResponseResult<APIListData<SearchSong>>> keyword(@Query("keyword") String keyword, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
}
