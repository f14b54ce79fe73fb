/*
 * Holds a PlaybackService and PlaybackPlayer pair behind the PlaybackCallback interface; both
 * references are fixed at construction.
 */
package app.playback.service;

import app.contract.PlaybackCallback;
import app.playback.PlaybackPlayer;

import com.example.commponent_play.player.PlaybackService;

/**
 * 持有播放服务与播放器
 */
public class PlaybackHolder implements PlaybackCallback {
    public final PlaybackService service;
    public final PlaybackPlayer player;

    public PlaybackHolder(PlaybackService service, PlaybackPlayer player){
        this.service = service;
        this.player = player;
    }
}
