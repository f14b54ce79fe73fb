/*
 * Shows the signed-in user's downloaded songs on the first page of a four-tab pager and lets the
 * user delete selected downloads. The activity binds to DownloaderService and keeps the returned
 * downloader, then answers the song page's data requests by parsing the downloader's records into
 * songs, swapping in details from a client lookup and sending one page at a time. Every refresh,
 * whether from service connection, finished downloads, download events, deletion or the error
 * page, is requested the same way: this activity is assigned again as the song page's dataSource.
 * Edit mode lives in the view model; its observer passes it to the song page, shows or hides the
 * delete popup and relabels the action bar button.
 */
package com.example.module_music.ui.song.downloads

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.example.base.base.App
import com.example.base.base.User
import com.example.base.utils.ActivityHelper
import com.example.base.utils.GsonUtil
import com.example.commponent.ui.error.HttpErrorFragment
import com.example.commponent_file.download.DownloaderService
import com.example.commponent_file.download.IServiceDownloader
import com.example.module_music.R
import com.example.module_music.databinding.ModuleMusicActivityMyDownloadsBinding
import com.example.module_music.repository.remote.entities.APIListData
import com.example.module_music.ui.song.SongsFragment
import com.belrotix.bean.events.SongDownloadEvent
import com.belrotix.bean.song.Song
import app.toast.ToastUtils
import ui.actionbar.ActionBarBuilder
import app.holder.ClientHolder
import app.core.net.status.NetworkStatus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/**
 * Acts as the data source for the song page and as the retry listener for the HTTP error page.
 */
@Route(path = "/music/my/download/")
class MyDownloadsActivity : AppCompatActivity(), SongsFragment.SongsFragmentDataSource, HttpErrorFragment.UpdateListener {
    lateinit var dataBinding: ModuleMusicActivityMyDownloadsBinding

    var myDownloadsViewModel: MyDownloadsViewModel? = null

    var songsFragment: SongsFragment? = null
    /**
     * The length of this array sets both the pager's page count and the number of tabs built.
     */
    var titles = arrayOf("歌曲", "歌单", "伴奏", "书籍")

    /**
     * Index of the highlighted tab. It starts at 0 to match the styling given to the first tab
     * when the tabs are built.
     */
    var currentIndex = 0

    /**
     * Stays null until the service connects, and onNeedLoadData answers with no data while it is
     * null.
     */
    var downloader: IServiceDownloader? = null
    /**
     * Non-null only while a binding is held, so it also guards against binding twice and tells
     * onDestroy whether to unbind.
     */
    var serviceConnection: ServiceConnection? = null

    companion object {
        /**
         * Used both as the page size given to the song page and as the marker initFragment checks
         * to see that setup has already run.
         */
        const val pageSize = 300
    }

    /**
     * Non-null while the delete popup is attached, which makes showing and hiding it repeat-safe.
     */
    var deletePopupFragment: DownloadDeletePopupFragment? = null

    /**
     * Rebuilds the whole action bar, so a label change means calling this again with the new text.
     */
    private fun initActionBar(rightText: String = getString(R.string.administration)) {
        val actionBarBuilder = ActionBarBuilder(this)
        actionBarBuilder.withCenterTitle(getString(R.string.my_download), null)
        // Sets true only when the current value is exactly false; true, or a still-null value,
        // becomes false.
        actionBarBuilder.rightListener = View.OnClickListener { myDownloadsViewModel?.editMode?.value = myDownloadsViewModel?.editMode?.value == false }
        actionBarBuilder.rightIconRes = 0
        actionBarBuilder.rightText = rightText
        actionBarBuilder.build()
    }

    fun initFragment() {
        // This runs on every page-scroll callback, and once the page size has been set to 300
        // later calls return here.
        if (songsFragment != null && songsFragment?.pageSize == pageSize) {
            return
        }
        songsFragment?.let {
            // Mutates the current configuration and assigns the same object back so the LiveData
            // notifies its observers.
            songsFragment?.vm?.configurration?.value?.apply {
                this.showLoadMore = true
                this.hideLikedButton = true
            }.also {
                songsFragment?.vm?.configurration?.value = it
            }
            songsFragment?.pageSize = pageSize
            songsFragment?.emptyTitle = "你还没有下载歌曲哦～"
            songsFragment?.emptySubtitle = "下载过的歌曲在没网的时候也能听～"
            // the service may have connected before the fragment existed
            update()
        }
    }

    /**
     * Runs on the main thread and only while registered between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSongDownloadEvent(event: SongDownloadEvent) {
        songsFragment?.dataSource?.value = this
    }

    private fun initTabLayout() {
        // Created before the adapter so getItem can return this same instance for page 0.
        songsFragment = SongsFragment.newInstance(0, 1)
        dataBinding.vpSong.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = titles.size

            override fun getItem(position: Int): Fragment {
                return if (position == 0) {
                    // Pages 1 to 3 are empty Fragments; only the songs tab has content.
                    songsFragment ?: SongsFragment.newInstance(0, 1)
                } else {
                    Fragment()
                }
            }

            override fun getPageTitle(position: Int): CharSequence? = titles[position]

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val item = super.instantiateItem(container, position)
                if (position == 0 && item is SongsFragment) {
                    // FragmentStatePagerAdapter can return a fragment restored from saved state
                    // instead of calling getItem, so the field is pointed at whichever instance is
                    // really shown.
                    songsFragment = item
                    // A page restored after the screen turned takes the screen's edit mode.
                    item.isEditMode?.value = myDownloadsViewModel?.editMode?.value == true
                }
                return item
            }
        }

        dataBinding.vpSong.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            // Page-scroll callbacks are where initFragment is reached, and its own guard keeps
            // repeated calls cheap.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // 进行初始化
                initFragment()
            }

            override fun onPageSelected(position: Int) {
                setCurrentTabItem(position)
            }
        })

        titles.forEachIndexed { index, s ->
            dataBinding.tlTitle.newTab().apply {
                customView = LayoutInflater.from(this@MyDownloadsActivity).inflate(R.layout.module_music_type_tab_bg, null).also {
                    it.findViewById<TextView>(R.id.tv_tab).also { tabTextView ->
                        tabTextView.text = s
                        // Setting currentItem can also fire onPageSelected, so whichever
                        // setCurrentTabItem call comes second finds the index unchanged and
                        // returns.
                        tabTextView.setOnClickListener {
                            dataBinding.vpSong.currentItem = index
                            setCurrentTabItem(index)
                        }
                    }.setTextColor(ContextCompat.getColor(App.context, if (index == 0) R.color.ui_text_dark_1F else R.color.light_text))
                    it.findViewById<FrameLayout>(R.id.fl_line).also { view ->
                        if (index == 0) {
                            view.visibility = View.VISIBLE
                        } else {
                            view.visibility = View.INVISIBLE
                        }
                    }
                }
            }.also {
                dataBinding.tlTitle.addTab(it)
            }
        }
    }

    /**
     * Moves the dark text colour and the visible indicator line from the old tab to the new one.
     * Each swap happens only when both tabs' views are found.
     */
    private fun setCurrentTabItem(currentIndex: Int) {
        // Skips changes until every title has its tab, because indexes into tlTitle would not yet
        // line up.
        if (titles.size != dataBinding.tlTitle.tabCount) {
            return
        }
        if (this.currentIndex == currentIndex) {
            return
        }

        dataBinding.tlTitle.getTabAt(currentIndex)?.view?.findViewById<TextView>(R.id.tv_tab)?.also {
            dataBinding.tlTitle.getTabAt(this.currentIndex)?.view?.findViewById<TextView>(R.id.tv_tab)?.also { cacheTextView ->
                it.setTextColor(ContextCompat.getColor(App.context, R.color.ui_text_dark_1F))
                dataBinding.tlTitle.getTabAt(currentIndex)?.select()
                cacheTextView.setTextColor(ContextCompat.getColor(App.context, R.color.light_text))
            }
        }

        dataBinding.tlTitle.getTabAt(currentIndex)?.view?.findViewById<FrameLayout>(R.id.fl_line)?.also {
            dataBinding.tlTitle.getTabAt(this.currentIndex)?.view?.findViewById<FrameLayout>(R.id.fl_line)?.also { cacheFrameLayout ->
                it.visibility = View.VISIBLE
                cacheFrameLayout.visibility = View.INVISIBLE
            }
        }
        // Recorded last, because the swaps above still need the previous index.
        this.currentIndex = currentIndex
    }

    /**
     * Assigning this activity again is the single refresh request used throughout the screen.
     */
    private fun update() {
        songsFragment?.dataSource?.value = this
    }

    private fun updateHttpErrorView(msg: String, iconRes: Int, showErrorContainer: Boolean) {
        if (ActivityHelper.isInvalidActivity(this)) {
            return
        }
        // commitAllowingStateLoss lets the replace go through even after the state has been saved,
        // at the cost of possibly losing it on restore.
        supportFragmentManager.beginTransaction().replace(R.id.cl_error, HttpErrorFragment(msg, iconRes, this)).commitAllowingStateLoss()
        dataBinding.clError.visibility = if (showErrorContainer) View.VISIBLE else View.GONE
    }

    fun initView() {
        initActionBar()
        initTabLayout()

        // Binding happens once per activity instance.
        if (serviceConnection == null) {
            val intent = Intent(this, DownloaderService::class.java)
            serviceConnection = object : ServiceConnection {
                override fun onServiceDisconnected(name: ComponentName) {
                }

                override fun onServiceConnected(name: ComponentName, service: IBinder) {
                    // The binder is asked for its local interface under the "downloader" key, and
                    // the cast yields null if nothing is returned.
                    downloader = service.queryLocalInterface("downloader") as IServiceDownloader?
                    update()
                    // Tied to this activity's lifecycle, so each finished download reloads the
                    // list only while the activity is active.
                    downloader?.finishedDownloading?.observe(this@MyDownloadsActivity, Observer {
                        update()
                    })
                }
            }
            // Bound through the application context, so onDestroy must unbind through the same
            // context.
            applicationContext.bindService(intent, serviceConnection as ServiceConnection, Context.BIND_AUTO_CREATE)
        }

        // The single place where edit mode changes take effect: on the song page, the delete popup
        // and the action bar label.
        myDownloadsViewModel?.editMode?.observe(this, Observer {
            songsFragment?.isEditMode?.value = it
            if (it) {
                showDeleteFragment()
            } else {
                hideDeleteFragment()
            }
            initActionBar(if (it) getString(R.string.cancel) else getString(R.string.administration))
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model and the binding must exist before initView, which observes editMode and
        // reads dataBinding (a lateinit).
        myDownloadsViewModel = ViewModelProvider(this).get(MyDownloadsViewModel::class.java)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.module_music_activity_my_downloads)
        initView()
    }

    fun hideDeleteFragment() {
        deletePopupFragment ?: return
        supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out).remove(deletePopupFragment!!).commitAllowingStateLoss()
        deletePopupFragment = null
    }

    fun showDeleteFragment() {
        deletePopupFragment?.also {
            return
        }
        // The popup's action runs deleteCurrentSelected.
        deletePopupFragment = DownloadDeletePopupFragment.newInstance { deleteCurrentSelected() }
        supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out).replace(R.id.deleteFragment, deletePopupFragment!!).commitAllowingStateLoss()
    }

    fun deleteCurrentSelected() {
        // The result is "empty selection" when the fragment or its selection is missing, the
        // selection is empty, or emptyMode is 0. Otherwise files are deleted, edit mode is left
        // and the list reloads.
        val emptyMode = songsFragment?.vm?.emptyMode?.value
        val message = songsFragment?.selectedMap?.let {
            if (it.isEmpty() || emptyMode == 0) {
                getString(R.string.empty_select)
            } else {
                // 删除选中歌曲的本地文件
                for (entry in it.entries) {
                    // Each selected value is turned into its local file path for the current user,
                    // and blank paths are skipped.
                    val path = DownloaderService.getDownloadFilePath(this, entry.value, User.getUserId())
                    if (TextUtils.isEmpty(path)) {
                        continue
                    }
                    // File.delete returns false rather than throwing on failure, and that result
                    // is not checked.
                    File(path).delete()
                }
                // Both the view model and the fragment are reset, so the popup closes and the list
                // leaves edit mode.
                myDownloadsViewModel?.editMode?.value = false
                songsFragment?.isEditMode?.value = false
                songsFragment?.dataSource?.value = this
                getString(R.string.delete_ok)
            }
        }?:getString(R.string.empty_select)
        ToastUtils.showToastSafe(this, message)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding made in initView and clears the field so it cannot be unbound
        // twice.
        serviceConnection?.also {
            applicationContext.unbindService(it)
            serviceConnection = null
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, since EventBus throws when the same subscriber
        // registers twice.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onLoadDataForEmpty(callback: SongsFragment.SongsFragmentDataSourceCallback) {

    }

    override fun showDefaultDataForEmpty(): Boolean {
        return true
    }

    /**
     * Offsets are page numbers starting at 1: page n covers indexes (n - 1) * num up to n * num.
     * Offset 0, or having no downloader yet, gets a null list.
     */
    override fun onNeedLoadData(offset: Int, num: Int, callback: SongsFragment.SongsFragmentDataSourceCallback, showLoadingErrorPage: Boolean) {
        // Without a connected service the callback still gets an answer, so the fragment is not
        // left waiting.
        val downloader = downloader?:let {
            callback.onData(offset, num, null, "", "")
            return
        }
        if (offset != 0) {
            // 正常展示下载列表
            val downloadCodeList = downloader.getDownloadedCodeList(User.getUserId())
            val musicIdList = arrayListOf<String>()
            val downloadSongMap = hashMapOf<String, Song>()
            val downloadSongList = arrayListOf<Song>()
            downloadCodeList.forEach {
                // 下载记录格式：歌曲名__歌手名__歌曲ID
                val names = it.split("__".toRegex()).toTypedArray()
                if (names.size >= 3) {
                    val musicName = names[0]
                    val singerName = names[1]
                    val musicId = names[2]

                    musicIdList.add(musicId)
                    val song = Song().apply {
                        this.musicName = musicName
                        this.singerName = singerName
                        this.musicId = musicId
                    }
                    downloadSongList.add(song)
                    downloadSongMap[musicId] = song
                }
            }
            // Example: with 350 records and num 300, offset 3 gives 600 > 350 and returns null.
            // With exactly 300 records, offset 2 gives 300, which passes, and an empty page is
            // sent.
            if ((offset - 1) * num > musicIdList.size || musicIdList.size == 0) {
                callback.onData(offset, num, null, "", "")
                return
            }
            // 按 musicId 用查询到的歌曲数据替换下载列表中的歌曲
            if (downloadSongList.size > 0) {
                // If there is no client, or the lookup returns null, the locally parsed name,
                // singer and ID are sent unchanged.
                val songs = ClientHolder.client?.findByIdsAndType(musicIdList, "/music/my/download/")
                songs?.forEach {
                    if (downloadSongMap.containsKey(it.musicId)) {
                        downloadSongList.forEachIndexed { index, s ->
                            if (s?.musicId == it.musicId) {
                                // Every entry with a matching musicId, duplicates included, is
                                // replaced by a copy made by a Gson round trip.
                                downloadSongList[index] = GsonUtil.fromJson(GsonUtil.toJson(it), Song::class.java)
                            }
                        }
                    }
                }
                // Only this page's slice is sent: offset 2 with num 300 and 350 records gives 50.
                val pageList = downloadSongList.subList((offset - 1) * num, minOf(offset * num, downloadSongList.size))
                callback.onData(offset, num, APIListData(pageList.size, pageList), "", "")
            }
            return
        }
        callback.onData(offset, num, null, "", "")
    }

    /**
     * Retry from the error page only has an effect when the network is connected: it hides the
     * error container and reloads the list.
     */
    override fun onUpdate() {
        if (NetworkStatus.isConnected()) {
            updateHttpErrorView("", 0, false)
            songsFragment?.dataSource?.value = this
        }
    }

    /**
     * Only the view model is set; the editMode observer resets the fragment, the popup and the
     * action bar.
     */
    override fun onCancelEditMode() {
        myDownloadsViewModel?.editMode?.value = false
    }
}
