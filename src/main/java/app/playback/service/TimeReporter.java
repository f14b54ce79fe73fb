/*
 * Stopwatch callback that broadcasts a playback_time intent from the service. The stopwatch
 * argument is never read, and the time extra is always the int 0.
 */
package app.playback.service;

import android.app.Service;
import android.content.Intent;

import com.example.commponent_play.player.PlaybackService;

import app.stopwatch.Stopwatch;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 播放器播放位置信息更新回调
 */
public final class TimeReporter implements Function1<Stopwatch, Unit> {
    public final PlaybackService service;

    public TimeReporter(PlaybackService service){
        this.service = service;
    }

    @Override
    public final Unit invoke(Stopwatch stopwatch) {
        Service service = this.service;
        Intent intent = new Intent();
        intent.setAction("playback_time");
        intent.putExtra("time", 0);
        service.sendBroadcast(intent);
        return null;
    }
}
