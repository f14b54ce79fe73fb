/*
 * Turns playback-screen button events into actions on PlaybackActivity and its player. Login-gated
 * actions (download, like) start one-key login and stop when no user is logged in. Player actions
 * (next, previous, toggle play) run at once if activity.player exists. Otherwise they hand the
 * same work to activity.setup as a callback that returns null to satisfy Functor<Void?, Void?>.
 * nextFunc is supplied by the creator, while previous uses goToPrevious.
 */
package com.example.module_music.ui.playback

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.toast.ToastUtils
import com.example.base.base.User
import com.example.base.common.OneKeyLoginHelper
import com.example.base.utils.DialogAlterHelper
import com.example.base.utils.GenericCompact
import com.example.base.utils.MobileInfoUtils
import com.example.commponent_file.download.DownloaderService
import com.example.module_music.R
import com.example.module_music.listener.PlaybackUIEventHandler
import com.example.module_music.utils.RepeatClick
import com.belrotix.bean.song.Song
import android.view.View

class PlaybackActivityEventHandler(
    val activity: PlaybackActivity,
    val nextFunc:  GenericCompact.Functor<Void?, Void?>
) : PlaybackUIEventHandler {


    /**
     * Checks run in this order: storage permission, player, current song, login, then downloader.
     * The first one that fails ends the call without downloading.
     */
    private fun toDownload() {
        // 申请权限
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_DENIED
        ) {
            // The permission is not requested here. The dialog's button opens the app's system
            // detail settings instead.
            DialogAlterHelper.showSingleButtonDialog(
                activity,
                "我的下载需要开启存储权限"
            ) {
                activity.startActivity(
                    MobileInfoUtils.getAppDetailSettingIntent(
                        activity
                    )
                )
            }
            return
        }

        if (activity.player == null) {
            return
        }

        val value = activity.playbackViewModel?.song?.value ?: return
        if (!User.isLogin()) {
            OneKeyLoginHelper.startLogin(activity, "2") {
                return@startLogin null
            }
            return
        }
        // A null downloader makes the call a silent no-op.
        val downloader = activity.downloader
        if (downloader != null) {
            if (DownloaderService.isDownloaded(
                    activity,
                    activity.playbackViewModel?.song?.value,
                    User.getUserId()
                )
            ) {
                // An already downloaded song only updates the label LiveData and the activity's
                // downloaded state. No new download starts.
                activity.playbackViewModel?.downloadString?.value =
                    activity.resources.getString(R.string.downloaded)
                activity.setDownloaded(true)
            } else {
                ToastUtils.showToast(
                    activity,
                    activity.getString(R.string.toast_download)
                )

                // Starts the download for the current user after showing the toast.
                activity.downloader?.downloadSong(
                    activity.playbackViewModel?.song?.value,
                    User.getUserId()
                )
            }
        }
    }

    override fun onBack() {
        // Sets RESULT_FIRST_USER as the result code before the activity finishes.
        activity.setResult(Activity.RESULT_FIRST_USER)
        activity.finish()
    }

    override fun onDownload() {
        val value = activity.playbackViewModel?.song?.value
        if (value == null) {
            return
        }
        if (!User.isLogin()) {
            OneKeyLoginHelper.startLogin(activity, "2") {
                return@startLogin null
            }
            return
        }
        toDownload()
    }

    override fun onLike() {
        //判断是否登录
        if (!User.isLogin()) {
            OneKeyLoginHelper.startLogin(activity, "2") {
                return@startLogin null
            }
            return
        }
        // The song may be null here and is passed to onLikeSong unchanged.
        val value = activity.playbackViewModel?.song?.value

        activity.onLikeSong(value)
    }

    override fun onNext() {
        // 播放
        if(activity.player != null){
            nextFunc.apply(null)
        }else{
            // The callback runs only when setup invokes it, presumably once the player is
            // available.
            activity.setup {
                nextFunc.apply(null)
                return@setup null
            }
        }
    }

    override fun onPrevious() {
        // Wraps goToPrevious to match the Functor shape that setup's callback path uses.
        val prevFunc = GenericCompact.Functor<Void?, Void?> { goToPrevious(activity, it) }
        // 播放
        if(activity.player!= null){
            prevFunc.apply(null)
        }else{
            activity.setup {
                prevFunc.apply(null)
                return@setup null
            }
        }
    }

    override fun onRecite() {
    }

    override fun onSeek() {
    }

    override fun onSelectPlayMode(v: View) {
        activity.showRepeatModeMenu()
    }

    override fun onShare() {
        activity.playbackViewModel?.song?.value ?: return
    }

    override fun onTogglePlay() {
        // 播放
        if(activity.player != null){
            val isPlaying = (activity.player?.isPlaying == true)
            if (isPlaying) {
                activity.player?.pause()
            } else {
                activity.player?.resume()
            }
        }else{
            // activity.player is read again inside the callback, so the state seen is the one
            // after setup, not the null seen here.
            activity.setup {
                val isPlaying = (activity.player?.isPlaying == true)
                if (isPlaying) {
                    activity.player?.pause()
                } else {
                    activity.player?.resume()
                }
                return@setup null
            }
        }
    }

    override fun showMenu() {
        // A tap reported as a fast double click is ignored, so no second sheet dialog opens.
        if (RepeatClick.isFastDoubleClick()) {
            return
        }
        activity.showSheetDialog()
    }
    companion object {
        /**
         * Its signature matches Functor<Void?, Void?> so it can be wrapped as one. A player with
         * no previous track gets a toast instead of prev(). A null player falls into the else
         * branch, where the safe call does nothing.
         */
        fun goToPrevious(activity: PlaybackActivity, ignored: Void?): Void? {
            if (activity.player != null && !activity.player!!.hasPrevious()) {
                ToastUtils.showLeftToast(
                    activity,
                    "已经到达第一首"
                )
            } else {
                activity.player?.prev()
            }
            return null
        }

    }



}
