/*
 * Shows a paged song list in a RecyclerView whose rows come from the view model's songs LiveData
 * and whose layout depends on vm.emptyMode. In NONE mode a top row and a section-title row sit
 * before the songs, so song indexes and adapter rows differ by 2. In other modes a trailing
 * load-more row can request the next page. Pages are fetched through a pluggable
 * SongsFragmentDataSource held in a LiveData, and loadData lets only one request run at a time.
 * The player and downloader services are bound in onStart and unbound in onDestroy; actions that
 * need an unbound service bind first and pass a functor that runs once the connection arrives.
 * Edit mode keeps a selection keyed by musicId, and that selection is cleared on every edit-mode
 * change.
 */
package com.example.module_music.ui.song

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.holder.ClientHolder
import app.music.ui.song.CheckAllClickListener
import app.music.ui.song.AppSettingsClickListener
import app.music.ui.song.DiscardBooleanFunctor
import app.music.ui.song.DiscardBooleanFunction
import app.music.ui.song.EmptyDataSourceObserver
import app.music.ui.song.EmptyModeObserver
import app.music.ui.song.IgnoreBooleanFunction
import app.music.ui.song.SongsTimeStampRunnable as InsertRoomRunnable
import app.music.ui.song.NextPageRunnable
import app.music.ui.song.PlayListStartFunctor
import app.music.ui.song.ReadSongsIndexFunction
import app.music.ui.song.ReadSongsIndexFunctor
import app.music.ui.song.SectionTitleClickListener
import app.music.ui.song.SongAddToNextFunctor
import app.music.ui.song.SongDownloadFunctor
import app.music.ui.song.SongIndexObserver
import app.music.ui.song.SongsAdapterUpdateObserver
import app.music.ui.song.SongsConfigObserver
import app.music.ui.song.SongsMatchObserver
import app.music.ui.song.SongIndexObserver as SongsOfflineIndexObserver
import app.core.music.ui.song.SongsLoadCallback
import app.core.music.ui.song.CancelEditClickListener
import app.music.ui.song.SongsDataObserver as DefaultSongDataObserver
import app.net.RetrofitFactory
import app.toast.ToastUtils
import app.song.entity.Song2
import com.example.base.base.User
import com.example.base.common.OneKeyLoginHelper
import com.example.base.utils.ActivityHelper
import com.example.base.utils.CollectionUtils
import com.example.base.utils.DialogAlterHelper
import com.example.base.utils.GenericCompact
import com.example.base.utils.GsonUtil
import com.example.base.utils.TimeUtils
import com.example.commponent.ui.error.HttpErrorFragment
import com.example.commponent_file.download.DownloaderService
import com.example.commponent_file.download.IServiceDownloader
import com.example.commponent_play.callback.IServicePlayer
import com.example.commponent_play.player.PlaybackService
import com.example.module_music.R
import com.example.module_music.databinding.ModuleMusicFragmentSongsBinding
import com.example.module_music.databinding.ModuleMusicSongItemLayoutBinding
import com.example.module_music.repository.MusicRepository
import com.example.module_music.repository.remote.MusicAPI
import com.example.module_music.repository.remote.SongAPI
import com.example.module_music.repository.remote.entities.APIListData
import com.example.module_music.ui.dialog.SongActionFragment
import com.example.module_music.utils.RepeatClick
import com.belrotix.bean.events.SongLikeEvent
import com.belrotix.bean.song.Song
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

open class SongsFragment : Fragment(), HttpErrorFragment.UpdateListener {
    /**
     * Adapter position waiting for a refresh, or -1 for none; onResume refreshes that row once and
     * resets the value to -1.
     */
    private var adClickPosition = -1

    /**
     * Display flags read through vm.configurration. showLoadMore lets getItemCount add a trailing
     * load-more row, and hideLikedButton hides the like button in CONTENT mode. Both are
     * force-unwrapped where they are read, so they must not be null by then.
     */
    open class SongsFragmentConfig {
        @JvmField
        var showLoadMore: Boolean? = true
        @JvmField
        var hideLikedButton: Boolean? = false
    }

    /**
     * Called on every song tap, before the offline, double-click and edit-mode checks. The musicId
     * goes into the second argument when songPageType is 0 and into the third when it is 1; the
     * other argument gets an empty string.
     */
    interface DFEvent {
        fun onSelectSongTrackClickEvent(
            musicTag: String?,
            musicIdIndex: String?,
            musicIdHot: String?,
            musicStatus: String?
        )
    }

    interface SongsFragmentDataSourceCallback {
        fun onData(
            position: Int,
            limit: Int,
            songAPIListData: APIListData<Song>?,
            title: String?,
            keyword: String?
        )
    }

    /**
     * Supplies song pages to the fragment; the view observes the current source through
     * EmptyDataSourceObserver.
     */
    interface SongsFragmentDataSource {
        fun onLoadDataForEmpty(sourceCallback: SongsFragmentDataSourceCallback)

        /**
         * loadData passes true for showDefaultDataForEmpty only when songPageType equals
         * SONG_TYPE_ID.
         */
        fun onNeedLoadData(
            position: Int,
            limit: Int,
            callbacks: SongsFragmentDataSourceCallback,
            showDefaultDataForEmpty: Boolean
        )

        /**
         * Reached from the fragment's onCancelEditMode; it does nothing while no source has been
         * set.
         */
        fun onCancelEditMode()

        fun showDefaultDataForEmpty(): Boolean
    }

    @JvmField var fragmentSongsBinding: ModuleMusicFragmentSongsBinding? = null

    @JvmField var vm: SongsFragmentViewModel? = null

    /**
     * These LiveData fields are created in onCreate and observed in onCreateView, so reading them
     * before onCreate hits null.
     */
    @JvmField var dataSource: MutableLiveData<SongsFragmentDataSource>? = null
    /**
     * Starts at -1; onEvent writes the list index of a song whose like state changed, so
     * SongIndexObserver can refresh that row.
     */
    @JvmField var notifyItemReloadBySongIndex: MutableLiveData<Int>? = null
    var notifyItemOfflineBySongIndex: MutableLiveData<Int>? = null
    var isEditMode: MutableLiveData<Boolean>? = null
    /**
     * Built when the fragment is constructed; if the factory returns null, the !! makes
     * construction throw.
     */
    private val songAPI: SongAPI = RetrofitFactory.create(MusicAPI().host())!!.create(
        SongAPI::class.java
    )
    var dfEvent: DFEvent? = null
    /**
     * Reads cached songs from the local store only if ClientHolder has a client and the timestamp
     * saved under currentType_categoryCode is recent enough. When the cache is stale, rows of
     * categoryCode are deleted and null is returned; null is also returned when there is no
     * client. Each cached row is converted to Song through Gson.
     */
    fun searchRoom(limit: Int): APIListData<Song>? {
        var isOpenSql = true
        if (ClientHolder.client == null) {
            isOpenSql = false
        }
        if (isOpenSql) {
            val currentTime = System.currentTimeMillis()
            val time =
                TimeUtils.getInstance(activity!!.applicationContext)
                    .getLongTime(currentType.toString() + "_" + categoryCode)
            // cacheUpdateTime is in minutes. With the default 60 the limit is 60*60*1000 =
            // 3,600,000 ms, so a timestamp saved 61 minutes ago sends control to the delete
            // branch.
            if (currentTime - time > (cacheUpdateTime * 60 * 1000)) {
                //超过间隔更新时间
                ClientHolder.client?.deleteByType(categoryCode!!)
            } else {
                // findAll takes no type argument here, and the !! on the next loop throws if it
                // returns null.
                val data = ClientHolder.client?.findAll()
                val aPIListData = APIListData<Song>()
                // cached rows are copied into the result through a JSON round trip
                for (song2 in data!!) {
                    aPIListData.list.add(GsonUtil.fromJson(GsonUtil.toJson(song2), Song::class.java))
                }
                return aPIListData
            }
        }
        return null
    }

    @JvmField var downloader: IServiceDownloader? = null
    @JvmField var player: IServicePlayer? = null
    /**
     * getItemCount adds the load-more row only when the list has more than pageSize - 1 items,
     * which is 20 or more with the default.
     */
    @JvmField var pageSize = 20
    var servicePlayerConnection: ServiceConnection? = null
    var serviceDownloadConnection: ServiceConnection? = null
    @JvmField var recyclerViewAdapter: SongAdapter? = null
    /**
     * Set by loadData to drop overlapping requests. It is cleared right away only when there is no
     * data source.
     */
    var isLoading = false
    /**
     * Read in onBindViewHolder: true shows the spinner and posts NextPageRunnable, and false shows
     * the load_finished text with no image.
     */
    var isLoadFinished = true

    @JvmField var emptyTitle = "暂无该类型歌曲哦～"

    var emptySubtitle = ""

    var realList = mutableListOf<Song>()

    var keyword: String? = null

    @JvmField var currentType = DEFAULT_SONG_TYPE

    var songPageType = DEFAULT_SONG_TYPE

    var isInsertMode = false

    /**
     * Set during bind to the song index whose musicId matches the player's current playing key.
     */
    @JvmField var lastPlaying = -1

    /**
     * Set by play while the player service is being bound, so repeated taps do not start a second
     * bind. SongsFragmentArrivalCallback sets it back to false.
     */
    @JvmField var isStarting = false

    var categoryCode: String? = ""

    /**
     * Cache lifetime in minutes, used by searchRoom.
     */
    var cacheUpdateTime = 60 //default 60 minutes

    /**
     * If its list is non-empty, NextPageRunnable is posted with a 200 ms delay instead of 0.
     */
    var cacheData = APIListData<Song>()

    /**
     * Bound to the Looper of the thread that creates the fragment; myLooper()!! throws if that
     * thread has none.
     */
    var handler: Handler? = Handler(Looper.myLooper()!!)

    /**
     * Two worker threads that run InsertRoomRunnable writes off the calling thread.
     */
    var cachedThreadPool: ExecutorService = Executors.newFixedThreadPool(2)

    /**
     * Stamped onto the local download record in onDownload.
     */
    @JvmField var currentPage: Int = 1

    /**
     * Selected songs keyed by musicId; the map size is compared with the list size to decide the
     * check-all state.
     */
    var selectedMap: HashMap<String?, Song?> = HashMap()
    /**
     * Checked only when the map and the current list have the same size. An empty list with an
     * empty selection counts as all checked, and a null songs value gives false.
     */
    private fun checkIfAllItemsAreChecked() {
        val isAllChecked =
            songs.value?.list?.let {
                selectedMap.size == it.size
            } ?: false
        fragmentSongsBinding!!.checkAllCheckbox.isChecked = isAllChecked
    }

    /**
     * Subclasses return true to show the select-all bar while edit mode is on.
     */
    open fun canEdit(): Boolean {
        return false
    }

    inner class SectionTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var titleTextView: TextView = view.findViewById(R.id.tv_title)
        var llPlayAll: LinearLayout = view.findViewById(R.id.ll_play_all)

        init {
            llPlayAll.setOnClickListener(SectionTitleClickListener(this@SongsFragment))
        }
    }

    inner class EmptyTopViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var titleTextView: TextView = view.findViewById(R.id.tv_title)
    }

    /**
     * Maps a song index to its adapter row. In NONE mode song 3 is row 5 because of the two header
     * rows; in other modes the index is unchanged.
     */
    fun getItemIndexBySongIndex(songIndex: Int): Int {
        return (songIndex + if (vm!!.emptyMode.value!! == NONE) 2 else 0)
    }

    /**
     * Inverse of getItemIndexBySongIndex: in NONE mode row 5 maps to song 3.
     */
    fun getRealIndex(rowIndex: Int): Int {
        return rowIndex - if (vm!!.emptyMode.value == NONE) 2 else 0
    }

    fun insertRoom(position: Int, list: List<Song>?, key: String?) {
        insertRoom(position, list, key, categoryCode)
    }

    /**
     * Runs only when the list is non-null and key is non-empty. key only gates the call; typeId is
     * what reaches the runnable.
     */
    fun insertRoom(position: Int, list: List<Song>?, key: String?, typeId: String?) {
        if (list != null && !TextUtils.isEmpty(key)) {
            // The write runs on the two-thread pool, so calls may finish in any order.
            cachedThreadPool.execute(InsertRoomRunnable(this, position, typeId, list))
        }
    }

    inner class SongItemViewHolder(
        view: View,
        var binding: ModuleMusicSongItemLayoutBinding
    ) : RecyclerView.ViewHolder(view) {
        var textView: TextView
        var imageButton: ImageView
        var songViewModel: SongViewModel

        init {
            songViewModel = SongViewModel()
            binding.vm = songViewModel
            binding.handler = this@SongsFragment
            textView = view.findViewById(R.id.tv_song_name)
            imageButton = view.findViewById(R.id.iv_like_button)
        }
    }

    inner class LoadMoreViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        var tv: TextView
        var img: ImageView

        init {
            tv = view.findViewById(R.id.tv_load_more)
            img = view.findViewById(R.id.img)
        }
    }

    /**
     * Toggles between selecting the whole list and clearing it. Selecting all adds every song by
     * musicId, so songs sharing an id take one entry. It then syncs the checkbox and rebinds every
     * row.
     */
    fun onCheckAll() {
        songs.value?.list?.let {
            if (selectedMap.size == it.size) {
                selectedMap.clear()
            } else {
                it.forEach { song ->
                    selectedMap[song.musicId] = song
                }
            }
            checkIfAllItemsAreChecked()
            recyclerViewAdapter?.update()
        }

    }

    fun onCancelEditMode() {
        dataSource?.value?.onCancelEditMode()
    }

    /**
     * Shows the offline toast when isOffline is false. Otherwise it toggles the song's entry in
     * selectedMap and refreshes only its row, using getItemIndexBySongIndex to account for header
     * rows.
     */
    fun onCheckSong(songViewModel: SongViewModel) {
        if (!songViewModel.isOffline.value!!) {
            ToastUtils.showToastSafe(activity, getString(R.string.song_offline))
            return
        }
        // Songs with no data or a null musicId cannot be selected.
        songViewModel.songData.value ?: return
        val songId = songViewModel.songData.value!!.musicId ?: return

        if (selectedMap[songId] != null) {
            selectedMap.remove(songId)
        } else {
            selectedMap[songId] = songViewModel.songData.value
        }
        recyclerViewAdapter?.notifyItemChanged(getItemIndexBySongIndex(songViewModel.index.value!!))

        checkIfAllItemsAreChecked()
    }


    /**
     * Runs in a fixed order: tracking event, offline check, double-tap filter, edit-mode
     * selection, then play or onSelectExample. The tracking event fires even for taps that later
     * return early.
     */
    fun onSelectSong(songViewModel: SongViewModel) {
        dfEvent?.onSelectSongTrackClickEvent(
            "$songPageType",
            if (songPageType == 0) songViewModel.songData.value!!.musicId else "",
            if (songPageType == 1) songViewModel.songData.value!!.musicId else "",
            songViewModel.songData.value!!.status
        )
        if (!songViewModel.isOffline.value!!) {
            ToastUtils.showToastSafe(activity, getString(R.string.song_offline))
            return
        }
        if (RepeatClick.isFastDoubleClick()) {
            return
        }
        if (isEditMode!!.value!!) {
            onCheckSong(songViewModel)
            return
        }
        // Play pages start the whole current list at the tapped song; other page types pass the
        // tap to onSelectExample.
        if (songPageType == SONG_TYPE_PLAY) {
            play(songs.value!!.list!!, songViewModel.songData.value!!)
        } else {
            onSelectExample(songViewModel)
        }
    }

    /**
     * Empty hook that subclasses override for non-play page types.
     */
    open fun onSelectExample(songViewModel: SongViewModel?) {}

    var editNameDialog: SongActionFragment? = null
    @JvmField var homeSongViewModel: SongViewModel? = null
    /**
     * Requires login, then a song with isOffline true, then a network connection, before asking
     * MusicRepository to change the like state. The UI update arrives later through the
     * SongLikeEvent handled in onEvent.
     */
    open fun onLikeSong(songViewModel: SongViewModel, isLike: Boolean, source: String) {
        if (!User.isLogin()) {
            OneKeyLoginHelper.startLogin(requireActivity(), "", ReadSongsIndexFunction.INSTANCE)
            return
        }
        if (!songViewModel.isOffline.value!!) {
            ToastUtils.showToastSafe(activity, getString(R.string.song_offline))
            return
        }
        var isConnection = false
        activity!!.applicationContext?.let { ctx ->
            val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // On Android Q and later, a network counts as connected only if its capabilities
            // include a cellular, Wi-Fi or ethernet transport. Older versions use
            // NetworkInfo.isConnected, and any exception counts as offline.
            isConnection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val network = cm.activeNetwork
                val capabilities = cm.getNetworkCapabilities(network)
                capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            } else {
                try {
                    @Suppress("DEPRECATION")
                    val activeNetwork = cm.activeNetworkInfo
                    activeNetwork != null && activeNetwork.isConnected()
                } catch (e: Exception) {
                    false
                }
            }
        }
        if (!isConnection) {
            ToastUtils.showToastSafe(activity, getString(R.string.play_http_error))
            return
        }
        MusicRepository.instance
            .onLike(songViewModel.songData.value!!, isLike)
    }

    /**
     * Uses the same offline and double-tap guards as onSelectSong before opening the action sheet.
     */
    fun onMoreAction(songViewModel: SongViewModel) {
        if (!songViewModel.isOffline.value!!) {
            ToastUtils.showToastSafe(activity, getString(R.string.song_offline))
            return
        }
        if (RepeatClick.isFastDoubleClick()) {
            return
        }
        showBottomDialog(songViewModel)
    }

    /**
     * Only one sheet exists at a time: editNameDialog stays non-null until the sheet's onDismiss
     * clears it, and calls made meanwhile return early.
     */
    fun showBottomDialog(songViewModel: SongViewModel) {
        if (editNameDialog != null) {
            return
        }
        val xx = activity!!.supportFragmentManager
        editNameDialog = SongActionFragment(object : SongsActionHandler(this@SongsFragment) {
            override fun onLike() {
                if (!User.isLogin()) {
                    OneKeyLoginHelper.startLogin(context, "", IgnoreBooleanFunction.INSTANCE)
                } else {
                    onLikeSong(
                        songViewModel,
                        !songViewModel.isLiked.value!!,
                        "1"
                    )
                }
                editNameDialog!!.dismiss()
            }

            override fun onClose() {
                editNameDialog!!.dismiss()
            }

            override fun onDismiss() {
                editNameDialog = null
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            override fun onDownload() {
                if (ContextCompat.checkSelfPermission(
                        context!!,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_DENIED
                ) {
                    DialogAlterHelper.showSingleButtonDialog(
                        activity,
                        "我的下载需要开启存储权限",
                        AppSettingsClickListener(this)
                    )
                    return
                }
                //如果已下载就直接无反应
                if (DownloaderService.isDownloaded(
                        activity,
                        songViewModel.songData.value,
                        User.getUserId()
                    )
                ) {
                    return
                }
                val songData = songViewModel.songData.value
                val tempPage = currentPage
                val downloadRecord = GsonUtil.fromJson(GsonUtil.toJson(songData), Song2::class.java)
                downloadRecord.typeId = "/music/my/download/"
                downloadRecord.page = tempPage
                ClientHolder.client?.insert(downloadRecord)
                // If the downloader is not bound yet, binding starts and SongDownloadFunctor
                // finishes the download once the service connects.
                if (downloader != null) {
                    downloader!!.downloadSong(songViewModel.songData.value, User.getUserId())
                    ToastUtils.showToast(activity, getString(R.string.toast_download))
                } else {
                    startDownloadBindingService(SongDownloadFunctor(this, songViewModel))
                }
                editNameDialog!!.dismiss()
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            override fun onNextSong() {
                val songPlaying = player
                if (songPlaying != null) {
                    songPlaying.insertSongToNext(
                        songViewModel.songData.value,
                        User.getUserId()
                    )
                    ToastUtils.showToastDefault(requireActivity(), "已加入播放列表")
                } else {
                    startPlayerBindingService(
                        SongAddToNextFunctor(
                            this,
                            songViewModel
                        )
                    )
                }
                editNameDialog!!.dismiss()
            }

            override fun onShare() {
                if (!User.isLogin()) {
                    OneKeyLoginHelper.startLogin(context, "", DiscardBooleanFunction.INSTANCE)
                    return
                }
                editNameDialog!!.dismiss()
            }

            override fun onDelete() {
                ToastUtils.showLeftToast(context, "删除啥啊")
                editNameDialog!!.dismiss()
            }

            override fun onSearch() {
                val song = songViewModel.songData.value
                editNameDialog!!.dismiss()
            }
        }, songViewModel, player)
        editNameDialog!!.show(xx, "fragment_bottom_dialog")
    }

    /**
     * Registers for EventBus here and unregisters in onDestroy, so like events arrive for the
     * fragment's whole life. The arguments written by newInstance set the page type and
     * currentType. The empty-list title depends on the page type.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        vm =
            ViewModelProvider(this)[SongsFragmentViewModel::class.java]
        dataSource = MutableLiveData()
        notifyItemReloadBySongIndex = MutableLiveData(-1)
        notifyItemOfflineBySongIndex = MutableLiveData(-1)
        isEditMode = MutableLiveData(false)
        selectedMap = HashMap()
        if (arguments != null) {
            if (requireArguments().containsKey("pageType")) {
                songPageType = requireArguments().getInt("pageType")
            }
            if (requireArguments().containsKey("currentType")) {
                currentType = requireArguments().getInt("currentType")
            }
            emptyTitle = if (songPageType == DEFAULT_SONG_TYPE) {
                "暂无该类型歌曲哦～"
            } else {
                "暂无该类型朗诵哦～"
            }
        }

    }

    /**
     * All observers use viewLifecycleOwner, so they stop when the view is destroyed even though
     * the fragment may live on.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentSongsBinding = ModuleMusicFragmentSongsBinding.inflate(inflater, container, false)
        initRecyclerView()
        vm!!.configurration.observe(viewLifecycleOwner, SongsConfigObserver(this))
        dataSource!!.observe(viewLifecycleOwner, EmptyDataSourceObserver(this))
        vm!!.emptyMode.observe(viewLifecycleOwner, EmptyModeObserver(this))
        notifyItemReloadBySongIndex!!.observe(viewLifecycleOwner, SongIndexObserver(this))
        notifyItemOfflineBySongIndex!!.observe(viewLifecycleOwner, SongsOfflineIndexObserver(this))
        // LiveData delivers the current value on first observe, so this also runs once with false.
        // Every toggle clears the selection, rebinds the rows, and shows the select-all bar only
        // if canEdit() allows it.
        isEditMode!!.observe(viewLifecycleOwner) { aBoolean: Boolean ->
            selectedMap.clear()
            recyclerViewAdapter?.update()
            fragmentSongsBinding!!.layoutSelectAll.visibility =
                if (aBoolean && canEdit()) View.VISIBLE else View.GONE
            checkIfAllItemsAreChecked()
        }

        fragmentSongsBinding!!.checkAllCheckbox.setOnClickListener(
            CheckAllClickListener(
                this
            )
        )
        fragmentSongsBinding!!.cancelEditButton.setOnClickListener(
            CancelEditClickListener(
                this
            )
        )

        return fragmentSongsBinding!!.root
    }

    /**
     * Clears player, downloader and their connections after unbinding so a later bind starts fresh.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (servicePlayerConnection != null) {
            requireContext().unbindService(servicePlayerConnection!!)
            player = null
            servicePlayerConnection = null
        }
        if (serviceDownloadConnection != null) {
            requireContext().unbindService(serviceDownloadConnection!!)
            downloader = null
            serviceDownloadConnection = null
        }
        // Unregistering after unbinding keeps like events arriving until the end.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SongLikeEvent) {
        val list = songs.value?.list ?: return
        for (index in 0 until list.size) {
            val song = list[index]
            if (song.musicId == event.song.musicId) {
                song.setLike(event.song.isLike)
                notifyItemReloadBySongIndex!!.value = index
                break
            }
        }
    }

    @CallSuper
    open fun loadData(position: Int, limit: Int) {
        if (isLoading) return
        isLoading = true
        if (dataSource!!.value != null) {
            dataSource!!.value!!
                .onNeedLoadData(
                    position,
                    limit,
                    SongsLoadCallback(this, limit, position),
                    songPageType == SONG_TYPE_ID
                )
        } else {
            isLoading = false
        }
    }

    /**
     * Binds both services on every start. The functors given here handle the connection result
     * when no user action is waiting on it.
     */
    override fun onStart() {
        super.onStart()
        startPlayerBindingService(ReadSongsIndexFunctor.INSTANCE)
        startDownloadBindingService(DiscardBooleanFunctor.INSTANCE)
    }

    /**
     * Refreshes at most one remembered row, and only once an adapter exists.
     */
    override fun onResume() {
        super.onResume()
        if (adClickPosition != -1) {
            if (recyclerViewAdapter != null) {
                recyclerViewAdapter!!.notifyItemChanged(adClickPosition)
                adClickPosition = -1
            }
        }
    }

    /**
     * A connection with no downloader means a pending or lost bind, so it is dropped and bound
     * again. If a connection and a downloader both exist, nothing happens and the callback is not
     * called.
     */
    fun startDownloadBindingService(callback: GenericCompact.Functor<Boolean, Void>) {
        if (downloader == null && serviceDownloadConnection != null) {
            activity!!.unbindService(serviceDownloadConnection!!)
            serviceDownloadConnection = null
        }
        val serviceIntent = Intent(context, DownloaderService::class.java)
        if (serviceDownloadConnection == null) {
            serviceDownloadConnection = object : ServiceConnection {
                @RequiresApi(api = Build.VERSION_CODES.N)
                override fun onServiceConnected(name: ComponentName, service: IBinder) {
                    // queryLocalInterface with the "downloader" descriptor returns the interface
                    // only for an in-process binder, so the service has to run in this process.
                    downloader =
                        service.queryLocalInterface("downloader") as IServiceDownloader?
                    callback.apply(true)
                }

                @RequiresApi(api = Build.VERSION_CODES.N)
                override fun onServiceDisconnected(name: ComponentName) {
                    callback.apply(false)
                    // After a disconnect, the cleared fields make the next call bind again.
                    serviceDownloadConnection = null
                    downloader = null
                }
            }
            requireContext().bindService(
                serviceIntent,
                serviceDownloadConnection!!,
                Context.BIND_AUTO_CREATE
            )
        }
    }

    /**
     * Same rebind rule as the downloader, but with a live connection the callback runs immediately
     * with true. play relies on this path when it needs a player.
     */
    fun startPlayerBindingService(callback: GenericCompact.Functor<Boolean, Void>) {
        if (player == null && servicePlayerConnection != null) {
            activity!!.unbindService(servicePlayerConnection!!)
            servicePlayerConnection = null
        }
        val serviceIntent = Intent(context, PlaybackService::class.java)
        if (servicePlayerConnection != null) {
            callback.apply(true)
        } else if (servicePlayerConnection == null) {
            servicePlayerConnection = object : SongsPlayerConnection(this@SongsFragment) {
                @RequiresApi(api = Build.VERSION_CODES.N)
                override fun onServiceConnected(name: ComponentName, service: IBinder) {
                    player = service.queryLocalInterface("player") as IServicePlayer?
                    player!!.currentPlayingKey.observe(viewLifecycleOwner, SongsMatchObserver(this))
                    callback.apply(true)
                }

                @RequiresApi(api = Build.VERSION_CODES.N)
                override fun onServiceDisconnected(name: ComponentName) {
                    callback.apply(false)
                    servicePlayerConnection = null
                    player = null
                }
            }
            requireContext().bindService(
                serviceIntent,
                servicePlayerConnection!!,
                Context.BIND_AUTO_CREATE
            )
        }
    }

    /**
     * The play-all button reuses homeSongViewModel, the view model last bound at song position 0,
     * so it does nothing until that row has been bound.
     */
    open fun initRecyclerView() {
        fragmentSongsBinding!!.llPlayAll.setOnClickListener {
            homeSongViewModel?.let {
                onSelectSong(
                    it
                )
            }
        }
        recyclerViewAdapter = SongAdapter()
        fragmentSongsBinding!!.songsRecyclerview.adapter = recyclerViewAdapter
        songs.observe(viewLifecycleOwner, SongsAdapterUpdateObserver(this))
    }

    /**
     * Does nothing if the activity is invalid. With songs on screen it only refreshes the row at
     * index list-size, which is the load-more row in non-NONE modes. Otherwise it puts an
     * HttpErrorFragment into cl_error; commitAllowingStateLoss lets this run after state is saved.
     */
    open fun updateHttpErrorView(
        message: String,
        errorCode: Int,
        isHttpError: Boolean
    ) {

        if (ActivityHelper.isInvalidActivity(activity)) {
            return
        }
        if (songs.value != null && !CollectionUtils.isEmpty(songs.value!!.list)) {
            recyclerViewAdapter?.let {
                it.notifyItemChanged(songs.value!!.list!!.size)
                return
            }
        }
        childFragmentManager.beginTransaction()
            .replace(
                R.id.cl_error,
                HttpErrorFragment(
                    message,
                    errorCode,
                    this
                )
            ).commitAllowingStateLoss()
        fragmentSongsBinding!!.clError.visibility = if (isHttpError) View.VISIBLE else View.GONE
    }

    /**
     * Songs with an empty musicId are skipped, and index is the target's position in the filtered
     * list. For example, [A, "", B] with song B gives musics [A, B] and index 1. If the target is
     * missing, index is 0; if it appears more than once, the last match wins.
     */
    fun play(list: List<Song>, song: Song) {
        if (isStarting) return
        val musics =
            ArrayList<Song>()
        var index = 0
        for (j in list.indices) {
            if (!TextUtils.isEmpty(list[j].musicId)) {
                musics.add(list[j])
                if (musics[musics.size - 1].musicId == song.musicId) {
                    index = musics.size - 1
                }
            }
        }
        val startFunctor: GenericCompact.Functor<Boolean, Void> =
            PlayListStartFunctor(
                this,
                isInsertMode,
                song,
                musics,
                index
            )
        // With a bound player the start runs now. Otherwise isStarting blocks further play calls
        // while binding.
        if (player != null) {
            startFunctor.apply(true)
        } else {
            isStarting = true
            startPlayerBindingService(startFunctor)
        }
    }

    inner class SongAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            super.onViewDetachedFromWindow(holder)
        }

        /**
         * The else branch also covers load-more rows. Positions past the song list reach the
         * ITEM_LOAD_MORE check.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder.itemViewType) {
                ITEM_TOP -> {
                    (holder as EmptyTopViewHolder).titleTextView.text = this@SongsFragment.emptyTitle
                }
                ITEM_SEC_TITLE -> (holder as SectionTitleViewHolder).titleTextView.text =
                    if (songPageType == SONG_TYPE_PLAY) {
                        "热门歌曲推荐"
                    } else {
                        "热门朗诵推荐"
                    }
                else -> {
                    val songPosition = getRealIndex(position)
                    if (songPosition < songs.value!!.list!!.size) {
                        val song = songs.value!!.list!![songPosition]
                        val songViewHolder = holder as SongItemViewHolder
                        songViewHolder.songViewModel.setSong(song)
                        // The row is marked playing only when a player is bound and its current
                        // key equals this musicId.
                        songViewHolder.songViewModel.isPlaying.value =
                            player != null && player!!.currentPlayingKey.value != null && player!!.currentPlayingKey.value == song.musicId
                        if (songViewHolder.songViewModel.isPlaying.value!!) {
                            lastPlaying = songPosition
                        }
                        songViewHolder.songViewModel.setKeyword(
                            keyword,
                            ContextCompat.getColor(requireContext(), R.color.ui_text_orange_FF7D41)
                        )
                        // Selection checkboxes appear only outside NONE mode.
                        songViewHolder.songViewModel.isEditMode.value =
                            isEditMode!!.value!! && this@SongsFragment.vm!!.emptyMode.value!! != NONE
                        songViewHolder.songViewModel.hideLikeButton.value =
                            vm!!.configurration.value!!.hideLikedButton!! && this@SongsFragment.vm!!.emptyMode.value == CONTENT
                        songViewHolder.songViewModel.index.value = songPosition
                        songViewHolder.songViewModel.toDelete.value =
                            selectedMap[song.musicId] != null
                        songViewHolder.imageButton.isSelected =
                            songViewHolder.songViewModel.isLiked.value ?: false
                        // Holders are recycled, so this holds whichever view model last bound song
                        // 0.
                        if (songPosition == 0) {
                            homeSongViewModel = songViewHolder.songViewModel
                        }
                    } else if (holder.getItemViewType() == ITEM_LOAD_MORE) {
                        val holderLoadMore = holder as LoadMoreViewHolder
                        holderLoadMore.tv.text =
                            getText(if (!isLoadFinished) R.string.load_finished else R.string.load_more)
                        // Binding the load-more row is what requests the next page: with
                        // isLoadFinished true, NextPageRunnable is posted after 200 ms when
                        // cacheData has items and at once when it is empty.
                        holderLoadMore.img.visibility = if (!isLoadFinished) View.GONE else View.VISIBLE
                        if (!isLoadFinished) {
                            holderLoadMore.img.clearAnimation()
                        } else {
                            val animation = AnimationUtils.loadAnimation(
                                activity,
                                R.anim.toast_loading
                            )
                            holderLoadMore.img.startAnimation(animation)
                            handler!!.postDelayed(
                                NextPageRunnable(this@SongsFragment),
                                if (cacheData.list!!.size > 0) 200L else 0L
                            )
                        }
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(this@SongsFragment.context)
            return when (viewType) {
                ITEM_TOP -> {
                    val top = inflater.inflate(
                        R.layout.module_music_empty_list_top_layout,
                        parent,
                        false
                    )
                    EmptyTopViewHolder(top)
                }
                ITEM_LOAD_MORE -> {
                    val load = inflater.inflate(
                        R.layout.module_music_load_more_layout,
                        parent,
                        false
                    )
                    LoadMoreViewHolder(
                        load
                    )
                }
                ITEM_SEC_TITLE -> {
                    val sec = inflater.inflate(
                        R.layout.module_music_section_title_layout,
                        parent,
                        false
                    )
                    SectionTitleViewHolder(sec)
                }
                else -> {
                    val binding: ModuleMusicSongItemLayoutBinding =
                        DataBindingUtil.inflate(
                            inflater,
                            R.layout.module_music_song_item_layout,
                            parent,
                            false
                        )
                    val holder = SongItemViewHolder(
                        binding.root,
                        binding
                    )
                    // Song rows observe their LiveData with the activity as lifecycle owner, not
                    // with the fragment's view.
                    binding.lifecycleOwner = activity
                    holder
                }
            }
        }

        /**
         * Example counts: songs null in NONE mode gives 2 rows. NONE mode with 5 songs gives 7.
         * Another mode with showLoadMore and 20 songs at pageSize 20 gives 21. The same with 19
         * songs gives 19.
         */
        override fun getItemCount(): Int {
            return if (songs.value == null) {
                if (vm!!.emptyMode.value!! == NONE) EMPTY_COUNT else 0
            } else {
                if (vm!!.emptyMode.value!! == NONE) {
                    songs.value!!.list!!.size + EMPTY_COUNT
                } else {
                    if (vm!!.configurration.value!!.showLoadMore!!) {
                        songs.value!!.list!!.size + if (songs.value!!.list!!.size > pageSize - 1) 1 else 0
                    } else {
                        songs.value!!.list!!.size
                    }
                }
            }
        }

        /**
         * NONE mode uses rows 0 and 1 for the header rows. Other modes show songs until the list
         * ends, then the load-more row; songs must be non-null there.
         */
        override fun getItemViewType(position: Int): Int {
            return if (vm!!.emptyMode.value!! == NONE) {
                when (position) {
                    0 -> ITEM_TOP
                    1 -> ITEM_SEC_TITLE
                    else -> ITEM_SONG
                }
            } else {
                if (position >= songs.value!!.list!!.size) {
                    ITEM_LOAD_MORE
                } else {
                    ITEM_SONG
                }
            }
        }

        /**
         * Rebinds every row, which is needed when selection or edit mode changes many rows at
         * once.
         */
        fun update() {
            notifyDataSetChanged()
        }
    }

    /**
     * Retry from HttpErrorFragment: hides the error view and switches emptyMode to CONTENT.
     */
    override fun onUpdate() {
        updateHttpErrorView("", 0, false)
        vm!!.emptyMode.value = CONTENT
    }

    private val firstPage = 1

    /**
     * Open so subclasses can supply a different list; the adapter and selection logic read through
     * this getter.
     */
    open val songs: MutableLiveData<APIListData<Song>>
        get() = vm!!.songs

    /**
     * NONE and CONTENT are emptyMode values, and ITEM_* are adapter view types. EMPTY_COUNT is the
     * number of header rows in NONE mode.
     */
    companion object {
        const val SONG_TYPE_PLAY = 0
        private const val SONG_TYPE_ID = 1
        const val DEFAULT_SONG_TYPE = 0

        private const val NONE = 0
        private const val CONTENT = 2

        private const val ITEM_TOP = 2
        private const val ITEM_LOAD_MORE = 1
        private const val ITEM_SEC_TITLE = 3
        private const val ITEM_SONG = 0

        private const val EMPTY_COUNT = 2

        @JvmStatic
        fun newInstance(): SongsFragment {
            return newInstance(0, 0)
        }

        /**
         * Stores the two values under the keys onCreate reads back.
         */
        @JvmStatic
        fun newInstance(pageType: Int, currentType: Int): SongsFragment {
            val fragment = SongsFragment()
            val bundle = Bundle()
            bundle.putInt("pageType", pageType)
            bundle.putInt("currentType", currentType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Observes the repository's default song data on the view lifecycle, so it must be called
     * after onCreateView.
     */
    fun loadDefaultForEmpty() {
        MusicRepository.instance.defaultSongData.observe(
            viewLifecycleOwner,
            DefaultSongDataObserver(this)
        )
    }

}
