/*
 * A compact now-playing bar that binds to the playback service in onStart, unbinds in onStop, and
 * copies the service's state into a PlaybackViewModel that the data-bound layout reads. Once
 * connected, setupPlayer observes the combined song list, which picks the current song and so
 * drives the cover image set up in setupBinds. It also observes the playing flag, which drives the
 * toggle icon, the rotating cover animation and a one-second progress timer. The timer ticks on a
 * background thread, but updateProgress posts to the main looper before writing LiveData. While
 * the user drags the seek bar, isSeeking stops timer ticks from overwriting the thumb.
 */
package com.example.module_music.ui.playingbar

import android.animation.ObjectAnimator
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.example.base.utils.ActivityHelper
import com.example.base.utils.DisplayUtils
import com.example.base.utils.TimeLineFormatter
import com.example.commponent_play.callback.IServicePlayer
import com.example.commponent_play.player.PlaybackService
import com.example.module_music.R
import com.example.module_music.databinding.ModuleMusicFragmentSongBarBinding
import com.example.module_music.ui.playback.PlaybackViewModel
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import com.belrotix.bean.song.Song
import java.util.Timer
import java.util.TimerTask

class SongBarFragment : Fragment() {

    lateinit var binding: ModuleMusicFragmentSongBarBinding
    var playbackViewModel //关联的playbackViewModel
            : PlaybackViewModel? = null

    var player: IServicePlayer? = null
    var serviceConnection: ServiceConnection? = null

    var rotateAnimator: ObjectAnimator? = null

    /**
     * Non-null only while ticking; startTimer and stopTimer use null as the running flag, so a
     * second start is a no-op.
     */
    var progressTimer: Timer? = null
    var uiThreadHandler = Handler(Looper.getMainLooper())
    /**
     * True from touch start to touch stop on the seek bar; updateProgress writes nothing while it
     * is set.
     */
    var isSeeking = false

     override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.module_music_fragment_song_bar,
            container,
            false
        )
        // Scoped to this fragment, so the bar has its own model instance filled only by this
        // fragment's observers.
        playbackViewModel = ViewModelProvider(this).get(
            PlaybackViewModel::class.java)
        // setupBinds needs playbackViewModel assigned first, because it observes that field and
        // hands it to the layout.
        setupBinds(binding)
        setupSeekBar()
        rotateAnimator= PlayingRotateAnimatorBuilder.build(binding.avatar)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The animator targets binding.avatar, which belongs to the view being torn down.
        rotateAnimator?.cancel()
    }

    override fun onStart() {
        super.onStart()
        // A null connection means not bound; onStop always clears it, so every start that follows
        // a stop binds again. The else branch runs only when a connection is still held, and it
        // resumes progress updates if playback is on.
        if (serviceConnection == null) {
            val serviceIntent = Intent(activity, PlaybackService::class.java)
            serviceConnection = object : ServiceConnection{
                override fun onServiceConnected(name: ComponentName, service: IBinder) {
                    // The binder's local interface is read under the key "player"; the nullable
                    // cast leaves player null if nothing is returned.
                    player = service.queryLocalInterface("player") as IServicePlayer?
                    setupPlayer(player)
                }

                override fun onServiceDisconnected(name: ComponentName) {
                }

            }
            // BIND_AUTO_CREATE creates the service if it is not already running.
            activity?.bindService(serviceIntent, serviceConnection!!, Context.BIND_AUTO_CREATE)
        } else {
            if (player?.isPlaying == true) {
                updateProgress()
                startTimer()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        stopTimer()
        if (serviceConnection != null) {
            // Unbinding is skipped for an invalid activity, but the connection is still cleared so
            // the next onStart binds fresh.
            if (!ActivityHelper.isInvalidActivity(activity)) {
                activity?.unbindService(serviceConnection!!)
            }
            serviceConnection = null
        }
    }

    fun setupBinds(binding: ModuleMusicFragmentSongBarBinding?) {
        // Each new song reloads the cover at 50 dp square; an empty image URL falls back to the
        // placeholder resource.
        if (playbackViewModel != null) {
            playbackViewModel?.song?.observe(
                viewLifecycleOwner,
                Observer { music ->
                  val url= music.img
                    if (!TextUtils.isEmpty(url)) {
                        val dp = DisplayUtils.dp2px(context, 50.0f)
                       Picasso.get()
                           .load(url)
                           .resize(dp, dp)
                           .centerCrop()
                           .placeholder(R.mipmap.ic_player_cover)
                           .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                           .centerCrop()
                           .into(binding?.avatar, null)
                    } else binding?.avatar?.setImageResource(R.mipmap.ic_player_cover)
                })
        }
        binding?.playbackViewModel = playbackViewModel
        // The layout calls these; until the service connects, player is null and each action does
        // nothing.
        binding?.handler = object :  SongBarFragmentEventHandler {
            override fun onTapped() {
                ARouter.getInstance().build("/music/home/")
                    .withTransition(R.anim.ui_play_activity_open, 0)
                    .navigation(activity)
            }

            override fun onPressNext() {
                player?.next()
            }

            override fun onTogglePlayPause() {
                if (player?.isPlaying == true)
                    player?.pause()
                else
                    player?.resume()
            }
        }
        // Without a lifecycle owner, the layout's LiveData expressions would not refresh.
        binding?.lifecycleOwner=viewLifecycleOwner

    }

    fun setupPlayer(player: IServicePlayer?) {
        // If the connection arrives after the view is gone, reading viewLifecycleOwner would
        // throw, so it returns early.
        if (view == null) return
        player?.combinedPlayingListLiveData?.observe(
            viewLifecycleOwner,
        Observer {combinedList->
            update(combinedList)
        })
        player?.playbackStatus?.isPlaying?.observe(
            viewLifecycleOwner,
            Observer { isPlaying ->
                binding.ivTogglePlay.isSelected = isPlaying!!
                if (isPlaying) {
                    startTimer()
                    // Start covers the first play; resume covers playback after an earlier pause
                    // left the animator paused.
                    if (rotateAnimator != null && !rotateAnimator!!.isStarted) {
                        rotateAnimator!!.start()
                    }
                    if (rotateAnimator != null && rotateAnimator!!.isPaused) {
                        rotateAnimator!!.resume()
                    }
                } else {
                    stopTimer()
                    rotateAnimator?.pause()
                    binding.avatar.clearAnimation()
                }
            })
    }

    fun setupSeekBar() {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                // The flag is true only for user input, so progress set from code never seeks the
                // player.
                if (b) {
                    player?.seek(i)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isSeeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isSeeking = false
            }
        })
    }

    fun startTimer() {
        if (progressTimer != null) return
        progressTimer = Timer()
        val updateTask = object : TimerTask() {
            override fun run() {
                updateProgress()
            }
        }
        // The first tick comes after one second, then every second; onStart calls updateProgress
        // directly for an immediate refresh.
        progressTimer?.schedule(updateTask, 1000, 1000)
    }

    fun stopTimer() {
        if (progressTimer == null) return
        // A cancelled Timer cannot be reused, so it is dropped and startTimer builds a new one.
        progressTimer?.cancel()
        progressTimer = null
    }


    /**
     * The first song whose musicId equals the pair's second value becomes the view model's song;
     * with no match, the previous song stays.
     */
    fun update(songListPair: Pair<List<Song>?, String?>?) {
        if (songListPair == null) return
        for (song in songListPair.first!!) {
            if (song?.musicId == songListPair.second) {
                playbackViewModel?.song?.value = song
                break
            }
        }
    }

    fun updateProgress() {
        if (player == null) return
        // LiveData values must be set on the main thread, and timer ticks arrive on the Timer's
        // thread.
        uiThreadHandler.post {
            if (isDetached || isRemoving) return@post
            if (!isSeeking) {
                val position = player?.position
                playbackViewModel?.currentProgress?.value = position
                playbackViewModel?.currentProgressString?.value = TimeLineFormatter.format(
                    (position ?: 0L) / 1000
                )
                val duration = if (player != null) player!!.duration else 0L
                // Duration is written only when it changes, so its observers are not told every
                // second while the same song plays.
                val isSame = playbackViewModel?.durationLong?.value == duration
                if (!isSame) {
                    playbackViewModel?.durationLong?.value = duration
                    playbackViewModel?.durationString?.value = TimeLineFormatter.format(
                        duration / 1000
                    )
                }
            }
        }
    }

    /**
     * Implemented in setupBinds and assigned to the layout's handler variable.
     */
    interface SongBarFragmentEventHandler {
        fun onTapped()
        fun onPressNext()
        fun onTogglePlayPause()
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        /**
         * Stores the two strings in the arguments bundle under the param1 and param2 keys.
         */
        fun newInstance(param1: String?, param2: String?): SongBarFragment {
            val fragment = SongBarFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }
}
