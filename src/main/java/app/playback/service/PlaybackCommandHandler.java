/*
 * Carries out a notification command on the service's player, then redraws the notification. With
 * no player it only redraws, showing no song and not playing. Otherwise it applies the command and
 * looks up the song for the current id. It then passes the player's actual playing state to
 * updateNotification, so the notification reflects what really happened.
 */
package app.playback.service;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.example.commponent_play.player.PlaybackService;
import com.belrotix.bean.song.Song;

/**
 * RemoteViews 操作回调响应
 */
public final class PlaybackCommandHandler implements NotificationController.ActionListener {
    public final PlaybackService service;

    public PlaybackCommandHandler(PlaybackService service){
        this.service = service;
    }

    public final void handleAction(NotificationController.ControlAction action) {
        int smallIconId;
        Song song = null;
        Boolean isPlaying;
        if (service.player == null) {
            smallIconId = service.notificationId;
            isPlaying = false;
        } else {
            if(action== NotificationController.ControlAction.Next){
                // After skipping, a player that is not playing is prepared and told to play, so
                // Next also resumes a paused player.
                service.player.next();
                if (!service.player.isPlaying()) {
                    service.player.prepare();
                    service.player.setPlayWhenReady(true);
                }
            } else if(action== NotificationController.ControlAction.Previous){
                // This seeks to the previous item. An
                // index of -1 means there is no previous item, so no seek happens.
                int position = service.player.getPreviousWindowIndex();
                if (position != -1) {
                    // 未设置的起始位置
                    long pStartPosition = -9223372036854775807L;
                    service.player.seekTo(position, pStartPosition);
                }
                if (!service.player.isPlaying()) {
                    service.player.prepare();
                    service.player.setPlayWhenReady(true);
                }
            } else if(action== NotificationController.ControlAction.PlayPause){
                // Pausing only clears playWhenReady. Resuming calls prepare first so that a
                // stopped player can start again.
                if(service.player.isPlaying()) {
                    service.player.setPlayWhenReady(false);
                } else {
                    service.player.prepare();
                    service.player.setPlayWhenReady(true);
                }
            } else if(action== NotificationController.ControlAction.Stop){
                // Passing true drops the foreground state and removes its notification, and this
                // happens before the receiver is torn down and the player stops.
                service.stopForeground(true);
                service.isForeground = false;
                NotificationController controller = service.notificationController;
                if (controller != null) {
                    BroadcastReceiver receiver = controller.buttonReceiver;
                    if (receiver != null) {
                        Context context = controller.context;

                        if (context != null) {
                            // This must happen before the fields are cleared, because once
                            // buttonReceiver and context are null the receiver can no longer be
                            // unregistered.
                            context.unregisterReceiver(receiver);
                        }
                    }
                    controller.buttonReceiver = null;
                    controller.context = null;
                    // With the service's reference cleared, a later Stop finds no controller and
                    // skips this teardown.
                    service.notificationController = null;
                }
                service.player.stop(false);
            }
            // Reached after every command, including Stop, so the notification is redrawn even
            // after stopping.
            smallIconId = service.notificationId;
            Object musicId = service.currentMusicIdLiveData.getValue();
            if (musicId != null) {
                // When no current id is set, song stays null and is passed to updateNotification
                // as is.
                song = service.findSongById((String) musicId);
            }
            isPlaying = service.player.isPlaying();
        }
        service.updateNotification(smallIconId, song, isPlaying);
    }
}
