/*
 * Runs music playback as a bound Android service that owns one PlaybackPlayer, a media-style
 * notification and the LiveData describing the queue, current song and repeat mode. Binding
 * creates the player lazily and returns a binder whose "player" interface wraps this service.
 * onCreate registers non-exported receivers for media-control and volume-ducking broadcasts plus a
 * media-button receiver, then builds the notification. initNotification builds the notification
 * once and ensureForeground promotes it, while updateNotification refreshes it only after the
 * service is in the foreground. onDestroy unregisters the receivers and releases the player, and a
 * companion helper derives where a song's audio file sits on external storage.
 */
package com.example.commponent_play.player

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Binder
import android.os.Build
import android.os.Environment
import android.os.IBinder
import android.os.IInterface
import android.text.TextUtils
import android.widget.RemoteViews

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.media.app.NotificationCompat

import app.listener.ErrorListener
import app.playback.PlaybackPlayer
import app.playback.service.NotificationController
import app.playback.service.PlaybackCommandHandler
import app.playback.service.PlaybackHolder
import app.playback.service.PlaylistObserver
import app.playback.service.QueueObserver
import app.receiver.AudioEventReceiver
import app.state.PlayerState
import app.stopwatch.Stopwatch
import app.toast.ToastUtils

import com.example.commponent_play.activity.NotificationEmptyActivity
import com.example.commponent_play.callback.IServicePlayer
import com.belrotix.bean.song.Song
import com.belrotix.music.R

import com.bumptech.glide.util.Util
import com.squareup.picasso.MemoryPolicy

import java.io.File

class PlaybackService : Service() {
    /**
     * Null until the first onBind and again after onDestroy; play, seekToWindowStart,
     * togglePlayback and setPlayerVolume do nothing while it is null.
     */
    @JvmField var player: PlaybackPlayer? = null
    @JvmField var sessionHelper: Stopwatch? = null
    @JvmField var notificationController: NotificationController? = null
    /**
     * initNotification sets this only on API 26 and above, where it holds the small layout that
     * gets the button intents and becomes the controller's expandedView; on older releases it
     * stays null.
     */
    var smallNotificationView: RemoteViews? = null

    @JvmField var durationLiveData = MutableLiveData<Int>()
    @JvmField var positionLiveData = MutableLiveData<Int>()

    //通知id初始化
    @JvmField var notificationId = 1001

    //标记通知是否已经在显示
    @JvmField var isForeground = false

    //静音相关
    @JvmField var isMuted = false
    /**
     * -1 means no volume is saved; any value at or above zero is the volume to put back when the
     * restore broadcast arrives.
     */
    var savedVolume = -1f

    /**
     * Starts as an empty list in init, which findSongById relies on because it dereferences the
     * value with !!.
     */
    @JvmField var playlistLiveData = MutableLiveData<List<Song>>()
    @JvmField var currentMusicIdLiveData = MutableLiveData<String?>()
    /**
     * Merges the playlist and the current music id: a change to either source is passed to the
     * QueueObserver or PlaylistObserver built around this service.
     */
    @JvmField var combinedPlaylistLiveData = MediatorLiveData<Pair<List<Song>, String?>>()
    @JvmField var playlistManager = PlayerState()
    var mediaControlReceiver: BroadcastReceiver? = null
    var volumeControlReceiver: BroadcastReceiver? = null
    @JvmField var currentSongLiveData: MutableLiveData<Song?> = MutableLiveData()

    //循环模式
    @JvmField var repeatModeLiveData = MutableLiveData<IServicePlayer.RepeatMode>()
    @JvmField var mediaControlBinderHolder: ErrorListener? = null

    /**
     * Runs in the constructor, before onCreate, so the LiveData already hold a repeat mode and an
     * empty playlist when the first binder is handed out.
     */
    init {
        durationLiveData = MutableLiveData<Int>()
        positionLiveData = MutableLiveData<Int>()

        repeatModeLiveData.value = IServicePlayer.RepeatMode.REPEAT_MODE_PLAYLIST
        playlistLiveData.value = ArrayList()
        combinedPlaylistLiveData.addSource(playlistLiveData, QueueObserver(this))
        combinedPlaylistLiveData.addSource(currentMusicIdLiveData, PlaylistObserver(this))
    }

    /**
     * Builds the notification and its controller only while notificationController is null, so the
     * later calls from onCreate, onStartCommand and ensureForeground do nothing once it exists.
     */
    fun initNotification() {
        if (notificationController == null) {
            val pair: Pair<Notification, RemoteViews>
            // API 26 and above need a channel, and the channel id "1" created here must match the
            // id passed to the builder below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val id = "1"
                val mChannel = NotificationChannel(
                    id,
                    "RemoteBroadCastAction", NotificationManager.IMPORTANCE_DEFAULT
                )
                mChannel.description = "RemoteBroadCastAction" //频道描述
                // The null sound keeps posts on this channel silent, and the vibration pattern
                // holds a single zero-length entry.
                mChannel.vibrationPattern = longArrayOf(0)
                mChannel.setSound(null, null)
                val notificationManager = getSystemService(NOTIFICATION_SERVICE) as
                        NotificationManager
                notificationManager.createNotificationChannel(mChannel)
                // Tapping the notification opens NotificationEmptyActivity.
                val intent = Intent(this, NotificationEmptyActivity::class.java)
                val pendingIntent =
                    PendingIntent.getActivity(this, 0, intent, 0)
                // Two layouts are used on this branch: the small one becomes smallNotificationView
                // and the big one goes into the pair handed to NotificationController.
                val contentView = RemoteViews(
                    packageName, R.layout.commponent_play_notification_small_view
                )
                val bigContentView = RemoteViews(
                    packageName,
                    R.layout.commponent_play_notification_content_big_layout
                )

                val builder = androidx.core.app.NotificationCompat.Builder(this,
                    id
                )
                val notification = builder.setContentIntent(pendingIntent)
                    .setShowWhen(true)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.commponent_play_ic_logo)
                    .setStyle(NotificationCompat.MediaStyle())
                    .setCustomContentView(contentView).setCustomBigContentView(bigContentView)
                    .setPriority(2)
                    .build()
                smallNotificationView = contentView
                // pair.first is the notification and pair.second is the view the controller
                // receives; on this branch that view is the big layout.
                pair = Pair(notification, bigContentView)
            } else {
                // Below API 26 one big-layout RemoteViews serves as both the content view and the
                // big content view, and smallNotificationView is left null.
                val builder = androidx.core.app.NotificationCompat.Builder(
                    this
                )
                val intent = Intent(this, NotificationEmptyActivity::class.java)
                val pendingIntent =
                    PendingIntent.getActivity(this, 0, intent, 0)
                val contentView = RemoteViews(
                    packageName,
                    R.layout.commponent_play_notification_content_big_layout
                )
                val notification = builder.setContentIntent(pendingIntent)
                    .setWhen(System.currentTimeMillis())
                    .setContent(contentView)
                    .setCustomBigContentView(contentView)
                    .setOngoing(false)
                    .setPriority(1)
                    .setVisibility(1)
                    .setDefaults(4)
                    .setSmallIcon(R.mipmap.commponent_play_ic_logo)
                    .build()
                notification.flags = 66

                pair = Pair(notification, contentView)
            }
            // The controller gets a PlaybackCommandHandler built around this service and
            // notificationId, the same id that ensureForeground passes to startForeground.
            val controller = NotificationController(
                this, pair.second, pair.first,
                notificationId, PlaybackCommandHandler(this)
            )
            // Assigned before ensureForeground runs below, because ensureForeground calls
            // initNotification whenever the controller is null; without this assignment the two
            // methods would keep calling each other.
            notificationController = controller

            // 在这里设置 expanded view
            val smallView = smallNotificationView
            // Only the API 26+ branch of this method sets smallNotificationView, and there each of
            // the four buttons in the small layout gets the PendingIntent that
            // controller.createButtonIntent builds for its view id.
            if (smallView != null) {
                controller.expandedView = smallView
                smallView.apply {
                    setOnClickPendingIntent(
                        R.id.prevButton_small,
                        controller.createButtonIntent(
                            controller.context,
                            R.id.prevButton_small
                        )
                    )
                    setOnClickPendingIntent(
                        R.id.nextButton_small,
                        controller.createButtonIntent(
                            controller.context,
                            R.id.nextButton_small
                        )
                    )
                    setOnClickPendingIntent(
                        R.id.playPauseButton_small,
                        controller.createButtonIntent(
                            controller.context,
                            R.id.playPauseButton_small
                        )
                    )
                    setOnClickPendingIntent(
                        R.id.closeButton_small,
                        controller.createButtonIntent(
                            controller.context,
                            R.id.closeButton_small
                        )
                    )
                }
            }

            // Promotes the service with the freshly built notification; later calls skip
            // startForeground while isForeground is true.
            ensureForeground()
        }
    }

    /**
     * Advances the player with next() and, if it is not already playing, prepares it and asks it
     * to play when ready.
     */
    fun play() {
        val player = player
        if (player != null) {
            player.next()
            if (!player.isPlaying()) {
                player.prepare()
                player.setPlayWhenReady(true)
            }
        }
    }

    /**
     * Seeks to the window index returned by getPreviousWindowIndex, skipping the seek when that
     * index is -1, then starts playback the same way play() does.
     */
    fun seekToWindowStart() {
        val player = player
        if (player != null) {
            val windowIndex = player.getPreviousWindowIndex()
            if (windowIndex != -1) {
                player.seekTo(windowIndex, -9223372036854775807L)
            }
            if (!player.isPlaying()) {
                player.prepare()
                player.setPlayWhenReady(true)
            }
        }
    }

    /**
     * Always ends with playWhenReady set to true, so it starts or resumes playback and never
     * pauses; pausing is the separate action 2 in the media-control receiver. prepare() runs only
     * when playbackState is not 3.
     */
    fun togglePlayback() {
        val player = player
        if (player != null) {
            if (player.playbackState != 3) {
                player.prepare()
            }
            // The service is made foreground before setPlayWhenReady(true) is called.
            ensureForeground()
            player.setPlayWhenReady(true)
        }
    }

    /**
     * 设置播放器总音量
     */
    fun setPlayerVolume(volume: Float) {
        val player = player
        if (player != null) {
            // Clamps into 0..1 first, so 1.4 becomes 1.0 and -0.2 becomes 0.0; the player is
            // written only when the clamped value differs from its current volume.
            val newVolume =
                com.google.android.exoplayer2.util.Util.constrainValue(volume, 0f, 1f)
            if (player.volume != newVolume) {
                player.volume = newVolume
            }
        }
    }

    /**
     * Builds the notification on demand, then calls startForeground only while isForeground is
     * false, so repeated calls post the foreground notification once; togglePlayback calls this
     * before resuming playback.
     */
    fun ensureForeground() {
        if (notificationController == null) {
            initNotification()
        }
        if (!isForeground) {
            // notificationController is non-null here because initNotification assigns it before
            // returning, so the !! holds.
            startForeground(
                notificationId,
                notificationController!!.notification
            )
            isForeground = true
        }
    }

    /**
     * 更新通知栏
     */
    fun updateNotification(
        notificationId: Int,
        song: Song?,
        isPlaying: Boolean?
    ) {
        // Nothing happens until the controller exists and the service is in the foreground; the
        // notificationId parameter shadows the field and is used both for the cover request and
        // for the final notify.
        val notificationController = notificationController
        if (notificationController != null && isForeground) {
            val isPlayingNotification = isPlaying!!
            // Any exception below, including the null-tag check, is caught and printed, which also
            // skips the notify call at the end.
            try {
                val notification = notificationController.notification
                if (notification != null) { // 获取构建通知栏的view
                    // compactView must be non-null for anything to be updated, while expandedView
                    // is optional and only updated when present.
                    val contentview = notificationController.compactView
                    if (contentview != null) {
                        // 取消之前的封面加载请求
                        notificationController.controller?.cancelTag(notificationController.tag)
                        val bigview = notificationController.expandedView
                        // With no song, both views show the app name, the slogan, the logo and the
                        // stop icon; the expanded view's button is addressed by
                        // playPauseButton_small, the id wired into the small layout in
                        // initNotification.
                        if (song == null) {
                            // 如果没有歌曲，设置默认界面
                            contentview.setTextViewText(R.id.songNameTextView, getString(R.string.app_name)) // 设置歌曲名称
                            contentview.setTextViewText(R.id.singerNameTextView, getString(R.string.slogan))
                            contentview.setImageViewResource(
                                R.id.avatarImageView,
                                R.mipmap.commponent_play_ic_logo
                            )
                            contentview.setImageViewResource(R.id.playPauseButton, R.mipmap.commponent_play_bar_ic_stop)

                            if (bigview != null) {
                                // 设置展开视图的默认信息
                                bigview.setTextViewText(R.id.songNameTextView, getString(R.string.app_name))
                                bigview.setTextViewText(R.id.singerNameTextView, getString(R.string.slogan))
                                bigview.setImageViewResource(
                                    R.id.avatarImageView,
                                    R.mipmap.commponent_play_ic_logo
                                )
                                bigview.setImageViewResource(R.id.playPauseButton_small, R.mipmap.commponent_play_bar_ic_stop)
                            }
                        } else {
                            // 如果有歌曲，设置歌曲信息
                            contentview.setTextViewText(R.id.songNameTextView, song.musicName?:"") // 设置歌曲名称
                            contentview.setTextViewText(R.id.singerNameTextView, song.singerName?:"")

                            // 校验图片目标尺寸
                            if (!Util.isValidDimensions(Int.MIN_VALUE, Int.MIN_VALUE)) {
                                throw IllegalArgumentException(
                                    "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " +
                                            Int.MIN_VALUE + " and height: " + Int.MIN_VALUE
                                )
                            }

                            // 设置专辑封面
                            if (TextUtils.isEmpty(song.img)) {
                                // A missing or empty img shows the logo instead of requesting a
                                // cover.
                                contentview.setImageViewResource(R.id.avatarImageView, R.mipmap.commponent_play_ic_logo)
                            }else{
                                // When getController returns null, no request is made and the
                                // avatar keeps whatever image it already had.
                                notificationController.getController(this)?.let {
                                    val bitmap = it.load(song.img)
                                    // A null tag aborts the whole update with
                                    // IllegalArgumentException, which the outer catch turns into a
                                    // printed stack trace.
                                    val tag = notificationController.tag
                                        ?: throw IllegalArgumentException("Tag invalid.")
                                    bitmap.tag(tag)
                                    // The cover is resized to dpToPx(this, 110f) on both sides and
                                    // center-cropped, and the memory policy skips both reading
                                    // from and writing to the memory cache.
                                    bitmap.resize(ToastUtils.dpToPx(this,110f), ToastUtils.dpToPx(this,110f))
                                    bitmap.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                    bitmap.centerCrop()
                                    // The request targets the avatar view inside this
                                    // notification, identified by notificationId and the
                                    // notification object, so the image can be applied to the
                                    // posted notification once it loads.
                                    bitmap.into(
                                        contentview,
                                        R.id.avatarImageView,
                                        notificationId,
                                        notification
                                    )
                                }
                            }

                            // 设置播放按钮状态
                            contentview.setImageViewResource(R.id.playPauseButton, if (isPlayingNotification) R.mipmap.commponent_play_bar_ic_play else R.mipmap.commponent_play_bar_ic_stop)
                            // The expanded view gets the same text and play state but no cover, so
                            // it keeps whatever image it already showed.
                            if (bigview!=null){

                                //如果有歌曲，设置歌曲信息
                                bigview.setTextViewText(R.id.songNameTextView, song.musicName ?: "") // 设置歌曲名称
                                bigview.setTextViewText(R.id.singerNameTextView, song.singerName ?: "")
                                // 设置播放按钮状态
                                bigview.setImageViewResource(R.id.playPauseButton_small, if (isPlayingNotification) R.mipmap.commponent_play_bar_ic_play else R.mipmap.commponent_play_bar_ic_stop)
                            }

                        }

                        // 更新通知栏
                        val manager = getSystemService(NOTIFICATION_SERVICE)
                        // The notification is re-posted only when getSystemService returns a
                        // NotificationManager, and posting under the caller's id replaces any
                        // notification already shown with that id.
                        if (manager is NotificationManager) {
                            val nm = manager as NotificationManager
                            nm.notify(notificationId, notification)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //----------------Service相关处理-----------------------
    override fun onBind(intent: Intent): IBinder? {
        // The player is created only on the first bind; later binds reuse it, and each bind
        // receives a new PlaybackBinder.
        if (player == null) {
            val newPlayer = PlaybackPlayer.createPlayer(this)
            player = newPlayer
            newPlayer.setRepeatMode(2)
            newPlayer.callback = PlaybackHolder(this, newPlayer)
            newPlayer.addListener(newPlayer.eventListener)
        }
        return PlaybackBinder()
    }

    /**
     * A query for the "player" descriptor returns a new HLPlayerMediator over this service and
     * binder, while every other descriptor falls back to Binder's default lookup.
     */
    inner class PlaybackBinder() : Binder() {
        @Nullable
        override fun queryLocalInterface(@NonNull descriptor: String): IInterface? {
            return if (descriptor == "player") {
                HLPlayerMediator(this@PlaybackService, this)
            } else super.queryLocalInterface(descriptor)
        }
    }

    /**
     * Receivers are registered before the notification is built, and the media-control receiver
     * ignores every broadcast until a client has bound and the player exists.
     */
    override fun onCreate() {
        super.onCreate()
        mediaControlReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (player != null) {
                    if (intent.action != null && intent.action == "com.example.commponent_play.player.PlaybackService.MediaControl") {
                        val action = intent.getIntExtra("MediaControlActionKey", 0)
                        // 1 toggles playback, 2 calls setPlayWhenReady(false), 3 calls play() and 4 calls
                        // seekToWindowStart(). A missing extra reads as 0, so that intent and any
                        // other value are ignored.
                        if (action.equals(1)) {
                            togglePlayback()
                        } else if (action.equals(2)) {
                            player?.setPlayWhenReady(false)
                        } else if (action.equals(3)) {
                            play()
                        } else if (action.equals(4)) {
                            seekToWindowStart()
                        }
                    }
                }
            }
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.example.commponent_play.player.PlaybackService.MediaControl")
        // Registered as not exported and unregistered again in onDestroy.
        ContextCompat.registerReceiver(
            this,
            mediaControlReceiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        val clsName = AudioEventReceiver::class.java.name
        // The media-button receiver is registered by component name, and onDestroy removes it by
        // the same name.
        audioManager.registerMediaButtonEventReceiver(ComponentName(packageName, clsName))


        //0.25f是25%的音量
        val volumeFilter = IntentFilter().apply {
            addAction("action_player_volume_down_for_seconds")
            addAction("action_restore_player_volume")
        }
        volumeControlReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The duck action saves the volume only while nothing is saved, so repeated ducks
                // keep the first original. At 0.8, a duck to 0.25 saves 0.8, a second duck to 0.1
                // still keeps 0.8, and the restore sets 0.8 and resets the marker to -1.
                if (intent.action.equals("action_player_volume_down_for_seconds")) {
                    intent.getIntExtra("seconds", 5)
                    // Without a volume extra the target is 0.25, and setPlayerVolume clamps
                    // whatever arrives into 0..1.
                    val targetVolume =  intent.getFloatExtra("volume", 0.25f)
                    // 保存原始音量
                    if (savedVolume < 0) {
                        savedVolume = player?.volume ?: 0f
                    }
                    setPlayerVolume(targetVolume)
                } else {
                    // Any action other than the duck action restores the volume, and with nothing
                    // saved it does nothing.
                    if (savedVolume >= 0) {
                        setPlayerVolume(savedVolume)
                        savedVolume = -1f
                    }
                }
            }
        }
        ContextCompat.registerReceiver(
            this,
            volumeControlReceiver,
            volumeFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // Built here so the foreground notification exists as soon as the service is created.
        initNotification()
    }

    /**
     * Unregisters the media-button receiver and both broadcast receivers, nulling each field after
     * unregistering it, then releases the player and clears the reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        val clsName = AudioEventReceiver::class.java.name
        audioManager.unregisterMediaButtonEventReceiver(ComponentName(packageName, clsName))
        if (mediaControlReceiver != null) {
            unregisterReceiver(mediaControlReceiver)
            mediaControlReceiver = null
        }

        if (volumeControlReceiver != null) {
            unregisterReceiver(volumeControlReceiver)
            volumeControlReceiver = null
        }
        player?.release()
        player = null
    }

    /**
     * A linear scan that returns the first song whose musicId equals the argument, or null when
     * none matches or the playlist is empty.
     */
    fun findSongById(musicId: String?): Song? {
        val songs = playlistLiveData.value
        for (i in songs!!.indices) {
            val key = songs[i]
            if (key.musicId.equals(musicId)) {
                return songs[i]
            }
        }
        return null
    }

    /**
     * Start requests only make sure the notification exists, and the return value is whatever
     * Service's default implementation gives.
     */
    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        initNotification()
        return super.onStartCommand(intent, flags, startId)
    }

    companion object {
        /**
         * 构建音频文件全路径
         */
        @JvmStatic
        fun buildMusicFilePath(
            currPlay: Song,
            dir: String?
        ): String {
            // The extension defaults to mp3 and is replaced by the last dot-separated piece of
            // audioUrl before any ? or #, unless that piece contains a slash. For example,
            // "a/b/song.m4a?t=1" gives m4a, while "a.b/song" keeps mp3.
            var type = "mp3"
            if (!TextUtils.isEmpty(currPlay.audioUrl)) {
                val split = currPlay.audioUrl.split('?', '#', limit = 2)[0].split(".").dropLastWhile { it.isEmpty() }.toTypedArray()
                if (split.size > 0
                    && !split[split.size - 1].contains("/")
                ) {
                    type = split[split.size - 1]
                }
            }
            val musicFilePath = "%s__%s__%s.%s".format(
                currPlay.musicName.replace("/", ""),
                currPlay.singerName.replace("/", "\u203b"),
                currPlay.musicId,
                type
            )
            // A null or empty dir becomes "local", so the full path is the external storage
            // directory, then ttctmusic, then local, then the file name.
            val dirName: String = if (dir == null || dir == "") "local" else dir
            val musicDir = "${Environment.getExternalStorageDirectory()}${File.separator}ttctmusic${File.separator}$dirName"
            return musicDir + File.separator + musicFilePath
        }
    }
}
