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

    private KeepAliveManager() {
    }

    public static synchronized void init(Application application) {
        if (instance == null) {
            instance = new KeepAliveManager();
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
     * Schedules the restart job (after Config.JOB_TIME) for a started keep-alive service.
     */
    public void register(Service service) {
        JobHandlerService.scheduleJob(service, Config.JOB_TIME);
    }
}
