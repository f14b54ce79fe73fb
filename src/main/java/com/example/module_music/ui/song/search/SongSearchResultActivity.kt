/*
 * Shows song search results for a keyword that arrives through ARouter. It saves the keyword to a
 * Room-backed search history and builds a four-tab pager in which only the first page holds a
 * SongsFragment. It also acts as that fragment's data source, fetching each page from the song
 * search API. Reloads are requested by assigning this activity to the fragment's dataSource value,
 * which happens after a new query, a SongLikeEvent or a successful retry from the error view.
 * onCreate injects the keyword before initActionBar so that the search box is filled with it.
 */
package com.example.module_music.ui.song.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.room.Room
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.example.base.base.App
import com.example.commponent.ui.error.HttpErrorFragment
import com.example.db.search.database.SearchDataBase
import com.example.module_music.R
import com.example.module_music.databinding.ModuleMusicActivitySearchResultSongBinding
import com.example.module_music.repository.remote.MusicAPI
import com.example.module_music.repository.remote.SongAPI
import com.example.module_music.ui.song.SongsFragment
import com.google.android.material.tabs.TabLayout
import com.belrotix.bean.events.SongLikeEvent
import com.example.module_music.repository.remote.entities.APIListData
import com.belrotix.bean.song.SearchSong
import com.belrotix.bean.song.Song
import app.holder.ServiceHolder
import app.net.RetrofitFactory
import app.core.net.status.NetworkStatus
import app.searchhistory.entity.SearchHistory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Route(path = "/music/search/result/")
class SongSearchResultActivity : AppCompatActivity(),SongsFragment.SongsFragmentDataSource,HttpErrorFragment.UpdateListener{

    /**
     * Built once per activity instance against the MusicAPI host and used for every page request
     * in onNeedLoadData.
     */
    private val songAPI = RetrofitFactory.retrofit(
            MusicAPI().host()
        ).create(SongAPI::class.java)

    /**
     * ARouter writes this field directly, so it holds the routed value only after inject runs in
     * onCreate and stays empty when no keyword was passed.
     */
    @JvmField
    @Autowired
    var keyword = ""

    lateinit var dataBinding: ModuleMusicActivitySearchResultSongBinding

    var code: String? = null


    /**
     * On first use it builds the shared DAO in ServiceHolder, with main-thread queries allowed
     * because onCreate calls it on the UI thread. A null or empty key still builds the DAO but
     * saves nothing. Only the launch keyword is saved, because queries submitted later in the
     * search box do not call this method.
     */
    private fun saveSearch(key: String?){
        //数据库处理
        if (ServiceHolder.service == null) {
            ServiceHolder.service = Room.databaseBuilder(
                this,
                SearchDataBase::class.java,
                "room"
            )
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
                .getSearchDao()
        }

        if(key?.isNotEmpty() == true){

            // Deleting by name before inserting leaves a repeated keyword as a single, freshly
            // inserted row instead of a duplicate.
            ServiceHolder.service?.deleteByName(key)

            val s = SearchHistory()
            s.name = key
            ServiceHolder.service?.insert(s)
        }
    }



    companion object {
        /**
         * This size is always sent to the API, whatever size the fragment asks for.
         */
        const val pageSize = 20
    }

    /**
     * The pager count and the number of tabs both come from this array, and setCurrentTabItem only
     * acts once the tab count equals its length.
     */
    var titles = arrayOf("歌曲", "歌单", "伴奏", "书籍")
    var songsFragment: SongsFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(
            this, R.layout.module_music_activity_search_result_song
        )
        ARouter.getInstance().inject(this)
        initActionBar()
        initTabLayout()
        EventBus.getDefault().register(this)
        if (!NetworkStatus.isConnected()){
            updateHttpErrorView("",0,true)
        }

        saveSearch(keyword)

    }


    private fun initTabLayout() {
        // Position 0 reuses the songsFragment created in initActionBar and falls back to a new
        // instance only if that is null. The other three positions get blank fragments.
        dataBinding.vpSong.adapter = object : FragmentStatePagerAdapter(supportFragmentManager,FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                return if(position == 0)
                    songsFragment ?: SongsFragment.newInstance(0,4)
                else
                    Fragment()
            }

            override fun getCount() = titles.size

            override fun getPageTitle(position: Int) = titles[position]

        }
        dataBinding.vpSong.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Runs on every scroll callback, so the fragment's keyword, empty title and type
                // are reapplied and the cancel listener is reset many times while the user swipes.
                initFragment()
            }

            override fun onPageSelected(position: Int) {
                setCurrentTabItem(position)
            }
        })

        // Tabs are added by hand with a custom view so that the text colour and underline can be
        // switched manually. Only tab 0 starts highlighted, which matches currentIndex starting at
        // 0.
        val len = titles.size
        if (len > 0) {
            for (i in 0 until len) {
                val tab: TabLayout.Tab = dataBinding.tlTitle.newTab()
                val view: View =
                    LayoutInflater.from(this).inflate(R.layout.module_music_type_tab_bg, null)
                val tabText = view.findViewById<TextView>(R.id.tv_tab)
                val flLine = view.findViewById<FrameLayout>(R.id.fl_line)
                tabText.text = titles[i]
                flLine.visibility = if (i != 0) View.INVISIBLE else View.VISIBLE
                tabText.setTextColor(ContextCompat.getColor(App.getContext(), if (i != 0) R.color.light_text else R.color.ui_text_dark_1F))
                tab.customView = view
                // The click updates both the pager and the styling. The onPageSelected callback
                // that follows is then a no-op, because currentIndex already equals i.
                tabText.setOnClickListener {
                    dataBinding.vpSong.currentItem = i
                    setCurrentTabItem(i)
                }
                dataBinding.tlTitle.addTab(tab)
            }
        }
    }

    /**
     * Index of the tab that is currently styled as selected. It must start at 0 to match the
     * initial styling in initTabLayout.
     */
    var currentIndex = 0

    /**
     * Swaps the styling between the old and new tabs and does nothing until all tabs exist or when
     * the position has not changed. For example, moving from 0 to 2 makes tab 2 dark with a
     * visible line, tab 0 light with a hidden line, and sets currentIndex to 2.
     */
    private fun setCurrentTabItem(position: Int){
        val len = titles.size
        if (dataBinding.tlTitle.tabCount == len && currentIndex != position) {
            dataBinding.tlTitle.getTabAt(position)?.view?.findViewById<TextView>(R.id.tv_tab)?.let {
                dataBinding.tlTitle.getTabAt(currentIndex)?.view?.findViewById<TextView>(R.id.tv_tab)?.let{textView ->
                    it.setTextColor(ContextCompat.getColor(App.getContext(), R.color.ui_text_dark_1F))
                    dataBinding.tlTitle.getTabAt(position)?.select()
                    textView.setTextColor(ContextCompat.getColor(App.getContext(), R.color.light_text))
                }
            }
            dataBinding.tlTitle.getTabAt(position)?.view?.findViewById<FrameLayout>(R.id.fl_line)?.let {
                dataBinding.tlTitle.getTabAt(currentIndex)?.view?.findViewById<FrameLayout>(R.id.fl_line)?.let{lineView ->
                    it.visibility = View.VISIBLE
                    lineView.visibility = View.INVISIBLE
                }
            }
            currentIndex = position
        }


    }

    fun initActionBar(){
        supportActionBar?.hide()

        // Created here, before initTabLayout runs, so that getItem(0) hands the pager this same
        // instance that later code configures.
        songsFragment = SongsFragment.newInstance(0,4)

        dataBinding.searchViewText.let {
            findViewById<SearchView>(R.id.search_view_text).setOnQueryTextListener(object : android.widget.SearchView.OnQueryTextListener,
                SearchView.OnQueryTextListener {
                // A non-empty query replaces the keyword, passes it to the fragment and reassigns
                // the data source to ask for new results. Returning false for an empty query
                // leaves the SearchView's default handling in place.
                override fun onQueryTextSubmit(query: String): Boolean {
                    if(query.isNotEmpty()){
                        this@SongSearchResultActivity.keyword = query
                        this@SongSearchResultActivity.songsFragment?.let {fragment ->
                            fragment.keyword = this@SongSearchResultActivity.keyword
                        }
                        this@SongSearchResultActivity.songsFragment?.dataSource?.value = this@SongSearchResultActivity
                    }
                    return query.isNotEmpty()
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    return true
                }

            })

            // The magnifier is given a zero size at once, and its drawable is cleared and hidden
            // after the view is laid out.
            val magImage = it.findViewById<ImageView>(R.id.search_mag_icon)
            it.post {
                magImage.setImageDrawable(null)
                magImage.visibility = View.GONE
            }

            magImage.layoutParams = LinearLayout.LayoutParams(0, 0)
            val searchplateView = it.findViewById<View>(R.id.search_plate)
            searchplateView.background = null

            val submitAreaView =
                it.findViewById<View>(R.id.submit_area)
            submitAreaView.background = null
            // With submit set, a non-blank keyword goes through the query listener, just as a
            // typed search would.
            it.setQuery(keyword,true)
            // With no keyword to show, the box gets focus and the keyboard is raised so that the
            // user can type straight away.
            if(it.query.isEmpty()) {
                showInput(it)
            }
        }

    }

    fun initFragment(){

        dataBinding.cancelAction.setOnClickListener {
            finish()
        }

        // Applies the current keyword, the empty-result text and type 4 to the results fragment,
        // then reassigns the data source to request data.
        songsFragment?.let {
            it.keyword = keyword
            it.emptyTitle = "搜索无结果"
            it.currentType = 4
            it.dataSource?.value = this@SongSearchResultActivity
        }

    }

    /**
     * Each call swaps in a new HttpErrorFragment that reports back through onUpdate. This happens
     * even when the container is about to be hidden. commitAllowingStateLoss lets the swap run
     * after the state has been saved.
     */
    private fun updateHttpErrorView(message: String,code:Int,visibility: Boolean) {

        supportFragmentManager.beginTransaction()
            .replace(R.id.cl_error, HttpErrorFragment(message,code,this))
            .commitAllowingStateLoss()

        dataBinding.clError.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    fun showInput(view: SearchView?) {
        if (view != null) {
            // Forcing the soft input to be visible together with requesting focus makes the
            // keyboard appear when the window gains focus.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            view.requestFocus()
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun hideSoftKeyboard(view: SearchView?) {
        if (view != null) {
            view.clearFocus()
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in onCreate, so that events no longer reach a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(songLikeEvent: SongLikeEvent){
        // A like change reloads the list through the same dataSource reassignment used for a new
        // search.
        songsFragment?.dataSource?.value = this
    }

    override fun onLoadDataForEmpty(callback: SongsFragment.SongsFragmentDataSourceCallback) {
    }

    override fun showDefaultDataForEmpty(): Boolean {
        return true
    }


    /**
     * The page number is passed through, but pageSize is sent instead of size, while the callback
     * still receives the requested size. SearchSong items without a source are dropped, so 20
     * results with 2 null sources give APIListData(18, list). A network failure and an
     * unsuccessful body both report null data with empty strings.
     */
    override fun onNeedLoadData(
        page: Int,
        size: Int,
        callback: SongsFragment.SongsFragmentDataSourceCallback,
        isRetry: Boolean
    ) {

            songAPI.keyword(keyword,page,pageSize).enqueue(object :
                Callback<com.example.http.api.ResponseResult<APIListData<SearchSong>>> {
                override fun onFailure(
                    call: Call<com.example.http.api.ResponseResult<APIListData<SearchSong>>>,
                    t: Throwable
                ) {
                    callback.onData(page, size, null, "", "")
                }

                override fun onResponse(
                    call: Call<com.example.http.api.ResponseResult<APIListData<SearchSong>>>,
                    response: Response<com.example.http.api.ResponseResult<APIListData<SearchSong>>>
                ) {
                    if (response.body()?.isSuccessful() == true) {
                        val data = arrayListOf<Song>()
                        response.body()?.data?.list?.forEach {
                            it.source?.let {song ->
                                data.add(song)
                            }
                        }
                        callback.onData(page,
                            size,
                            APIListData(data.size,data),
                            "",
                            "")
                    } else {
                        callback.onData(page, size, null, "", "")
                    }
                }
            })
    }

    override fun onCancelEditMode() {
    }

    override fun onUpdate() {
        // Only acts once a connection exists: it hides the error container and requests the list
        // again. While still offline nothing changes, and the error view stays up.
        if (NetworkStatus.isConnected()) {
            updateHttpErrorView("",0,false)
            songsFragment?.dataSource?.value = this
        }
    }


}
