package com.example.base.base;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Holds the application context, the distribution channel and the app version for code that has
 * no Context of its own. Set once by init from the Application.
 */
public final class App {

    public static Context context;

    private static String channel = "";

    private static String version = "";

    private App() {
    }

    /**
     * Keeps the application context (never an activity) and the channel; the version is read from
     * the package's versionName.
     */
    public static void init(Context context, String channel) {
        App.context = context.getApplicationContext();
        App.channel = channel == null ? "" : channel;
        try {
            String name = App.context.getPackageManager()
                    .getPackageInfo(App.context.getPackageName(), 0).versionName;
            App.version = name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            App.version = "";
        }
    }

    public static Context getContext() {
        return context;
    }

    public static String getChannel() {
        return channel;
    }

    public static String getVersion() {
        return version;
    }
}
