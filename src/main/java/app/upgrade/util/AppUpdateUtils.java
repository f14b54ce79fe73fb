package app.upgrade.util;

import android.content.Context;

import com.example.base.base.App;

import app.upgrade.config.UpdateConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds what the update screens need: the application context, the update configuration and the
 * listeners of the running update.
 */
public final class AppUpdateUtils {

    public static Context context;

    public static final List<Object> downloadListeners = new ArrayList<>();

    public static final List<Object> progressListeners = new ArrayList<>();

    public static final List<Object> updateListeners = new ArrayList<>();

    private static volatile AppUpdateUtils instance;

    private UpdateConfig updateConfig;

    private AppUpdateUtils() {
    }

    public static AppUpdateUtils getInstance() {
        if (instance == null) {
            synchronized (AppUpdateUtils.class) {
                if (instance == null) {
                    instance = new AppUpdateUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Takes the application context from App, and the default configuration where none is set yet.
     */
    public static void ensureInitialized() {
        if (App.getContext() != null) {
            context = App.getContext();
        }
        AppUpdateUtils utils = getInstance();
        if (utils.updateConfig == null) {
            utils.updateConfig = new UpdateConfig();
        }
    }

    public UpdateConfig getUpdateConfig() {
        return updateConfig;
    }
}
