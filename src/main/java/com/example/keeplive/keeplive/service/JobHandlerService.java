/*
 * Uses JobScheduler to check periodically that the ":l" and ":lockremote" processes exist, and
 * starts LocalService and RemoteService when either one is missing. On API 24+ each job is a
 * one-shot that reschedules itself from onStartJob, forming a chain. Below API 24 a single
 * periodic job repeats on its own. The static scheduler reference lets onDestroy cancel the jobs,
 * which it does only while at least one of the two processes is running.
 */
package com.example.keeplive.keeplive.service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.example.keeplive.keeplive.config.Config;

import daemon.alive.app.util.KeepAliveHelper;

/**
 * JobHandlerService
 * 5.0系统以上使用Job进行后台唤醒
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public final class JobHandlerService extends JobService {

    /**
     * Incremented on each onStartJob; because it is static it counts runs only for the current
     * process lifetime.
     */
    public static int jobRunCount = 0;
    /**
     * Set by the most recent scheduleJob call; if no call was made in this process it stays null
     * and onDestroy skips cancelAll.
     */
    public static JobScheduler jobScheduler;

    /**
     * JobScheduler
     */
    public static void scheduleJob(Context context, int delay) {
        // Any failure is swallowed, so a rejected schedule silently leaves no job pending.
        try {
            jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            // The fixed id 10 makes each new schedule replace the pending job instead of adding
            // another; setPersisted needs the RECEIVE_BOOT_COMPLETED permission, and if it is
            // missing the resulting exception is dropped by the catch.
            JobInfo.Builder builder = new JobInfo.Builder(
                    10,
                    new ComponentName(context.getPackageName(), JobHandlerService.class.getName()))
                    .setPersisted(true);
            // On API 24+ periodic jobs have a 15-minute minimum interval, so a one-shot delay is
            // used there; for example, delay 20000 runs no sooner than 20 s later. Below 24 the
            // delay becomes the repeat interval.
            if (Build.VERSION.SDK_INT >= 24) {
                builder.setMinimumLatency(delay);
            } else {
                builder.setPeriodic(delay);
            }
            jobScheduler.schedule(builder.build());
        } catch (Exception e) {
        }
    }

    /**
     * 开启核心服务
     */
    public final void startServices(Context context) {
        // Background service starts are restricted from API 26, so the foreground variant is used
        // there, and the service must then call startForeground promptly.
        try {
            Intent localIntent = new Intent(context, LocalService.class);
            Intent remoteIntent = new Intent(context, RemoteService.class);
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(localIntent);
                context.startForegroundService(remoteIntent);
            } else {
                context.startService(localIntent);
                context.startService(remoteIntent);
            }
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public void onDestroy() {
        // Both services are stopped and every job is cancelled only when at least one core process
        // is still running.
        super.onDestroy();
        // 判断核心进程是否正常运行
        if (KeepAliveHelper.isLocalProcessRunning(getApplicationContext(), getPackageName() + ":l")
                || KeepAliveHelper.isRemoteProcessRunning(getApplicationContext(), getPackageName() + ":lockremote")) {
            try {
                Intent localIntent = new Intent(this, LocalService.class);
                Intent remoteIntent = new Intent(this, RemoteService.class);
                stopService(localIntent);
                stopService(remoteIntent);
            } catch (Exception e) {
                // ignore
            }
            if (jobScheduler != null) {
                // cancelAll removes all of this app's jobs, not only id 10, which ends the
                // self-rescheduling chain.
                jobScheduler.cancelAll();
            }
            try {
                stopSelf();
            } catch (Exception e) {
                // ignore
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 开始任务
     */
    @Override
    public boolean onStartJob(JobParameters params) {
        try {
            jobRunCount++;
            // One-shot jobs do not repeat, so each run queues the next one before it does its own
            // work.
            if (Build.VERSION.SDK_INT >= 24) {
                scheduleJob(this, Config.JOB_SENCODE_TIME);
            }
            // Both services are started if either process is missing; starting a service that is
            // already running only delivers another onStartCommand.
            if (!KeepAliveHelper.isLocalProcessRunning(getApplicationContext(), getPackageName() + ":l") || !KeepAliveHelper.isRemoteProcessRunning(getApplicationContext(), getPackageName() + ":lockremote")) {
                // 开启核心服务
                startServices(this);
            }
        } catch (Exception e) {
            // ignore
        }
        // Returning false tells the system the work is finished, so jobFinished is never needed.
        return false;
    }

    /**
     * 停止任务
     */
    @Override
    public boolean onStopJob(JobParameters params) {
        if (!KeepAliveHelper.isLocalProcessRunning(getApplicationContext(), getPackageName() + ":l") || !KeepAliveHelper.isRemoteProcessRunning(getApplicationContext(), getPackageName() + ":lockremote")) {
            // 开启核心服务
            startServices(this);
        }
        // Returning false asks the system not to retry; continuation depends on the reschedule in
        // onStartJob.
        return false;
    }
}
