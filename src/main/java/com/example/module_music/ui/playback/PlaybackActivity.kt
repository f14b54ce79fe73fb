/*
 * Runs the now-playing screen. It binds to a playback service and a downloader service, copies the
 * player's state into PlaybackViewModel LiveData that the layout binds to, and keeps a cover
 * pager, scrolling lyrics, a like/download state and a coin-progress widget in step with that
 * state. onCreate injects the routed arguments, then either binds the player through setup() (no
 * musicId) or fetches one song's details. Once the player connects, initPlayer and setupPlayer
 * register observers: the combined playing list flows through update() into the song LiveData,
 * whose observer rebuilds the pager, starts background lyric parsing and refreshes the progress.
 * While playing, a one-second Timer posts progress, lyric and coin updates to the main thread, and
 * EventBus delivers like and download events between onStart and onStop.
 */
package com.example.module_music.ui.playback

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.example.base.base.User
import com.example.base.utils.ActivityHelper
import com.example.base.utils.DialogAlterHelper
import com.example.base.utils.GenericCompact
import com.example.base.utils.TimeLineFormatter
import com.example.commponent.ui.common.DragCoinsCountFragment
import com.example.commponent_file.download.DownloaderService
import com.example.commponent_file.download.IServiceDownloader
import com.example.commponent_play.callback.IServicePlayer
import com.example.commponent_play.player.PlaybackService
import com.example.http.api.ResponseResult
import com.example.module_music.R
import com.example.module_music.databinding.ModuleMusicActivityPlaybackBinding
import com.example.module_music.databinding.ModuleMusicPlayListDialogBinding
import com.example.module_music.databinding.ModuleMusicPlayListDialogItemBinding
import com.example.module_music.repository.MusicRepository
import com.example.module_music.repository.remote.MusicAPI
import com.example.module_music.repository.remote.SongAPI
import com.example.module_music.ui.lyric.Lrc
import com.example.module_music.ui.lyric.LrcHelper
import com.example.module_music.ui.song.SongViewModel
import com.belrotix.bean.api.TaskVO
import com.belrotix.bean.events.SongDownloadEvent
import com.belrotix.bean.events.SongLikeEvent
import com.belrotix.bean.song.Song
import com.belrotix.task.repository.TaskRepository
import com.blur.library.BlurBuilder
import tracker.view.click.monitor.TouchMonitor
import app.toast.ToastUtils
import app.error.ErrorType
import app.listener.ErrorListener
import app.net.RetrofitFactory
import com.common.base.ui.drag.CoinsUpdateListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executors

@Route(path = "/music/home/")
class PlaybackActivity : AppCompatActivity() {

    /**
     * Created in onCreate through ViewModelProvider; its LiveData feeds the data-bound layout and
     * the playlist popup.
     */
    var playbackViewModel: PlaybackViewModel? = null
    var binding: ModuleMusicActivityPlaybackBinding? = null
    var dialogDatabinding: ModuleMusicPlayListDialogBinding? = null
    /**
     * Holds the most recent progress runnable; each updateProgress call replaces it and posts it
     * once, with no delay.
     */
    private var runnable: Runnable? = null
    /**
     * Pager index that was last selected. onPageSelected compares the new position with it to
     * choose next or prev, and the song observer resets it from player.index.
     */
    private var nowPageSelected: Int = 0
    /**
     * True while the user drags the seek bar, so the progress runnable skips its updates and does
     * not move the thumb under the finger.
     */
    private var isSeeking: Boolean = false
    var player: IServicePlayer? = null
    /**
     * A non-null value means a bind to the playback service was requested; onDestroy unbinds it.
     */
    private var servicePlayerConnection: ServiceConnection? = null
    /**
     * A non-null value means a bind to the downloader service was requested; it is cleared on
     * disconnect so initDownload can bind again.
     */
    private var serviceDownloadConnection: ServiceConnection? = null
    var downloader: IServiceDownloader? = null
    /**
     * Non-null only while the tick timer runs; startTimer returns early while it is set.
     */
    private var progressTimer: Timer? = null
    /**
     * Injected route argument. When it is empty, the screen binds the player; otherwise loadData
     * fetches this one song.
     */
    @Autowired
    @JvmField
    var musicId: String? = null
    /**
     * Injected route argument, passed to TaskRepository.getTask in onCreate.
     */
    @Autowired
    @JvmField
    var taskId: Int? = 0
    /**
     * A null task hides the coin widget in updateCoins and makes startCountCoins return early.
     */
    private var task: TaskVO? = null
    /**
     * updateCoins decrements it once per tick while it is zero or more, so it stops at -1.
     */
    private var showPlusCount : Long = 0L
    /**
     * Incremented on the Timer thread once per tick.
     */
    private var timerCount: Long = 0L
    /**
     * Built once per activity from the MusicAPI host and used by loadData to fetch song details.
     */
    private val songAPI: SongAPI = RetrofitFactory
            .create(MusicAPI().host())
            .create(SongAPI::class.java)

    /**
     * Main-looper handler. Timer ticks and lyric-parse results are posted through it so that views
     * are touched only on the UI thread.
     */
    private var uiThreadHandler: Handler? = Handler(Looper.getMainLooper())

    /**
     * Non-null only while the playlist popup is open. The song-list observer and update() refresh
     * it, and dismissing the popup clears it.
     */
    var dialogAdapter: RecyclerView.Adapter<*>? = null
    /**
     * Set only when parsing yields timed sentences; it stays null for missing or untimed lyrics.
     */
    private var parsedLyric: Lrc? = null
    /**
     * Index of the lyric sentence currently reached. The progress runnable looks one sentence
     * ahead of it, and a seek or new lyrics reset it to 0.
     */
    private var currentLyricIndex: Int = 0
    private var isFirst = true
    /**
     * Five worker threads used for lyric parsing; shut down in onDestroy.
     */
    private val cachedThreadPool = Executors.newFixedThreadPool(5)

    /**
     * Decoded default background resource; recrcleImg recycles it and sets it to null.
     */
    var mBitmapDefault: Bitmap? = null
    private var shareRunnable: String? = null


    /**
     * Weak reference to the last blurred background, so the bitmap can be collected once no view
     * holds it.
     */
    private var mBitmap: WeakReference<Bitmap>? = null
    private var dragCoinsCountFragment: DragCoinsCountFragment? = null



    /**
     * Resumes the coin animator only for a logged-in user; setupPlayer calls it after
     * startCountCoins when playback starts.
     */
    fun dragCoinsCountResume() {
        if (User.isLogin()) {
            dragCoinsCountFragment?.getEnterAnimator()?.resume()
        }
    }


    /**
     * Creates the coin progress animation once and afterwards only pauses or resumes it. The
     * fragment's lastUpdateTime set to 5 marks that an animator has been created. If the mark is
     * set and an animator exists, the animator is matched to the play state and the method
     * returns. Otherwise a new animator counts 0 to 100 every 5000 ms, repeats without end and
     * drives circleProgressView through CoinsUpdateListener.
     */
    fun startCountCoins() {

        val fragment = dragCoinsCountFragment
        val taskVO = task
        if (fragment == null || taskVO == null) {
            return
        }
        fragment.getDataBinding().plusText.text = "+1"

        val player = player
        // isPause is true only when a player is bound and not playing; with no player the
        // animation is treated as running.
        val isPause = if (player != null) {
            !player.isPlaying()
        } else {
            false
        }

        fragment?.let {

            if (it.lastUpdateTime  == 5L ) {
                if (it.getEnterAnimator() != null) {
                    if (isPause) {
                        it.getEnterAnimator()?.pause()
                    }else{
                        it.getEnterAnimator()?.resume()
                    }

                    return
                }
            }else
            {
                fragment.lastUpdateTime = 5
            }


            // Fixed at 5 seconds, so the check below passes and the animator is built.
            val duration = 5L
            if (duration != 0L) {
                val target = fragment.getDataBinding().circleProgressView
            if (it.getEnterAnimator() != null) {
                // Cancels and detaches the old animator first, so that two animators do not both
                // write to the same progress view.
                it.getEnterAnimator()!!.cancel()
                it.setEnterAnimator(null)
            }
                // Resets the widget offsets before the new animator starts.
                it.offsetX = 0
                 it.offsetY = 0
            // 1000 * 5 = 5000 ms for each 0 to 100 cycle, repeated without end by the next line.
            val duration1 = ValueAnimator.ofInt(0, 100).setDuration(1000 * duration)
                duration1.repeatCount = ValueAnimator.INFINITE
                it.setEnterAnimator(duration1)
                it.getEnterAnimator()!!.currentPlayTime = 0
                it.getEnterAnimator()!!.addUpdateListener(CoinsUpdateListener(  target, it))

                it.getEnterAnimator()!!.start()

                // Starting and then pausing holds the new animator at play time 0 until playback
                // resumes.
                if (isPause){
                        it.getEnterAnimator()!!.pause()
                }
            }
        }

    }







    private fun checkIfShowFreshmanDialog() {





    }

    /**
     * Runs at construction, before ARouter.inject in onCreate, so injected values replace these
     * defaults.
     */
    init {
        isFirst = true
        taskId = 0
    }

    private fun init() {


        checkIfShowFreshmanDialog()
    }

    /**
     * Blurs the given bitmap with FAST_BLUR, radius 50 and scale 1, and shows the result in ivBg.
     * A null or recycled input produces no new blur, so the previous weak reference is reused; if
     * that bitmap has already been collected, get() returns null and ivBg is cleared.
     */
    fun setDefaultImg(bitmap: Bitmap?) {
        val bmp = bitmap?.let { bitmap ->
            if (bitmap.isRecycled)  null else
            // 快速模糊
            BlurBuilder.with(this).source(bitmap).radius(50).scale(1).mode(BlurBuilder.Mode.FAST_BLUR).build()
        }
        if (bmp != null) {
            mBitmap= WeakReference(bmp)
        }
        mBitmap?.let {
            binding?.ivBg?.setImageBitmap(it.get())
        }
    }
    /**
     * recrcleImg sets mBitmapDefault to null first, so the resource is decoded and blurred again
     * on every call.
     */
    private fun initDefaultImg() {
        recrcleImg()
        if (mBitmapDefault == null) {
            mBitmapDefault = BitmapFactory.decodeResource(this.resources, R.mipmap.ic_lite_bg)
            setDefaultImg(mBitmapDefault)
        }
    }

    /**
     * Binds the ViewModel and the event handler. The next-song functor shows a toast only when a
     * bound player reports no next song. With no player, `player?.hasNext() == false` compares
     * null with false, which is false, so it calls player?.next(), which does nothing.
     */
    private fun setupBindings() {
        binding?.playbackViewModel = playbackViewModel
        val nextSong = GenericCompact.Functor<Void?, Void?> {
            if (player?.hasNext() == false) {
                ToastUtils.showToast(this, "已经到达最后一首")
            } else {
                player?.next()
            }
            null
        }
        binding?.playbackUIEventHandler = PlaybackActivityEventHandler(this, nextSong)
        binding?.lifecycleOwner = this
    }

    /**
     * Binds the downloader service only when there is no connection or no downloader; a stale
     * connection is unbound first. The callback gets true only after
     * queryLocalInterface("downloader") returns an interface. On disconnect it gets false, and
     * both fields are cleared so the next call binds again.
     */
    private fun initDownload( callback: GenericCompact.Functor<Boolean, Void>?) {
        if (serviceDownloadConnection == null || downloader == null) {

            if (serviceDownloadConnection != null) {
                unbindService(serviceDownloadConnection!!)
                serviceDownloadConnection = null
            }

            val intent = Intent(this, DownloaderService::class.java)

            serviceDownloadConnection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName, service: IBinder) {
                    downloader = service.queryLocalInterface("downloader") as IServiceDownloader?
                    if (null == downloader) {
                        return
                    }
                    if (callback != null) {
                        callback.apply(true)
                    }
                }

                override fun onServiceDisconnected(name: ComponentName) {
                    if (callback != null) {

                        callback.apply(false)
                    }
                    serviceDownloadConnection = null
                    downloader = null
                }
            }

            //启动 Service
            bindService(intent, serviceDownloadConnection!!, AppCompatActivity.BIND_AUTO_CREATE)


        }
    }

    /**
     * Stores the player in this activity and in the ViewModel, then registers three reactions.
     * Repeat mode maps to an icon and two labels: single loop, random, or ordered for every other
     * value. A changed song list refreshes the open playlist popup. A SourceError shows a toast;
     * other error types are ignored here.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initPlayer( player: IServicePlayer) {
        this.player = player
        playbackViewModel?.player?.value=player
        this.player?.repeatModeLiveData?.observe(this, Observer<IServicePlayer.RepeatMode> { repeatMode ->
            when (repeatMode) {
                IServicePlayer.RepeatMode.REPEAT_MODE_SINGLE_LOOP -> {
                    binding?.ivRepeatBtn?.setImageResource(R.mipmap.ic_home_play_single)
                    playbackViewModel?.repeatModeString?.value = resources.getString(R.string.single_mode)
                   playbackViewModel?.repeatModeLiteString?.value = resources.getString(R.string.single_mode_lite)
                }
                IServicePlayer.RepeatMode.REPEAT_MODE_RANDOM -> {
                    binding?.ivRepeatBtn?.setImageResource(R.mipmap.ic_home_play_random)
                    playbackViewModel?.repeatModeString?.value = resources.getString(R.string.random_mode)
                    playbackViewModel?.repeatModeLiteString?.value = resources.getString(R.string.random_mode_lite)
                }
                else -> {
                    binding?.ivRepeatBtn?.setImageResource(R.mipmap.ic_home_play_order)
                    playbackViewModel?.repeatModeString?.value = resources.getString(R.string.by_order_mode)
                    playbackViewModel?.repeatModeLiteString?.value = resources.getString(R.string.by_order_mode_lite)
                }
            }
        })



        this.player?.songListLiveData?.observe(this, Observer {
            dialogAdapter?.notifyDataSetChanged()
        })
        this.player?.setPlayerExceptionCallBack(ErrorListener { type, errorMsg ->
            if (type === ErrorType.SourceError) {
                ToastUtils.showToastSafe(this@PlaybackActivity,
                        "当前歌曲暂无音源，将自动为您切换到下一首")
            }
        })
    }

    /**
     * Builds a new pager adapter from a snapshot of the current song list, using an empty list if
     * there is none. Swiping from page 2 to 3 calls next(), swiping from 3 to 2 calls prev(), and
     * reselecting the same page does nothing.
     */
    private fun initViewPage() {
        val songList = (player?.songListLiveData?.value ?: ArrayList())
        val songListSize = songList.size
        val vpCover = binding?.vpCover
        vpCover?.adapter = PlaybackPagerAdapter(songList,songListSize,supportFragmentManager)

        binding?.vpCover?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                if(position > nowPageSelected){
                    player?.next()
                } else if(position < nowPageSelected){
                    player?.prev()
                }
                nowPageSelected = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Because nowPageSelected was just set to this index, any onPageSelected fired here sees
        // an equal position and does not skip tracks.
        binding?.vpCover?.currentItem = nowPageSelected
    }

    /**
     * Starts the repository's default list at index 0 for the current user, but only if nothing is
     * playing (null or empty key) when the data arrives. The observer is registered before the
     * load with argument 1 is triggered.
     */
    private fun loadDefaultForEmpty() {
        MusicRepository.instance.detailDefaultSongData.observe(this, Observer { dataResult ->
            if ((player?.currentPlayingKey?.value == null || player?.currentPlayingKey?.value == "")) {
                player?.startPlayList(dataResult.list, 0, User.getUserId())
            }
        })
        MusicRepository.instance.loadDefaultForEmpty(1)
    }

      /**
       * After recycling, the field is null, so the next initDefaultImg decodes the resource again.
       */
      fun recrcleImg() {
        mBitmapDefault?.recycle()
        mBitmapDefault = null
    }

    fun setDownloaded(stat: Boolean) {
        binding?.ivPlaybackDownload?.setImageResource(if (stat) R.mipmap.ic_home_play_downloaded else R.mipmap.ic_home_play_download)
        binding?.tvPlaybackDownload?.text = this.resources.getString(if (stat) R.string.downloaded else R.string.download)
    }

    /**
     * Does nothing until a player is bound. The runnable skips its work if the activity is invalid
     * or the user is seeking. Positions are in milliseconds and are divided by 1000 for the
     * formatter; 125000 ms gives 125 s. A duration that matches the stored value is not written
     * again.
     */
    private fun updateProgress() {
        val player = player ?: return

        runnable = Runnable {
            if (ActivityHelper.isInvalidActivity(this)) {
                return@Runnable
            }

            if (isSeeking) {
                return@Runnable
            }

            val progress = player.position
            playbackViewModel?.currentProgress?.value = progress
            playbackViewModel?.currentProgressString?.value = TimeLineFormatter.format(progress / 1000)

            val duration = player.duration
            val isChange = playbackViewModel?.durationLong != null && duration == playbackViewModel?.durationLong?.value
            if (!isChange) {
                playbackViewModel?.durationLong?.value = duration
                playbackViewModel?.durationString?.value = TimeLineFormatter.format(duration / 1000)
            }

            // Lyric stepping needs both a non-empty lyric view and timed parsed lyrics.
            val noLyricData = binding?.lvCustom == null || binding!!.lvCustom!!.isLrcEmpty()
            if (noLyricData || this.parsedLyric == null) {
                return@Runnable
            }

            // Advances the lyric 100 ms early. With sentences at 0, 5000 and 9000 ms and index 0,
            // progress 4950 passes 4900, so the view updates and updateLyricIndex(4950, 1) keeps
            // index 0. At 5950 the index moves to 1.
            if (currentLyricIndex + 1 < (parsedLyric?.sentenceList?.size ?: 0)) {
                val itfirst = parsedLyric?.sentenceList?.get(currentLyricIndex + 1)
                if (itfirst != null && progress > itfirst.fromTime - 100) {
                    binding?.lvCustom?.updateTime(progress)

                    updateLyricIndex(progress, currentLyricIndex + 1)
                }
            }
        }
        uiThreadHandler?.post(runnable!!)
    }

    /**
     * Sets currentLyricIndex to the last sentence that starts at or before progress, scanning from
     * start. It begins at the last index and stops at the first later sentence, so if sentence
     * start is already later than progress, the result is start - 1.
     */
    private fun updateLyricIndex( progress: Long, start: Int) {
        if (null == this.parsedLyric) {
            return
        }

        currentLyricIndex = parsedLyric!!.sentenceList!!.size - 1
        val size = parsedLyric!!.sentenceList!!.size


        for (i in start until size) {
            if (progress < parsedLyric!!.sentenceList!![i].fromTime) {
                currentLyricIndex = i - 1
                break
            }
        }
    }

    /**
     * A null song empties the lyric view and shows the not-liked and not-downloaded state. A song
     * counts as liked only when isLike is 1. The download state is read for the current user
     * through DownloaderService.isDownloaded.
     */
    private fun updateLikeAndDownload( song: Song?) {
        if (song == null) {
            binding?.lvCustom?.setEmptyContent("")
        }

        val isLike = if (song == null) false else song.isLike == 1
        binding?.ivPlaybackLike?.setImageResource( if (isLike) R.mipmap.ic_home_play_like_on else R.mipmap.ic_home_play_like_off)
        binding?.tvPlaybackLike?.setText( if (isLike) R.string.liked else R.string.like)

        val downloaded = if (song == null) false else DownloaderService.isDownloaded(this, song, User.getUserId())
        playbackViewModel?.downloadString?.value = resources.getString( if (downloaded) R.string.downloaded else R.string.download)
        setDownloaded(downloaded)
    }

    /**
     * Cancels any running pointer animation before loading the start or stop asset, so the two
     * never overlap.
     */
    private fun startPointerAnimation(start: Boolean=true) {
        binding?.lavPointer?.cancelAnimation()
        binding?.lavPointer?.setAnimation( if (start) "pointer/start_data.json" else "pointer/sotp_data.json")
        binding?.lavPointer?.playAnimation()
    }

    /**
     * One Timer per play session: the first tick comes after 50 ms, then one every 1000 ms.
     * TimerTask runs on the timer's own thread, so progress and coin work is posted to the main
     * handler and skipped once the activity is invalid.
     */
    private fun startTimer() {
        if (progressTimer != null) {
            return
        }
        progressTimer = Timer()
        progressTimer?.schedule(object : TimerTask() {
            override fun run() {
                timerCount++
                uiThreadHandler?.post(Runnable{
                    if (ActivityHelper.isInvalidActivity(this@PlaybackActivity)) {
                        return@Runnable
                    }
                    updateProgress()

                    updateCoins()
                })
            }
        }, 50, 1000)
    }

    /**
     * A cancelled java.util.Timer cannot schedule more tasks, so the field is set to null and
     * startTimer creates a fresh timer next time.
     */
    private fun stopTimer() {
        if (progressTimer == null) {
            return
        }
        progressTimer!!.cancel()
        progressTimer = null
    }

    /**
     * Matches on the key code alone, so both the down and the up back event call finish() and
     * return false without passing the event on.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return false
        }

        return super.dispatchKeyEvent(event)
    }

    /**
     * Fetches song details asynchronously through Retrofit; a null id does nothing. A response is
     * dropped if the activity is already invalid or the body or its data is null. Otherwise the
     * song LiveData is set and the like and download state refreshed. Failures are ignored.
     */
    fun loadData( id: String?) {
        if (id == null) {
            return
        }

        songAPI.getMusicDetail(id)
                .enqueue(object : Callback<ResponseResult<Song>> {
                    override fun onResponse(call: Call<ResponseResult<Song>>, response: Response<ResponseResult<Song>>) {
                        if (ActivityHelper.isInvalidActivity(this@PlaybackActivity)) {
                            return
                        }
                        if (response.body() == null || response.body()?.getData() == null) {
                            return
                        }
                        val song = response.body()?.getData()
                        playbackViewModel?.song?.value=song
                        if (song == null) {
                            return
                        }
                        updateLikeAndDownload(playbackViewModel?.song?.value)
                    }

                    override fun onFailure(call: Call<ResponseResult<Song>>, t: Throwable) {
                    }
                })
    }

    /**
     * Injection runs before setupBindings and the task lookup, so musicId and taskId hold the
     * routed values. The ViewModel gets taskId 0 when no task is found or it has no id.
     */
    override fun onCreate( savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        playbackViewModel = ViewModelProvider(this).get(PlaybackViewModel::class.java)

        binding = DataBindingUtil.setContentView(this, R.layout.module_music_activity_playback)
        binding?.lifecycleOwner = this



        ARouter.getInstance().inject(this)

        setupBindings()

        dragCoinsCountFragment = supportFragmentManager.findFragmentById(R.id.dragCoinsCountFragment) as DragCoinsCountFragment?


        playbackViewModel?.startObserve()

        task = TaskRepository.instance.getTask(taskId)
        playbackViewModel?.taskId?.value = if (task?.taskId == null) 0 else task?.taskId ?:0


        // With no routed song, the screen follows the player service; otherwise it shows the
        // details of the requested song.
        if (TextUtils.isEmpty(musicId)) {
            // Runs after the player connects: if nothing is playing yet, the default list is
            // loaded and started.
            setup{ done ->
                if (player != null && (player?.currentPlayingKey?.value == null || player?.currentPlayingKey?.value == "")) {
                    loadDefaultForEmpty()
                }
                null
            }
            // Fills the like and download views from whatever song the ViewModel already holds, or
            // from the empty state when it holds none.
            updateLikeAndDownload(playbackViewModel?.song?.value)
        } else {
            loadData( musicId)
        }

        // The downloader bind result is not used here; the binding only has to exist for later
        // download calls.
        initDownload{ done->
            null
        }



        init()
    }

    /**
     * Stops the coin animators, ViewModel observation and the timer, unbinds both services, then
     * shuts down the lyric pool. Lyric tasks already queued still run, but they return once the
     * activity is invalid.
     */
    override fun onDestroy() {
        dragCoinsCountFragment?.resetAnimators()

        playbackViewModel?.stopObserve()
        if(progressTimer != null){
            progressTimer!!.cancel()
            progressTimer = null
        }

        if(servicePlayerConnection != null){
            unbindService(servicePlayerConnection!!);
            servicePlayerConnection = null
        }
        if(serviceDownloadConnection != null){
            unbindService(serviceDownloadConnection!!)
            serviceDownloadConnection = null
        }
        cachedThreadPool.shutdown()

        super.onDestroy()
    }

    /**
     * Reacts only when the downloaded song is the one currently shown; EventBus delivers it on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadEvent(event: SongDownloadEvent) {
        if (event.song.musicId != playbackViewModel?.song?.value?.musicId) {
            return
        }

        playbackViewModel?.downloadString?.value = resources.getString(R.string.downloaded)
        setDownloaded(true)
    }

     /**
      * Toggles the like state: a null isLike counts as not liked, so it requests a like; isLike 1
      * requests an unlike.
      */
     fun onLikeSong( song: Song?) {
        if (song == null) {
            return
        }
         val isLike = if (song.isLike == null) false else song.isLike == 1
        MusicRepository.instance.onLike(song, !isLike)
    }

    /**
     * Refreshes only when the event's song id equals the shown song's id. A null event or song
     * matches only when no id is shown, and then the empty state is drawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSongLikeEvent( event: SongLikeEvent?) {
        if (event?.song?.musicId == playbackViewModel?.song?.value?.musicId) {
            updateLikeAndDownload(event?.song)
        }
    }

    /**
     * Registered only while the activity is started, so like and download events that arrive while
     * it is stopped are not delivered here.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Shows the coin widget and binds the playback service unless it is already bound with a
     * player. On connect it runs initPlayer, then setupPlayer, then the callback with true. It
     * then wires the seek bar, the lyric interactions, the background observer and the song
     * observer; each call registers them again.
     */
    fun setup(callback: GenericCompact.Functor<Boolean, Void>?) {


        dragCoinsCountFragment?.setRootVisible(true)

        if (servicePlayerConnection == null || player == null ) {

            if (servicePlayerConnection != null) {
                unbindService(servicePlayerConnection!!)
                servicePlayerConnection = null
            }

            val intent = Intent(this, PlaybackService::class.java)

            servicePlayerConnection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName, service: IBinder) {
                    val player = service.queryLocalInterface("player") as IServicePlayer?
                    if (null == player) {
                        return
                    }

                    initPlayer(player)
                    setupPlayer(player)

                    if (callback != null) {
                        callback.apply(true)
                    }
                }

                override fun onServiceDisconnected(name: ComponentName) {
                    if (callback != null) {
                        callback.apply(true)
                    }
                }
            }
            //启动 Service
            bindService(intent, servicePlayerConnection!!, AppCompatActivity.BIND_AUTO_CREATE)

        }

        binding?.seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged( seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags seek, so progress values pushed by data binding do not cause a
                // seek. The index reset lets lyric stepping rescan from the start after the jump.
                if (player != null && fromUser) {

                    player?.seek(progress)

                    currentLyricIndex = 0

                    if (parsedLyric != null && parsedLyric?.sentenceList?.isNotEmpty() == true) {
                        binding?.lvCustom?.updateTime(progress.toLong())
                    }
                }


            }

            // Pauses progress updates for the length of the drag.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isSeeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                TouchMonitor.recordClick(seekBar)
                isSeeking = false
            }
        })

        // The indicator time is in milliseconds as a Long; seek takes an Int, so it is narrowed.
        binding?.lvCustom?.setOnPlayIndicatorLineListener { time, content ->
            if ( null == player) {
                return@setOnPlayIndicatorLineListener
            }

            player?.seek(time.toInt())
            currentLyricIndex = 0
            if (parsedLyric != null && parsedLyric?.sentenceList?.isNotEmpty() == true) {
                binding?.lvCustom?.updateTime(time)
            }

        }

        // Toggles the cover, seat and pointer views together. Lyric scrolling is turned on when
        // the cover was visible and is now hidden.
        binding?.lvCustom?.setOnClickListener {
            val isCoverVisiblity = binding?.flCover?.visibility == View.VISIBLE
            binding?.flCover?.visibility = if (isCoverVisiblity) View.GONE else View.VISIBLE
            binding?.flSeat?.visibility = if (isCoverVisiblity) View.GONE else View.VISIBLE
            binding?.lavPointer?.visibility = if (isCoverVisiblity) View.GONE else View.VISIBLE
            binding?.lvCustom?.setLrCanrScroll(isCoverVisiblity)
        }
            // An empty URL shows the blurred default background. Otherwise the default resource is
            // decoded and Glide loads the URL into ivPx, with PlaybackImageListener handling the
            // result.
            playbackViewModel?.currentBG?.observe(this, Observer { url: String? ->
                if (binding?.ivPx == null) {
                    return@Observer
                }

                if (TextUtils.isEmpty(url)) {
                    initDefaultImg()
                    return@Observer
                }
                if (!TextUtils.isEmpty(url) && (url?.length?:0) > 0) {
                    mBitmapDefault = BitmapFactory.decodeResource(this.resources, R.mipmap.ic_lite_bg)
                    binding?.ivPx?.let {
                        Glide.with(this).asDrawable()
                                .load(url)
                                .apply(RequestOptions())
                                .listener(PlaybackImageListener(this)).into(it)
                    }
                } else {
                    initDefaultImg()
                }
            })


        // Observes song live data and reset UI while the song is changed.
        playbackViewModel?.song?.observe(this, Observer { song ->
            nowPageSelected = player?.index ?: 0
            // The pager is rebuilt from the player list at player.index, so it shows the current
            // song without firing next or prev.
            initViewPage()

            // Old lyrics are cleared at once, so they are not shown while the new ones are parsed
            // or when the song has none.
            if (song == null || TextUtils.isEmpty(song.lyricsText)) {
                parsedLyric = null
                currentLyricIndex = 0
                binding?.lvCustom?.setLrcData(null)
            }


            if(song != null && isFirst){
                isFirst=false
            }
            // Refreshes the time, duration and lyric position right away instead of waiting for
            // the next timer tick.
            updateProgress()
            updateLikeAndDownload(song)

            if (song == null || TextUtils.isEmpty(song.lyricsText)) {
                return@Observer
            }

            cachedThreadPool.execute(object : Runnable {
                override fun run() {
                    if (ActivityHelper.isInvalidActivity(this@PlaybackActivity)) {
                        return
                    }
                    val lyric = song.lyricsText
                    // Turns the literal four-character sequence backslash r backslash n in the
                    // stored text into real line breaks before parsing.
                    val qrLyric = lyric?.replace("\\r\\n", "\n")
                    val lrc = LrcHelper.parseLyric(qrLyric, "utf-8")
                    uiThreadHandler?.post(Runnable {
                        if (ActivityHelper.isInvalidActivity(this@PlaybackActivity)) {
                            return@Runnable
                        }
                        // The identity check drops a parse result if the song changed while
                        // parsing ran.
                        if (playbackViewModel?.song?.value !== song) {
                            return@Runnable
                        }

                        // With no timed sentences, the timed view is hidden and the plain text is
                        // shown through initLrcNoTimeStamp; empty text only leaves the view
                        // cleared.
                        if (lrc.sentenceList == null || lrc.sentenceList!!.size == 0) {

                            binding?.lvCustom?.setLrcData(null)
                            if (TextUtils.isEmpty(qrLyric))
                                return@Runnable
                            binding?.lvCustom?.visibility = View.INVISIBLE
                            playbackViewModel?.initLrcNoTimeStamp(qrLyric, binding?.txtLyricView)
                            return@Runnable
                        }
                        // The new lyrics start from sentence 0.
                        parsedLyric = lrc
                        currentLyricIndex = 0
                        binding?.lvCustom?.setLrcData(lrc)
                    })
                }
            })
        })
    }

    /**
     * The combined pair of list and current song id feeds update(). Playing starts the tick timer
     * and the coin animation; pausing stops the timer and pauses the coin animator, so coins
     * advance only during playback.
     */
    fun setupPlayer( player: IServicePlayer) {

         player.getCombinedPlayingListLiveData().observe(this@PlaybackActivity, Observer<Pair<List<Song?>, String?>> { pair -> update(pair) })

        player.playbackStatus?.isPlaying?.observe(this, { isPlaying ->
            binding?.ivTogglePlay?.isSelected = isPlaying
            startPointerAnimation(isPlaying)


            if (isPlaying) {
                startTimer()
                startCountCoins()
                dragCoinsCountResume()
            } else {
                stopTimer()
                val fragment = dragCoinsCountFragment
                if (fragment != null) {
                          fragment.getEnterAnimator()?.pause()
                }
            }
        })
    }


    /**
     * Cycles through single loop, random, ordered loop and back. A missing or other current mode
     * moves to single loop; with no player nothing changes.
     */
    fun showRepeatModeMenu() {
        val curRepeatMode = player?.repeatModeLiveData?.value
        val player = player ?: return
        when (curRepeatMode) {
            IServicePlayer.RepeatMode.REPEAT_MODE_SINGLE_LOOP -> {
                player.setRepeatMode(IServicePlayer.RepeatMode.REPEAT_MODE_RANDOM)
            }
            IServicePlayer.RepeatMode.REPEAT_MODE_RANDOM -> {
                player.setRepeatMode(IServicePlayer.RepeatMode.REPEAT_MODE_LOOP)
            }
            else -> {
                player.setRepeatMode(IServicePlayer.RepeatMode.REPEAT_MODE_SINGLE_LOOP)
            }
        }
    }

     /**
      * Picks the first song in the list whose musicId equals the pair's id, makes it current,
      * refreshes the popup and reloads its details. For the list [A(1), B(2)] and id "2", B
      * becomes current. When there is no match, the current song is set to null. The list itself
      * must not be null.
      */
     fun update( pair: Pair<List<Song?>, String?>?) {
        if (ActivityHelper.isInvalidActivity(this)) {
            return
        }

        if (pair == null) {
            return
        }

        val it = pair.first!!.iterator()
        var matched = false
        while (it.hasNext()) {
            val song = it.next()
            if (song?.musicId != pair.second) {
                continue
            }

            playbackViewModel?.song?.value = song
            dialogAdapter?.notifyDataSetChanged()

            loadData(song?.musicId)

            matched = true
            break
        }

        if (!matched) {
            playbackViewModel?.song?.value = null
        }

    }

    /**
     * Called on every tick: the coin widget is visible only while a task exists.
     */
    fun updateCoins() {
        if (showPlusCount >= 0) {
            showPlusCount--
        }
        val taskVO = task
        if (taskVO == null) {
            dragCoinsCountFragment?.setRootVisible(false)
            return
        }


        dragCoinsCountFragment?.setRootVisible(true)

    }


    /**
     * Only one popup at a time: an existing dialog binding means the popup is open. The view
     * lookups assume the layout contains every id, because each is asserted with !!.
     */
    fun showSheetDialog() {
        if (dialogDatabinding != null) {
            return
        }

        dialogDatabinding = DataBindingUtil.inflate(layoutInflater, R.layout.module_music_play_list_dialog, null, false)
        if (dialogDatabinding == null) {
            return
        }

        val listView = dialogDatabinding?.root?.findViewById<RecyclerView>(R.id.rv_play_list)
        val btnClose = dialogDatabinding?.root?.findViewById<Button>(R.id.btn_close)!!
        val ivRemove = dialogDatabinding?.root?.findViewById<View>(R.id.ib_clear)!!

        val ll_empty = dialogDatabinding?.root?.findViewById<View>(R.id.ll_empty)!!
        val ll_play = dialogDatabinding?.root?.findViewById<View>(R.id.ll_play)!!
        val ivPlayModeIcon = dialogDatabinding?.root?.findViewById<ImageView>(R.id.iv_repeat_mode)!!

        val mode=playbackViewModel?.player?.value?.repeatModeLiveData?.value
        ivPlayModeIcon.setImageResource(when (mode) {
                IServicePlayer.RepeatMode.REPEAT_MODE_RANDOM -> {
                    R.mipmap.ic_home_play_list_random
                }
                IServicePlayer.RepeatMode.REPEAT_MODE_SINGLE_LOOP -> {
                    R.mipmap.ic_home_play_list_single
                }
                else -> {
                    R.mipmap.ic_home_play_list_order
                }
            })

        listView?.layoutManager = LinearLayoutManager(this)
        // Each bind reads the live song list from the player, so notifyDataSetChanged calls from
        // observers show adds and deletes. The adapter position is stored in item tags for the
        // click handlers.
        dialogAdapter = (object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount(): Int {
                return playbackViewModel?.player?.value?.songListLiveData?.value?.size ?: 0
            }

            override fun onBindViewHolder( holder: RecyclerView.ViewHolder, position: Int) {
                var song = playbackViewModel?.player?.value?.songListLiveData?.value?.get(position)

                val vh = holder as PlayListViewHolder
                vh.itemView.setTag(position)
                vh.deleteButton.tag = position
                if (song != null) {
                    vh.songViewModel.setSong(song)
                }
                // A row is highlighted when its id equals the shown song's id; when no song is
                // shown, no row is highlighted.
                val isPlaying = playbackViewModel?.song?.value != null && song?.musicId == playbackViewModel?.song?.value?.musicId
                vh.songViewModel.isPlaying.value = isPlaying
                vh.songViewModel.index.value = position + 1
            }

            override fun onCreateViewHolder( parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

               val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(this@PlaybackActivity), R.layout.module_music_play_list_dialog_item, parent, false) as ModuleMusicPlayListDialogItemBinding
                val vh = PlayListViewHolder(binding.root, binding)
                vh.binding.root.setOnClickListener { v ->
                    val position = v.tag as Int
                    player?.playSongInList(playbackViewModel?.player?.value?.songListLiveData?.value?.get(position))
                }
                vh.deleteButton.setOnClickListener { v ->
                    val position = v.tag as Int
                    // Deleting the only remaining song clears the whole list and switches to the
                    // empty state; otherwise only the tapped position is removed.
                    val isLastOne = player?.songListLiveData?.value?.size == 1
                    if (isLastOne) {
                        player?.clearSongList()
                        ll_empty.visibility = View.VISIBLE
                        ll_play.visibility = View.GONE
                    } else {
                        player?.deleteSongInList(position)
                    }
                }

                binding.lifecycleOwner = this@PlaybackActivity

                return vh
            }
        })
        listView?.adapter = dialogAdapter
        dialogDatabinding?.viewModel = playbackViewModel
        val listPopupWindow = PopupWindow(dialogDatabinding?.root)
        listPopupWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
        // 360 dp converted to pixels; at density 3.0 that is 1080 px.
        listPopupWindow.height = (360 * resources.displayMetrics.density).toInt()
        listPopupWindow.isFocusable = true
        listPopupWindow.setBackgroundDrawable(ColorDrawable(0))
        listPopupWindow.animationStyle = R.style.module_music_anim_bottom
        listPopupWindow.showAtLocation(binding?.flContent, Gravity.BOTTOM, 0, 0)
        // Clearing these fields lets the next call open a new popup and stops observers from
        // updating the closed list.
        listPopupWindow.setOnDismissListener {
            dialogAdapter = null
            dialogDatabinding!!.lifecycleOwner = null
            dialogDatabinding = null
        }

        dialogDatabinding!!.lifecycleOwner = this

        ivRemove.setOnClickListener {

            DialogAlterHelper.showDoubleButtonDialog(this, "确定清空所有歌曲？", {
                player?.clearSongList()
                ll_empty.visibility = View.VISIBLE
                ll_play.visibility = View.GONE
            }, null)

        }

        btnClose.setOnClickListener { listPopupWindow.dismiss() }

        // Scrolls to the first row whose id matches the shown song; no match leaves the list at
        // the top.
        val songList = playbackViewModel?.player?.value?.songListLiveData?.value
        if (songList != null && songList.size > 0) {
            var i = 0
            val size = songList.size
            do {
                val id = (songList[i]?.musicId ?: null)
                if (id == playbackViewModel?.song?.value?.musicId) {
                    listView?.scrollToPosition(i)
                    break
                }
                ++i
            } while (i < size)
        }

        // The empty layout and the list layout are shown in turn, based on whether the song list
        // has any items.
        val listSize = playbackViewModel?.player?.value?.songListLiveData?.value?.isNotEmpty() ?: false
        ll_empty.visibility = if (listSize) View.GONE else View.VISIBLE
        ll_play.visibility = if (listSize) View.VISIBLE else View.GONE
    }

    /**
     * Each holder owns a SongViewModel that starts with an empty Song and is bound to the item
     * layout; onBindViewHolder swaps in the real song.
     */
    inner class PlayListViewHolder(itemView: View, var binding: ModuleMusicPlayListDialogItemBinding) : RecyclerView.ViewHolder(itemView) {
        var songViewModel: SongViewModel
        var deleteButton: ImageButton

        init {
            songViewModel = SongViewModel(Song())
            binding.vm = songViewModel
            deleteButton = itemView.findViewById(R.id.btn_remove)
        }
    }

}
