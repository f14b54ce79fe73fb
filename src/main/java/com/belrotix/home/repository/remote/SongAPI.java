/*
 * Declares one paged song query. The first argument is sent as the type query parameter, together
 * with page and size, and the reply wraps an APIListData of Song.
 */
package com.belrotix.home.repository.remote;

import com.example.http.api.ResponseResult;
import com.belrotix.bean.song.Song;
import com.belrotix.home.repository.remote.entities.APIListData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SongAPI {

    @GET("/ttmusic-gateway/ttmusic-music/music/getByType")
    Call<ResponseResult<APIListData<Song>>> getByType(@Query("type") String songTitle,@Query("page") int page,@Query("size") int size);

}
