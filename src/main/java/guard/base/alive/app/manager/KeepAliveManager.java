package guard.base.alive.app.manager;

import android.app.Application;
import android.app.Service;

import com.example.keeplive.keeplive.config.Config;
import com.example.keeplive.keeplive.service.JobHandlerService;

/**
 * Guards the running keep-alive services: a registered service gets the JobHandlerService job that
 * starts the services again when their processes are gone.
 */
public final class KeepAliveManager {

    private static volatile KeepAliveManager instance;

    private final Application application;

    private KeepAliveManager(Application application) {
        this.application = application;
    }

    public static synchronized void init(Application application) {
        if (instance == null) {
            instance = new KeepAliveManager(application);
        }
    }

    /**
     * Throws IllegalStateException until init has been called.
     */
    public static KeepAliveManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("KeepAliveManager.init was not called");
        }
        return instance;
    }

    /**
     * Schedules the restart job for a started keep-alive service.
     */
    public void register(Service service) {
        JobHandlerService.scheduleJob(application, Config.JOB_TIME);
    }
}
