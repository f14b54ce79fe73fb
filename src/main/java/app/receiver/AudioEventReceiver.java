/*
 * Reacts to three kinds of system broadcasts. Bluetooth disconnects and wired headset plug changes
 * are only logged, and only when the app is debuggable. Media button presses become a service
 * control broadcast that carries a numeric MediaControlActionKey. Any other action is ignored.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

/**
 * 音频设备事件
 */
public final class AudioEventReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // 蓝牙设备事件
        String action = intent.getAction();
        if (Intrinsics.areEqual(action, "android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED")) {
            // A missing extra defaults to 0, so such an intent takes the same path as a
            // disconnect.
            int btState = intent.getIntExtra("android.bluetooth.adapter.extra.CONNECTION_STATE", 0);
            if (btState == 0) {
                // 蓝牙断开
                boolean isDebug = false;
                try {
                    // Bit 2 is ApplicationInfo.FLAG_DEBUGGABLE. If reading it throws, isDebug
                    // stays false and nothing is logged.
                    isDebug = (context.getApplicationInfo().flags & 2) != 0;
                } catch (Exception e) {
                }
                if (isDebug) {
                    Log.d("commponent_play", "蓝牙断开");
                }
            }
            // Bluetooth events end here whatever their state.
            return;
        } if (Intrinsics.areEqual(action, "android.intent.action.HEADSET_PLUG") && intent.hasExtra("state")) {
            // hasExtra was checked above, so the default of 2 is never used here. If it were, it
            // would take the default branch and return.
            int state = intent.getIntExtra("state", 2);
            String msg;
            // Only states 0 and 1 reach the log call, and each only in a debuggable build. Any
            // other state returns without logging.
            switch (state) {
                case 0:
                    boolean isDebug = false;
                    try {
                        isDebug = (context.getApplicationInfo().flags & 2) != 0;
                    } catch (Exception e) {
                    }
                    if (isDebug) {
                        msg = "拔出";
                    }
                    else {
                        return;
                    }
                    break;
                case 1:
                    boolean isDebug1 = false;
                    try {
                        isDebug1 = (context.getApplicationInfo().flags & 2) != 0;
                    } catch (Exception e) {}
                    if (isDebug1) {
                        msg = "插入";
                    }
                    else {
                        return;
                    }
                    break;
                default:
                    return;
            }
            Log.d("commponent_play", msg);
            return;
        }
        // 操作系统音频设备事件
        if (Intrinsics.areEqual("android.intent.action.MEDIA_BUTTON", intent.getAction())) {
            KeyEvent keyEvent = (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
            // Only key-up is handled, so one press (down, then up) sends a single command; a
            // missing KeyEvent is ignored.
            if (keyEvent == null || keyEvent.getAction() != KeyEvent.ACTION_UP) {
                return;
            }
            Intent serviceIntent = new Intent("com.example.commponent_play.player.PlaybackService.MediaControl");
            // Four key codes set an action value. Any other key still sends the intent, but
            // without a MediaControlActionKey extra.
            switch (keyEvent.getKeyCode()) {
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    serviceIntent.putExtra("MediaControlActionKey", 2);
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    serviceIntent.putExtra("MediaControlActionKey", 4);
                    break;
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    serviceIntent.putExtra("MediaControlActionKey", 1);
                    break;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    serviceIntent.putExtra("MediaControlActionKey", 3);
                    break;
            }
            context.sendBroadcast(serviceIntent);
        }
    }
}
