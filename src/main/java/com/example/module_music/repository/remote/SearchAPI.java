/*
 * Retrofit interface for search endpoints: one fetches search configuration entries and the other
 * pages through keyword matches. Each method only builds a Call, and no request is sent until
 * execute or enqueue is called on it.
 */
package com.example.module_music.repository.remote;

import com.example.http.api.ResponseResult;
import com.example.module_music.repository.remote.entities.HotRecommedSearchBean;
import com.example.module_music.repository.remote.entities.SearchLenovoResultBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchAPI {
    /**
     * A null type leaves out the searchModel query parameter, because Retrofit skips null query
     * values.
     */
    @GET("/ttmusic-gateway/ttmusic-music/search/searchConfig")
    Call<ResponseResult<List<HotRecommedSearchBean>>> getSearchConfig(@Query("searchModel") Integer type);

    /**
     * Uses the same keyword path as SongAPI.keyword but parses the body into
     * SearchLenovoResultBean, and sends title as the keyword parameter.
     */
    @GET("/ttmusic-gateway/ttmusic-music/search/keyword")
    Call<ResponseResult<SearchLenovoResultBean>> getSearchSongNameList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("keyword") String title);
}
