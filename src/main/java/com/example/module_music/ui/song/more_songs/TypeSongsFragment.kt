/*
 * Supplies pages of songs for one named type to the base song list by registering itself as that
 * list's data source in onCreate. The base list calls onNeedLoadData, which leads to loadData, and
 * loadData enqueues a Retrofit request and passes the result to the given callback. The nowPage
 * field is shared between loadData and its async callbacks and keeps the same page from being
 * requested twice in a row.
 */
package com.example.module_music.ui.song.more_songs

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.net.ApiConfig
import app.net.RetrofitFactory
import com.example.base.utils.ActivityHelper
import com.example.http.api.ResponseResult
import com.example.module_music.repository.remote.SongAPI
import com.example.module_music.repository.remote.entities.APIListData
import com.example.module_music.ui.song.SongViewModel
import com.example.module_music.ui.song.SongsFragment
import com.belrotix.bean.song.Song
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TypeSongsFragment : SongsFragment(), SongsFragment.SongsFragmentDataSource {
    private val songAPI: SongAPI = RetrofitFactory.create(ApiConfig().host()).create(SongAPI::class.java)
    private var categorySongsViewModel: TypeSongsViewModel? = null

    private var typeId: Int = 0
    /**
     * Starts at 0, because typeId is still 0 when this initializer runs; the later assignment in
     * onCreate leaves it unchanged.
     */
    private var nowPage = typeId
    private lateinit var typeName : String

    private var categoryUpdateKey: String? = null

    companion object {
        @JvmOverloads
        fun newInstance(typeName:String?,pageType:Int = 0,currentType:Int = 0): TypeSongsFragment {
            val bundle = Bundle().apply {
                putString("type_name",typeName)
                putInt("pageType",pageType)
                putInt("currentType",currentType)
            }
            return TypeSongsFragment().apply {
                arguments = bundle
            }
        }
    }

    private fun loadData(page: Int, size: Int, callback: SongsFragmentDataSourceCallback) {
        // The same page is not requested twice in a row, unless the last request for it failed
        if (nowPage == page) {
            return
        }
        // Set before the request is sent, so a repeat call for the same page while it is in flight
        // returns early.
        nowPage = page
        songAPI
            .getByType(typeName,page, pageSize)
            .enqueue(object : Callback<ResponseResult<APIListData<Song>>> {
                override fun onFailure(
                    call: Call<ResponseResult<APIListData<Song>>>,
                    t: Throwable
                ) {
                    // Only resets if no newer page has been requested since. The value -1 lets the
                    // same page be retried: if page 2 fails, nowPage becomes -1 and the next call
                    // for page 2 goes through.
                    if (nowPage == page) nowPage = -1
                    if (!ActivityHelper.isInvalidActivity(activity)) {
                        // A failure is reported as null data, so the list can tell it apart from a
                        // page of results.
                        callback.onData(page, size, null, "","")
                    }
                }

                override fun onResponse(
                    call: Call<ResponseResult<APIListData<Song>>>,
                    response: Response<ResponseResult<APIListData<Song>>>
                ) {
                    // A response with no data is treated like a failure and frees the page for a
                    // retry.
                    if (response.body()?.data == null && nowPage == page) nowPage = -1
                    if (!ActivityHelper.isInvalidActivity(activity)) {
                        callback.onData(page, size, response.body()?.data, "","")
                    }
                }
            })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            categorySongsViewModel = ViewModelProvider(this)[TypeSongsViewModel::class.java]
            categoryUpdateKey = "${categoryCode}_update_key"
            // The default gives an empty name when the key is absent or null.
            typeName = it.getString("type_name","")
            typeId = it.getInt("pageType")
        }
        super.onCreate(savedInstanceState)
        // Registers this fragment as the data source only after super.onCreate has run.
        dataSource?.value = this
    }

    override fun showDefaultDataForEmpty(): Boolean {
        return true
    }

    override fun onLoadDataForEmpty(callback: SongsFragmentDataSourceCallback) {
    }

    override fun onNeedLoadData(
        page: Int,
        size: Int,
        callback: SongsFragmentDataSourceCallback,
        isManual: Boolean
    ) {
        // Returns without calling the callback, so no result is delivered for this page.
        if (ActivityHelper.isInvalidActivity(activity)) return
        loadData(page, size, callback)
    }

    override fun onLikeSong(songViewModel: SongViewModel, isLiked: Boolean,from:String) {

        super.onLikeSong(songViewModel, isLiked,from)
    }



    override fun onSelectExample(songViewModel: SongViewModel?) {
        super.onSelectExample(songViewModel)
    }

}
