/*
 * Robolectric tests of the app's work without a screen: keep-alive services and their restart job,
 * the network monitor, installing an update APK through the FileProvider, and statistics start-up
 * logs. Before each test, one Callback per test instance is added to the static Config.callBack
 * list; it records labels in told for the keep-alive assertions and is removed after the test. The
 * Config flags that a test changes are reset afterwards, so the tests do not depend on their
 * order.
 */
package com.belrotix.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import com.belrotix.music.ui.home.MainActivity;
import com.belrotix.music.ui.splash.SplashActivity;
import com.belrotix.music.ui.splash.fragment.PolicyFragment;
import com.example.base.monitor.NetworkMonitor;
import com.example.keeplive.keeplive.config.Config;
import com.example.keeplive.keeplive.integrate.Callback;
import com.example.keeplive.keeplive.service.JobHandlerService;
import com.example.keeplive.keeplive.service.LocalService;
import com.example.keeplive.keeplive.service.RemoteService;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import standin.StandInServer;

/** The parts without a screen: keep-alive services, network monitor, file provider, statistics. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    /**
     * Must match the provider authority the app declares; the install test builds the expected
     * content URI from it and passes it to FileProvider.getUriForFile.
     */
    private static final String AUTHORITY = "com.belrotix.music.fileprovider";

    @BeforeClass
    public static void servers() {
        // Started once for the class, before any activity or service in these tests runs.
        StandInServer.start();
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /** What the keep-alive services told the app through Config.callBack. */
    private final List<String> told = new ArrayList<>();

    /**
     * Turns each keep-alive event into a label; the lockStateCallback overload taking a class name
     * records nothing, so the tests cannot observe it.
     */
    private final Callback callback = new Callback() {
        @Override
        public void onRuning() {
            told.add("running");
        }

        @Override
        public void onStop() {
            told.add("stopped");
        }

        @Override
        public void timeTick(Context context, Date date) {
            told.add("tick");
        }

        @Override
        public void lockStateCallback(Context context, String action, Intent intent) {
            // The broadcast action itself is the label, e.g. Intent.ACTION_SCREEN_OFF.
            told.add(action);
        }

        @Override
        public void lockStateCallback(String className, Intent intent) {
        }
    };

    @Before
    public void freshProcess() {
        Config.callBack.add(callback);
        Host.freshFileProviders();
    }

    @After
    public void defaults() {
        // JUnit makes a new test instance for each test, so without this removal each earlier
        // callback would stay in the static list and keep feeding an old told list.
        Config.callBack.remove(callback);
        // Back to the values the other tests rely on: new keep-alive mode on, time-tick receiver
        // off.
        Config.isUserNewKeepAlive = true;
        Config.mIsOpenTimeTickRece = false;
    }

    /**
     * True when any log entry under tag starts with start; "preInit channel=" does not start with
     * "init channel=", so the two stages are told apart.
     */
    private static boolean logged(String tag, String start) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(start)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void keepAliveShowsItsNotificationBindsItsRemoteServiceAndItsJobStartsThemAgain() throws InterruptedException {
        // The old mode: a foreground notification, and the remote service as its pair.
        Config.isUserNewKeepAlive = false;
        RemoteService remote = Host.bind(app, RemoteService.class);
        // Started as Android starts a declared service.
        ServiceController<LocalService> local = Robolectric.buildService(LocalService.class).create().startCommand(0, 1);
        Host.settle(50);
        // 9222 is also the id InnerService uses with startForeground.
        assertEquals(9222, shadowOf(local.get()).getLastForegroundNotificationId());
        assertNotNull(shadowOf(local.get()).getLastForegroundNotification());
        // Bound over the AIDL interface, the remote service went to the foreground with the same notification id.
        assertEquals(9222, shadowOf(remote).getLastForegroundNotificationId());
        assertEquals("title", shadowOf(remote).getLastForegroundNotification().extras.getString("android.title"));
        assertTrue(told.contains("running"));

        // A running service scheduled the job that starts the services again.
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        // Job id 10 is where the restart job is expected; getPendingJob gives null for an unknown
        // id, which would fail the next line.
        JobInfo job = jobs.getPendingJob(10);
        assertEquals(JobHandlerService.class.getName(), job.getService().getClassName());
        // The first schedule uses Config.JOB_TIME as its minimum latency; the rerun checked below
        // uses Config.JOB_SENCODE_TIME.
        assertEquals(Config.JOB_TIME, job.getMinLatencyMillis());

        // The system runs the job: the services' processes are not running, so both are started; the job comes again.
        shadowOf(app).clearStartedServices();
        // onStartJob returning false tells the scheduler that the job's work is already done.
        assertFalse(Robolectric.buildService(JobHandlerService.class).create().get().onStartJob(null));
        assertEquals(LocalService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(RemoteService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(Config.JOB_SENCODE_TIME, jobs.getPendingJob(10).getMinLatencyMillis());

        // The screen going off reaches the callbacks; stopping tells them too.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Host.settle(50);
        assertTrue(told.contains(Intent.ACTION_SCREEN_OFF));
        // Destroying LocalService must reach the callbacks' onStop, which is recorded as
        // "stopped".
        local.destroy();
        assertTrue(told.contains("stopped"));
    }

    @Test
    public void inTheNewModeNoNotificationShowsAndTimeTicksReachTheCallbacks() throws InterruptedException {
        // Only the time-tick receiver is switched on; isUserNewKeepAlive is not touched, so the
        // test relies on it being true, the new mode.
        Config.mIsOpenTimeTickRece = true;
        ServiceController<LocalService> local = Robolectric.buildService(LocalService.class).create().startCommand(0, 1);
        Host.settle(50);
        assertNull(shadowOf(local.get()).getLastForegroundNotification());
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        Host.settle(50);
        assertTrue(told.contains("tick"));
        local.destroy();
        // Cleared so that a "tick" seen after destroy can only come from a receiver that is still
        // registered.
        told.clear();
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        Host.settle(50);
        assertFalse(told.contains("tick"));
    }

    @Test
    public void aConnectivityChangeReachesTheNetworkMonitorsListener() throws InterruptedException {
        List<String> seen = new ArrayList<>();
        NetworkMonitor monitor = new NetworkMonitor(app);
        monitor.registerOnNetworkListener(new NetworkMonitor.OnNetworkListener() {
            @Override
            public void onConnected() {
                seen.add("connected");
            }

            @Override
            public void onDisconnected() {
                seen.add("lost");
            }
        });
        monitor.start();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The device loses its network, then gets Wi-Fi; the system announces each change.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Host.settle(50);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, true));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Host.settle(50);
        // The order is checked too: the loss must come before the Wi-Fi connection.
        assertEquals(List.of("lost", "connected"), seen);

        monitor.stop();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Host.settle(50);
        // After stop, the broadcast must add nothing, so the list keeps its two entries.
        assertEquals(2, seen.size());
    }

    @Test
    public void theMainScreenInstallsTheDownloadedApkThroughTheFileProvider() throws Exception {
        // The file lies at tmp/update.apk under the external files directory; its three bytes
        // "apk" are what the SIZE check below expects.
        File apk = new File(app.getExternalFilesDir(null), "tmp" + File.separator + "update.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), "apk".getBytes(StandardCharsets.UTF_8));
        Intent launcher = new Intent(Intent.ACTION_MAIN).setClass(app, SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Host.settle(100);
        Intent next = Host.agreeAndGrant(app, splash);
        Host.bindServices(app);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        Host.settle(300);
        // Drops the activities started so far, so the next started activity read below is the
        // installer.
        shadowOf(app).clearNextStartedActivities();

        // The result of request 1000 comes back: the main screen opens the installer for the APK.
        shadowOf(main.get()).callOnActivityResult(1000, Activity.RESULT_OK, null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // external_files is the path name the provider maps to the external files directory.
        assertEquals("content://" + AUTHORITY + "/external_files/tmp/update.apk", install.getData().toString());
        // try-with-resources closes the cursor even if an assertion fails.
        try (Cursor named = app.getContentResolver().query(install.getData(), null, null, null, null)) {
            assertTrue(named.moveToFirst());
            assertEquals("update.apk", named.getString(named.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            assertEquals(3, named.getLong(named.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
        // Only the external files directory is shared.
        assertThrows(IllegalArgumentException.class,
                () -> FileProvider.getUriForFile(app, AUTHORITY, new File(app.getFilesDir(), "update.apk")));
        main.pause().stop().destroy();
    }

    @Test
    public void statisticsStartWithTheChannelAndATrackedClickReachesTheHook() throws InterruptedException {
        // Before the agreement only the pre-init runs, in every provider.
        for (String provider : List.of("UMeng", "TalkingData", "DF")) {
            // The provider name serves as both the log tag and the assertion message.
            assertTrue(provider, logged(provider, "preInit channel="));
            assertFalse(provider, logged(provider, "init channel="));
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).setClass(app, SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Host.settle(100);
        PolicyFragment policy = (PolicyFragment) splash.getSupportFragmentManager().findFragmentByTag("PolicyFragment");
        // Read before the click because the tracked log entry ends with this id.
        int agree = policy.binding.agreeButton.getId();
        policy.binding.agreeButton.performClick();
        Host.settle(100);
        // TouchMonitor logs "click " plus the view's simple class name, " #" and its id, so any
        // class name ending in Button matches, e.g. "click AppCompatButton #" followed by the id.
        assertTrue(ShadowLog.getLogsForTag("TouchMonitor").stream()
                .anyMatch(item -> item.msg.startsWith("click ") && item.msg.endsWith("Button #" + agree)));
        for (String provider : List.of("UMeng", "TalkingData", "DF")) {
            // After the agreement, each provider must log its full init.
            assertTrue(provider, logged(provider, "init channel="));
        }
    }
}
