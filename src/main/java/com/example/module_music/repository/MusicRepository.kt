/*
 * Fetches song categories and song lists through Retrofit and publishes the results into LiveData
 * fields that observers watch; it also sends like and unlike requests. Every request is
 * asynchronous via enqueue. Results are stored only when the body reports success and carries
 * data; a failure leaves the LiveData unchanged. loadData queues the category request and then
 * starts the default list load, so both run at the same time. A successful like request updates
 * the Song object itself and broadcasts it on EventBus.
 */
package com.example.module_music.repository

import androidx.lifecycle.MutableLiveData
import app.net.RetrofitFactory
import app.toast.ToastUtils
import com.example.base.base.App
import com.example.http.api.ResponseResult
import com.example.module_music.repository.remote.MusicAPI
import com.example.module_music.repository.remote.SongAPI
import com.example.module_music.repository.remote.entities.APIListData
import com.example.module_music.repository.remote.entities.LikeBean
import com.example.module_music.repository.remote.entities.SongTypeData
import com.belrotix.bean.events.SongLikeEvent
import com.belrotix.bean.song.Song
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MusicRepository {
    companion object {
        /**
         * One shared instance holds the LiveData fields, so every caller observes the same data.
         */
        val instance = MusicRepository()
    }

    /**
     * The client is built once, when the instance is created, using the host from MusicAPI().
     */
    private val songAPI: SongAPI = RetrofitFactory.create(MusicAPI().host())
        .create(SongAPI::class.java)

    //播放数据类型
    var mSongTypeData = MutableLiveData<List<SongTypeData>>()

    //默认播放页
    var defaultSongData = MutableLiveData<APIListData<Song>>()

    /**
     * Filled by loadDefaultForEmpty when index is 1.
     */
    var detailDefaultSongData = MutableLiveData<APIListData<Song>>()

    //搜索播放
    var searchSongData = MutableLiveData<APIListData<Song>>()

    /**
     * 加载音乐类型
     */
    fun loadData() {

        songAPI.getType()
            .enqueue(
                object : Callback<ResponseResult<List<SongTypeData>>> {
                    override fun onResponse(
                        call: Call<ResponseResult<List<SongTypeData>>>,
                        response: Response<ResponseResult<List<SongTypeData>>>
                    ) {
                        // Retrofit on Android runs enqueue callbacks on the main thread, which
                        // assigning LiveData.value requires.
                        if (response.body()?.isSuccessful() == true)
                            response.body()?.data?.let {
                                mSongTypeData.value = it
                            }
                    }

                    override fun onFailure(
                        call: Call<ResponseResult<List<SongTypeData>>>,
                        t: Throwable
                    ) {
                    }
                }
            )

        // Started right after the category request is queued, without waiting for its response.
        loadDefaultForEmpty()

    }

    /**
     * 默认加载音乐
     */
    fun loadDefaultForEmpty(index: Int = 0) {
        // index picks both the category name that is sent and the LiveData that receives the
        // result. For example, 2 queries "搜索播放" and fills searchSongData. Any other value besides
        // 1 or 2, including the default 0, uses "流行歌曲" and defaultSongData.
        val type = when (index) {
            1 -> "起播分类"
            2 -> "搜索播放"
            else -> "流行歌曲"
        }
        // The arguments 1 and 10 are fixed, so repeated calls fetch the same slice.
        songAPI.getByType(type, 1, 10)
            .enqueue(
                object : Callback<ResponseResult<APIListData<Song>>> {
                    override fun onResponse(
                        call: Call<ResponseResult<APIListData<Song>>>,
                        response: Response<ResponseResult<APIListData<Song>>>
                    ) {
                        if (response.body()?.isSuccessful() == true)
                            response.body()?.data?.let {
                                when (index) {
                                    1 -> detailDefaultSongData.value = it
                                    2 -> searchSongData.value = it
                                    else -> defaultSongData.value = it
                                }
                            }
                    }

                    override fun onFailure(
                        call: Call<ResponseResult<APIListData<Song>>>,
                        t: Throwable
                    ) {
                    }
                }
            )
    }

    fun onLike(song: Song, isLike: Boolean) {
        val musicId = song.musicId
        // Without a musicId, no request is sent and nothing changes.
        if (musicId != null) {
            // 1 is sent for like and 2 for unlike. The same code is written to song.like on
            // success.
            songAPI.like(
                LikeBean(
                    musicId,
                    if (isLike) 1 else 2
                )
            ).enqueue(
                object : Callback<ResponseResult<Song>> {
                    override fun onResponse(
                        call: Call<ResponseResult<Song>>,
                        response: Response<ResponseResult<Song>>
                    ) {
                        // The Song is changed in place only after the server reports success, so
                        // anyone holding it sees the new state. The event lets other subscribers
                        // refresh.
                        if (response.body()?.isSuccessful() == true) {
                            ToastUtils.showLeftToast(App.getContext(), if (isLike) "已收藏" else "已取消")
                            song.like = if (isLike) 1 else 2
                            EventBus.getDefault().post(SongLikeEvent(song))
                        }
                    }

                    override fun onFailure(call: Call<ResponseResult<Song>>, t: Throwable) {
                    }
                }
            )
        }

    }

}
