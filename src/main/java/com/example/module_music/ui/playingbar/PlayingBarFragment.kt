/*
 * A playing bar that shows the current song's cover with a blurred copy behind it, a play/pause
 * toggle, a next button and a progress bar, all driven by a bound PlaybackService. onCreateView
 * inflates the binding, gets the view model and wires the song observer and the click handler.
 * onStart binds the service, and the connection callback hands the player to setupPlayer, which
 * observes the playlist and the playing state. Playing starts a one-second Timer whose ticks post
 * updateProgress to the main thread, which moves the seek bar and, past a position threshold,
 * saves the song to the Room recent list. onStop cancels the timer and drops the connection, so
 * the next onStart binds again.
 */
package com.example.module_music.ui.playingbar

import android.animation.ObjectAnimator
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.graphics.drawable.toBitmap
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import com.example.base.base.App
import com.example.base.utils.ActivityHelper
import com.example.base.utils.GsonUtil
import com.example.commponent_play.callback.IServicePlayer
import com.example.commponent_play.player.PlaybackService
import com.example.db.song.database.SongDataBase
import com.example.module_music.R
import com.example.module_music.databinding.ModuleMusicFragmentPlayingBarBinding
import com.example.module_music.ui.playback.PlaybackViewModel
import com.example.module_music.utils.RepeatClick
import com.example.module_music.utils.ThreadHelper
import com.belrotix.bean.song.Song
import app.holder.ClientHolder
import app.song.entity.Song2
import com.alibaba.android.arouter.launcher.ARouter
import com.blur.library.BlurBuilder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import java.lang.ref.SoftReference
import java.util.Timer
import java.util.TimerTask

class PlayingBarFragment : Fragment() {
    /**
     * The layout calls these through binding.handler, and the implementation is created in
     * setupBinds.
     */
    interface PlayingBarFragmentEventHandler {
        fun onTapped()
        fun onTogglePlayPause()
        fun onPressNext()
    }

    /**
     * Timer ticks run on the Timer's own thread, so view updates are posted through this
     * main-looper handler.
     */
    private var uiThreadHandler = Handler(Looper.getMainLooper())
    /**
     * While true, progress ticks leave the seek bar untouched.
     */
    private var isSeeking = false
    /**
     * Non-null exactly while a timer is scheduled, and startTimer uses it as a guard so only one
     * timer runs at a time.
     */
    private var progressTimer: Timer? = null

    private var playbackViewModel: PlaybackViewModel? = null
    private lateinit var binding: ModuleMusicFragmentPlayingBarBinding
    /**
     * Built on the first playing-state change and reused for later pauses and resumes.
     */
    private var rotateAnimator: ObjectAnimator? = null

    /**
     * 设置默认图片
     */
    fun setDefaultImg() {
        // Returns without doing anything if the fragment is not attached to a context.
        val context = context ?: return
        val bitmap = BitmapFactory.decodeResource(
            resources,
            R.mipmap.ic_player_cover
        )
        val blur = BlurBuilder.with(context)
        blur.source(bitmap)
        blur.radius(25)
        blur.scale(10)
        blur.mode(BlurBuilder.Mode.FAST_BLUR)
        blur.build().also { soft ->
            val reference = SoftReference(soft)
            binding.bgAvatar.setImageBitmap(reference.get())
        }
    }

    private fun setupBinds(binding: ModuleMusicFragmentPlayingBarBinding) {
        // Each song emission loads a new cover: an empty img falls back to the default resource,
        // and the image is circle-cropped with the default cover as placeholder.
        playbackViewModel?.song?.observe(viewLifecycleOwner, { song ->
            context ?: return@observe
            var request = Glide.with(this).asDrawable()
            request = request.load(if (TextUtils.isEmpty(song.img)) R.mipmap.ic_player_cover else song.img)
            val withPlaceholder = request.apply(RequestOptions().placeholder(R.mipmap.ic_player_cover))
            // 圆形裁剪选项，只创建一次
            val withCircle = withPlaceholder.apply(RequestOptions.circleCropTransform())
            // 设置唯一的加载监听
            val withListener = withCircle.listener(object : RequestListener<Drawable> {
                // Returning false lets Glide go on with its normal failure handling, while the
                // background is reset to the blurred default cover.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // 加载失败设置默认图
                    setDefaultImg()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // With no drawable the background keeps whatever blur it already shows.
                    resource ?: return false
                    // The blur waits for the avatar's next global layout, and the listener removes
                    // itself first so it runs only once per loaded image.
                    binding.avatar.viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            binding.avatar.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            val blur = BlurBuilder.with(context)
                            blur.source(resource.toBitmap())
                            blur.radius(25)
                            blur.scale(10)
                            blur.mode(BlurBuilder.Mode.FAST_BLUR)
                            blur.build().also { soft ->
                                bitmap = SoftReference(soft)
                                bitmap?.get()?.also { blurBitmap ->
                                    binding.bgAvatar.setImageBitmap(blurBitmap)
                                }
                            }
                        }
                    })
                    // Returning false lets Glide put the drawable into binding.avatar itself.
                    return false
                }
            })
            withListener.into(binding.avatar)
        })
        binding.playbackViewModel = playbackViewModel

        binding.handler = object : PlayingBarFragmentEventHandler {
            override fun onTapped() {
                // CLEAR_TOP with SINGLE_TOP reuses an existing home activity instead of stacking a
                // new one, and it opens with ui_play_activity_open and no exit animation.
                ARouter.getInstance()
                    .build("/music/home/")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .withTransition(R.anim.ui_play_activity_open, 0)
                    .navigation(activity)
            }

            // With no current key the home screen is opened first, yet play/pause is still toggled
            // afterwards, and a null player makes the tap do nothing.
            override fun onTogglePlayPause() {
                player?.let { pb ->
                    if (pb.currentPlayingKey.value.isNullOrEmpty()) {
                        ARouter.getInstance()
                            .build("/music/home/")
                            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .withTransition(R.anim.ui_play_activity_open, 0)
                            .navigation(activity)
                    }
                    if (pb.isPlaying) {
                        pb.pause()
                    } else {
                        pb.resume()
                    }
                }
            }

            override fun onPressNext() {
                // Rapid repeated taps are dropped, so one tap skips one track.
                if (RepeatClick.isFastDoubleClick()) {
                    return
                }
                player?.let { player -> player.next() }
            }
        }

        // Needed so LiveData used in the layout's expressions updates, tied to the view lifecycle
        // and not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.module_music_fragment_playing_bar,
                container,
                false
            )
        playbackViewModel =
            ViewModelProvider(this@PlayingBarFragment).get(PlaybackViewModel::class.java)
        setupBinds(binding)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Binds only when no connection exists, which is the case on the first start and after
        // every onStop.
        if (serviceConnection == null) {
            val intent = Intent(activity, PlaybackService::class.java)
            serviceConnection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName, service: IBinder) {
                    // The binder is asked for its local interface under the descriptor "player"
                    // and cast to IServicePlayer.
                    val player = service.queryLocalInterface("player") as IServicePlayer?
                    this@PlayingBarFragment.player = player
                    setupPlayer(player)
                }

                // A disconnect is ignored, so the old player reference stays in place.
                override fun onServiceDisconnected(name: ComponentName) {}
            }
            requireActivity().bindService(intent, serviceConnection!!, Context.BIND_AUTO_CREATE)
        } else if (player?.isPlaying == true) {
            updateProgress()
            startTimer()
        }
    }

    override fun onStop() {
        super.onStop()
        stopTimer()
        if (serviceConnection != null) {
            // Unbinds only when ActivityHelper judges the activity usable, but the connection is
            // cleared either way.
            if (!ActivityHelper.isInvalidActivity(activity)) {
                requireActivity().unbindService(serviceConnection!!)
            }
            serviceConnection = null
        }
    }

    private var serviceConnection: ServiceConnection? = null
    private var player: IServicePlayer? = null

    var bitmap: SoftReference<Bitmap>? = null

    /**
     * Defaults to false, so nothing goes into the recent list until setRecord(true) is called.
     */
    private var isRecord: Boolean = false

    fun setupPlayer(player: IServicePlayer?) {
        view
        setDefaultImg()
        // Both observers use viewLifecycleOwner, so this must run while the fragment has a view.
        player?.combinedPlayingListLiveData?.observe(viewLifecycleOwner, { listAndNewMusicId ->
            update(listAndNewMusicId)
        })
        player?.playbackStatus?.isPlaying?.observe(viewLifecycleOwner, { isPlaying ->
            binding.ivTogglePlay.isSelected = isPlaying
            //旋转动画
            if (rotateAnimator == null) {
                rotateAnimator = PlayingRotateAnimatorBuilder.build(binding.avatar)
            }
            // Every switch to playing clears isCurrentSongInput, so resuming at 30000 after a
            // pause lets the next tick record the song again.
            if (isPlaying!!) {
                isCurrentSongInput = false
                startTimer()
                rotateAnimator?.also {
                    // The first play starts the animator, and later plays resume it from where
                    // pause left it.
                    if (!it.isStarted) {
                        it.start()
                    }
                    if (it.isPaused) {
                        it.resume()
                    }
                }
            } else {
                stopTimer()
                rotateAnimator?.pause()
                binding.avatar.clearAnimation()
            }
        })
    }

    /**
     * True once the current playback has been saved to the recent list, which stops repeat inserts
     * on every tick.
     */
    private var isCurrentSongInput: Boolean = false

    fun update(listAndNewMusicId: Pair<List<Song>, String>?) {
        // A null or empty list shows an empty Song, so the bar goes blank.
        if (listAndNewMusicId == null || listAndNewMusicId.first == null || listAndNewMusicId.first!!.isEmpty()) {
            playbackViewModel?.song?.value = Song()
            return
        }
        // Takes the first song whose musicId matches the new id, and if none matches the shown
        // song stays as it was.
        for (music in listAndNewMusicId.first) {
            if (music?.musicId == listAndNewMusicId.second) {
                playbackViewModel?.song?.value = music
                break
            }
        }
    }

    /**
     *  更新进度
     *  启动定时器：显示当前音乐播放的进度、显示最近播放
     *  暂停、停止定时器：暂停、停止播放的时候
     */
    fun updateProgress() {
        player ?: return
        uiThreadHandler.post {
            // A duration of zero or less is treated as 0, which sets the percentage to 0 below.
            val duration = player?.duration?.takeIf { it > 0 } ?: 0L
            if (isDetached || isRemoving) {
                return@post
            }
            if (isSeeking) {
                return@post
            }
            val newProgress = player?.position ?: return@post
            // 添加最近播放
            if (isRecord() && !isCurrentSongInput && newProgress >= recentSongSecond) {
                addRecent()
            }

            // 设置播放进度
            val newProgressPercent = if (duration > 0) (newProgress.toDouble() / duration * 100).toInt() else 0
            binding.seekBar.progress = newProgressPercent
        }
    }

    /**
     * 开启定时器
     */
    private fun startTimer() {
        if (progressTimer != null) {
            return
        }
        progressTimer = Timer()
        val timerTask = object : TimerTask() {
            override fun run() {
                updateProgress()
            }
        }
        // The first tick comes after 1000 ms, then one every 1000 ms.
        progressTimer?.schedule(timerTask, 1000, 1000)
    }

    /**
     * 停止定时器
     */
    private fun stopTimer() {
        progressTimer?.cancel()
        // Cleared so the next startTimer creates a new Timer, since a cancelled Timer cannot be
        // scheduled again.
        progressTimer = null
    }

    /**
     * 添加最近播放
     * 10s
     */
    fun addRecent() {
        // A missing key becomes an empty string, and then nothing is saved.
        val musicId = player?.currentPlayingKey?.value ?: ""
        val song = player?.currentPlayingSong?.value
        if (musicId.isEmpty() || song == null) {
            return
        }
        // Set before the worker starts, so ticks arriving during the insert don't start a second
        // one.
        isCurrentSongInput = true
        ThreadHelper.runOnNewThread({
            // The database "ttct_song_room" is built once and its dao shared through ClientHolder,
            // and a schema change drops the data instead of migrating it.
            if (ClientHolder.client == null) {
                val db =
                    Room.databaseBuilder(App.getContext()!!, SongDataBase::class.java, "ttct_song_room")
                        .allowMainThreadQueries().fallbackToDestructiveMigration().build()
                ClientHolder.client = db.songDao()
            }
            // The old row for this musicId and type is deleted first, so the song appears only
            // once in the recent list.
            ClientHolder.client?.deleteByMusicIdAndType(musicId, "/music/my/recent/")
            // A JSON round trip turns Song into Song2, carrying over the fields whose names match.
            val local = GsonUtil.fromJson(
                GsonUtil.toJson(song),
                Song2::class.java
            )
            local.typeId = "/music/my/recent/"
            // The stored entry is tagged as recent and its selectCount is set to 1.
            local.selectCount = 1
            ClientHolder.client?.insert(local)
            // Set on the main thread before the worker starts, and again here after the insert has run.
            isCurrentSongInput = true
            true
        }) { /* empty */ }
    }

    /**
     * 是否添加最近播放
     * 10s
     */
    fun isRecord(): Boolean {
        return isRecord
    }

    fun setRecord(record: Boolean) {
        isRecord = record
    }

    companion object {
        /**
         * 10 * 1000 = 10000, compared with the player position in updateProgress.
         */
        const val recentSongSecond = 10 * 1000L
    }


}
