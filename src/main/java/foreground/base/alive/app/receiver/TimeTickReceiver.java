package foreground.base.alive.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.keeplive.keeplive.config.Config;
import com.example.keeplive.keeplive.integrate.Callback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Registered by LocalService for ACTION_TIME_TICK (once a minute); passes each tick to the
 * Config.callBack entries, as LocalService's timer does.
 */
public class TimeTickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
            return;
        }
        List<Callback> callBack = Config.callBack;
        if (callBack == null) {
            return;
        }
        for (Callback callback : new ArrayList<>(callBack)) {
            callback.timeTick(context, new Date());
        }
    }
}
