package com.belrotix.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.belrotix.music.ui.home.MainActivity;
import com.belrotix.music.ui.splash.SplashActivity;
import com.belrotix.upgrade.manager.UpgradeManager;
import com.belrotix.upgrade.ui.SecondConfirmDialogFragment;
import com.belrotix.upgrade.ui.UpdateActivity;
import com.example.base.utils.GsonUtil;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.state2.StateHolder;
import app.upgrade.repository.model.AppVersionInfo;
import app.upgrade.service.UpgradeService;
import standin.StandInServer;

/** The app upgrade: version check at the main screen's start, the update screen, download, install. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    /**
     * The APK MIME type; both install assertions compare the started intent's type against it.
     */
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    /**
     * Runs once per class, so every test talks to the same server for the version check and the
     * APK downloads.
     */
    @BeforeClass
    public static void servers() {
        StandInServer.start();
    }

    /**
     * JUnit makes a new instance for each test, so this is the application of the current test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshProcess() {
        // The device's external storage is there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Host.freshFileProviders();
        // A new process holds no version offered before.
        StateHolder.stateLiveData.setValue(null);
    }

    /**
     * Set only by main(); it stays null in tests that open the update screen directly, which is
     * why close() checks it.
     */
    private ActivityController<MainActivity> main;

    /**
     * Holds every update screen that open(Intent) built, so close() can destroy each one,
     * including the second screen of the first test.
     */
    private final List<ActivityController<UpdateActivity>> screens = new ArrayList<>();

    /**
     * The process ends: the downloader's news still on its way arrives (FileDownloader keeps a static batch of it
     * until handed over), its screens (which take their download listeners along) and its binding to the
     * downloader's service go; the next test binds anew.
     */
    @After
    public void close() {
        // Up to 100 ms of main-looper work runs first, so queued downloader news reaches listeners
        // while their screens still exist.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (ActivityController<UpdateActivity> screen : screens) {
            screen.pause().stop().destroy();
        }
        if (main != null) {
            main.pause().stop().destroy();
        }
        // Unbinding last leaves the downloader unbound, so the next test's bindDownloader() starts
        // a fresh binding.
        FileDownloader.getImpl().unBindService();
    }

    /**
     * Binds the downloader's service as Android would. On a device it runs in its own process; here it shares the
     * app's, where it takes the app's end of the downloader's message flow: the app's end is set back.
     */
    private void bindDownloader() {
        Host.bind(app, FileDownloadService.SeparateProcessService.class);
        // Must follow the bind: the in-process service takes the receiver while binding, and
        // setting the gate before it would be overwritten.
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
    }

    /** From the launcher to the main screen, as StartTest does it. */
    private void main() throws InterruptedException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).setClass(app, SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Gives the splash screen 100 ms to show what the person must agree to.
        Host.settle(100);
        // Returns the intent the splash screen starts next, which becomes the main screen's
        // intent.
        Intent next = Host.agreeAndGrant(app, splash);
        Host.bindServices(app);
        main = Robolectric.buildActivity(MainActivity.class, next).setup();
        // 500 ms lets the version check answer arrive, so MainActivity can start the update screen
        // that Host.started later finds.
        Host.settle(500);
    }

    private UpdateActivity open(Intent intent) {
        ActivityController<UpdateActivity> screen = Robolectric.buildActivity(UpdateActivity.class, intent).setup();
        // Registered before it is returned, so close() destroys it even if the test fails right
        // after.
        screens.add(screen);
        return screen.get();
    }

    /** The update screen as MainActivity's observer starts it for this version. */
    private UpdateActivity open(String appVersion, int forceUpdate, String updateUrl) {
        // The JSON is built by string joining, so the arguments must not hold quotes or
        // backslashes. For example, ("2.0", 1, url) gives forceUpdate 1, the forced case in
        // aForcedUpdateCannotBeDismissed, while 0 is the optional one.
        String info = "{\"appVersion\":\"" + appVersion + "\",\"updateDescription\":\"fix\",\"forceUpdate\":"
                + forceUpdate + ",\"updateUrl\":\"" + updateUrl + "\"}";
        return open(new Intent(app, UpdateActivity.class).putExtra("info", info));
    }

    private static String text(UpdateActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static boolean shown(UpdateActivity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Lets time pass (the downloader hands its news to the main thread a few milliseconds late) until condition. */
    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        // At most 100 tries of a 50 ms real sleep plus 50 ms of looper time, so about 5 s. The
        // real sleep lets the downloader's threads progress, and the idle delivers what they
        // posted.
        for (int tries = 0; tries < 100 && !condition.getAsBoolean(); tries++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Checked once more so the result reflects the last idle; false when the time ran out.
        return condition.getAsBoolean();
    }

    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // The app's toasts carry their text in a custom view under tv_content; null when no toast
        // was shown.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_content)).getText().toString();
    }

    private File apk() {
        // The expected download location under the app's external files directory, which requires
        // the MEDIA_MOUNTED state set in freshProcess().
        return new File(app.getExternalFilesDir(null), "tmp" + File.separator + "update.apk");
    }

    /** The person taps the update button; on mobile data the app asks first and they go on. */
    private void upgradeOnMobileData(UpdateActivity screen) {
        screen.findViewById(R.id.tv_update).performClick();
        // The latest dialog is taken to be the mobile-data question raised by the tap, and
        // isShowing() confirms it is up.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void newerVersionOpensTheUpdateScreenWhoseDownloadIsInstalledThroughTheFileProvider() throws Exception {
        // Bound before main() so that the download started from the update screen has a service to
        // run in.
        bindDownloader();
        main();
        // The intent MainActivity asked the system to start; null when no update was offered, as
        // theNewestVersionInstalledOpensNothing expects.
        Intent intent = Host.started(app, UpdateActivity.class);
        assertNotNull(intent);
        AppVersionInfo offered = GsonUtil.fromJson(intent.getStringExtra("info"), AppVersionInfo.class);
        assertEquals("1.1.0", offered.getAppVersion());

        UpdateActivity screen = open(intent);
        assertEquals("最新版本：v1.1.0", text(screen, R.id.tv_version));
        assertTrue(text(screen, R.id.tv_content).startsWith("1. K歌房间支持置顶点歌"));
        assertEquals("立即升级", text(screen, R.id.tv_update));
        assertTrue(shown(screen, R.id.iv_close));
        assertTrue(shown(screen, R.id.tv_next));

        upgradeOnMobileData(screen);
        assertTrue(await(() -> text(screen, R.id.tv_update).equals("更新完成")));
        assertEquals("100%", text(screen, R.id.tvPb));
        // The file on disk must have exactly the size the version info advertised.
        assertEquals(offered.getAppSize().longValue(), apk().length());

        // Once the download is complete, the same button installs and the screen finishes.
        screen.findViewById(R.id.tv_update).performClick();
        assertTrue(screen.isFinishing());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(APK_TYPE, install.getType());
        assertEquals("com.belrotix.music.fileprovider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Querying the provider URI proves the install intent points at the downloaded file: its
        // display name and size match apk().
        try (Cursor named = app.getContentResolver().query(install.getData(), null, null, null, null)) {
            assertTrue(named.moveToFirst());
            assertEquals("update.apk", named.getString(named.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            assertEquals(apk().length(), named.getLong(named.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }

        // Offered again with the APK already here: it installs without downloading.
        UpdateActivity again = open(intent);
        // With update.apk left by the download above, the button shows a different label and the
        // tv_free_download view is visible.
        assertEquals("免流量升级", text(again, R.id.tv_update));
        assertTrue(shown(again, R.id.tv_free_download));
    }

    @Test
    public void theNewestVersionInstalledOpensNothing() throws InterruptedException {
        // The installed package is the newest version the server holds.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.1.0";
        main();
        // An extra wait, so a late answer would still have had time to start the screen.
        Host.settle(500);
        assertNull(Host.started(app, UpdateActivity.class));
        // No offered version was stored in the shared state either.
        assertNull(StateHolder.stateLiveData.getValue());
    }

    @Test
    public void aForcedUpdateCannotBeDismissed() {
        UpdateActivity screen = open("2.0", 1, "http://api-dev.music.example:30190/files/apk/app-1.1.0.apk");
        assertFalse(shown(screen, R.id.iv_close));
        assertFalse(shown(screen, R.id.tv_next));
        // The back press is ignored for a forced update, so the screen keeps running.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
    }

    @Test
    public void cancellingAsksAgainAndItsButtonsUpgradeOrClose() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UpdateActivity screen = open("2.0", 0, "http://api-dev.music.example:30190/files/apk/app-1.1.0.apk");
        screen.findViewById(R.id.tv_next).performClick();
        // Runs the pending fragment transaction so the confirmation dialog can be found by its
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        SecondConfirmDialogFragment confirm = (SecondConfirmDialogFragment)
                screen.getSupportFragmentManager().findFragmentByTag("SecondConfirmDialogFragment");
        // The fields are checked as they are named: updateText holds the version line and
        // versionText holds the button label.
        assertEquals("最新版本：v2.0", confirm.getBinding().updateText.getText().toString());
        assertEquals("立即升级", confirm.getBinding().versionText.getText().toString());
        // Its upgrade button goes on as the screen's button would: on mobile data the app asks first.
        confirm.getBinding().versionText.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.tv_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Looked up again because the second tap on tv_next shows the dialog anew.
        confirm = (SecondConfirmDialogFragment)
                screen.getSupportFragmentManager().findFragmentByTag("SecondConfirmDialogFragment");
        confirm.getBinding().cancelText.performClick();
        // Its cancel button closes the update screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutNetworkNothingIsDownloaded() {
        UpdateActivity screen = open("2.0", 0, "http://api-dev.music.example:30190/files/apk/app-1.1.0.apk");
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // A null active network is how the shadow reports no connectivity.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        screen.findViewById(R.id.tv_update).performClick();
        assertEquals("无网络,请检查网络配置", latestToast());
        // The label stays unchanged, so the upgrade can be tried again.
        assertEquals("立即升级", text(screen, R.id.tv_update));
        assertFalse(apk().exists());
    }

    @Test
    public void aFailedDownloadOffersTheUpgradeAgain() throws InterruptedException {
        bindDownloader();
        main();
        // The assertions below expect this URL's download to fail.
        UpdateActivity screen = open("2.0", 0, "http://api-dev.music.example:30190/files/apk/app-9.9.apk");
        upgradeOnMobileData(screen);
        assertTrue(await(() -> "安装文件下载失败".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("立即升级", text(screen, R.id.tv_update));
        // No file is left where the install would look for one.
        assertFalse(apk().isFile());
    }

    @Test
    public void theUpgradeServiceReceiverDownloadsAgainAndInstalls() throws InterruptedException {
        bindDownloader();
        main();
        // Started as Android starts a service; the update actions are the package name with the suffix.
        Robolectric.buildService(UpgradeService.class).create().startCommand(0, 1);
        String info = "{\"appVersion\":\"1.1.0\",\"updateUrl\":"
                + "\"http://api-dev.music.example:30190/files/apk/app-1.1.0.apk\"}";
        // The action is the package name with the suffix, and the info holds only the version and
        // the URL.
        app.sendBroadcast(new Intent(app.getPackageName() + "app.re_download").putExtra("info", info));
        // Done when the file is there and the app no longer sees a download running.
        assertTrue(await(() -> {
            // Called on each try so that the initialized flag reflects the current download state
            // before it is read.
            UpgradeManager.init();
            return apk().isFile() && !UpgradeManager.initialized;
        }));
        // Clears activities started earlier so the next one read is the install.
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent(app.getPackageName() + "app.update").putExtra("info", info));
        // 50 ms lets the broadcast reach the receiver, which then starts the install.
        Host.settle(50);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(APK_TYPE, install.getType());
        assertEquals("com.belrotix.music.fileprovider", install.getData().getAuthority());
    }
}
