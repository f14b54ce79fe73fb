/*
 * Empty static bodies for three Callback hooks, two lock-state overloads and a time tick, each
 * taking the Callback instance as its first argument.
 */
package app.keeplive.integrate;

import android.content.Context;
import android.content.Intent;

import com.example.keeplive.keeplive.integrate.Callback;

import java.util.Date;

public final class CallbackDefaults {
    public static void lockStateCallback(Callback this_, Context context, String action, Intent intent) {
    }

    public static void lockStateCallback(Callback this_, String action, Intent intent) {
    }

    public static void timeTick(Callback this_, Context context, Date date) {
    }
}
