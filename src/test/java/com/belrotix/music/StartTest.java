/*
 * Robolectric tests that start the app from SplashActivity, the way the launcher or a link would,
 * then agree to the policy and open MainActivity with the Intent that agreeing returns. launch and
 * main build each activity through Robolectric and call Host.settle before they return, so the
 * assertions read state after the queued work has run. The tests share static state, such as
 * AppConfig's agreement flag, JPushTask's pending route and User's login. The first test asserts
 * that the agreement starts out unset. StandInServer starts once for the class, before any test
 * runs.
 */
package com.belrotix.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrotix.home.ui.HomeFragment;
import com.belrotix.bean.push.JPushTask;
import com.belrotix.music.ui.home.MainActivity;
import com.belrotix.music.ui.mine.MineFragment;
import com.belrotix.music.ui.splash.SplashActivity;
import com.belrotix.music.ui.splash.fragment.PolicyFragment;
import com.belrotix.setting.ui.AboutTTCTActivity;
import com.example.base.base.User;
import com.example.base.config.AppConfig;
import com.example.module_music.ui.roomlist.activity.RoomHomeFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.ad.AdCache;
import app.holder.ClientHolder;
import app.holder.ServiceHolder;
import app.net.event.LoginExpiredEvent;
import standin.StandInServer;

/** The app's start, from the launcher, as the app joins it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs once before every test in the class, so the server is already running when the first
     * activity is built.
     */
    @BeforeClass
    public static void servers() {
        StandInServer.start();
    }

    /**
     * Robolectric's application for this test; the helpers pass it to setClass and to Host.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Only the target class is set here, so the intent's action and data stay as given, and one
     * helper serves both ACTION_MAIN and an ACTION_VIEW link; setup() takes the activity through
     * create, start, resume and visible before it settles.
     */
    private SplashActivity launch(Intent intent) throws InterruptedException {
        intent.setClass(app, SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        Host.settle(100);
        return splash;
    }

    /**
     * Returns null when the splash has no fragment tagged PolicyFragment, so a caller that clicks
     * its buttons needs the policy to be showing first.
     */
    private PolicyFragment policy(SplashActivity splash) {
        return (PolicyFragment) splash.getSupportFragmentManager().findFragmentByTag("PolicyFragment");
    }

    /**
     * Binds services through Host before MainActivity is built, then settles for 1000, longer than
     * launch's 100; it returns the controller so that tests can drive newIntent, recreate and
     * teardown.
     */
    private ActivityController<MainActivity> main(Intent intent) throws InterruptedException {
        Host.bindServices(app);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        Host.settle(1000);
        return main;
    }

    @Test
    public void initRunsOnlyOnceAgreed() throws InterruptedException {
        // Needs AppConfig without an agreement yet; if an earlier agreement remains, this fails
        // before anything is launched.
        assertFalse(AppConfig.hasAgreement());
        assertNotNull(MusicApplication.instance);
        SplashActivity splash = launch(new Intent(Intent.ACTION_MAIN));
        Host.agreeAndGrant(app, splash);
        assertTrue(AppConfig.hasAgreement());
        assertNotNull(ClientHolder.client);
        assertNotNull(ServiceHolder.service);
        // The routes resolve on the JVM: a route of each module names its activity.
        ARouter.getInstance().build("/setting/about/").navigation(splash);
        assertNotNull(Host.started(app, AboutTTCTActivity.class));
    }

    @Test
    public void refusingShowsTheConfirmDialogWhoseButtonsGoOn() throws InterruptedException {
        SplashActivity splash = launch(new Intent(Intent.ACTION_MAIN));
        // Declining must leave the agreement unset and bring up the confirm dialog, which is
        // tagged PolicyConfirmFragment.
        policy(splash).binding.disagreeButton.performClick();
        Host.settle(100);
        assertFalse(AppConfig.hasAgreement());
        Fragment shown = splash.getSupportFragmentManager().findFragmentByTag("PolicyConfirmFragment");
        assertNotNull(shown);
        ((com.belrotix.music.ui.splash.fragment.AgreeConfirmDialogFragment) shown).binding.agreeButton.performClick();
        Host.settle(100);
        // proceed(): the agreement is asked again.
        assertTrue(policy(splash).isAdded());
    }

    @Test
    public void agreeingRegistersTheDeviceAndOpensTheMainScreenWithThePendingRoute() throws InterruptedException {
        // The link's data is a route path; agreeing stores it as JPushTask's pending route, which
        // the main screen later opens and clears.
        SplashActivity splash = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("/setting/about/")));
        Intent next = Host.agreeAndGrant(app, splash);
        Host.settle(1500);
        // Masking keeps only these two flags, so other flags on the Intent cannot fail the check,
        // while both of the two must be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        assertEquals("/setting/about/", JPushTask.getPendingRoute());
        assertTrue(User.isLogin());
        assertFalse(AdCache.adsMap.isEmpty());

        // The main screen opens the pending route and clears it.
        ActivityController<MainActivity> main = main(next);
        assertNull(JPushTask.getPendingRoute());
        assertNotNull(Host.started(app, AboutTTCTActivity.class));
        // Takes MainActivity through pause, stop and destroy, so it does not stay live into the
        // next test.
        main.pause().stop().destroy();
    }

    @Test
    public void mainScreenTabsBackAndExpiredLogin() throws InterruptedException {
        Intent next = Host.agreeAndGrant(app, launch(new Intent(Intent.ACTION_MAIN)));
        // "book" selects RoomHomeFragment; each tab's fragment is found by "tag" plus its class's
        // simple name.
        next.putExtra("tab", "book");
        ActivityController<MainActivity> main = main(next);
        MainActivity activity = main.get();
        Fragment room = activity.getSupportFragmentManager().findFragmentByTag("tag" + RoomHomeFragment.class.getSimpleName());
        assertNotNull(room);
        assertFalse(room.isHidden());

        // A later link's tab: "mine" shows the Mine tab, checked; "home" goes back to the home tab.
        main.newIntent(new Intent().putExtra("tab", "mine"));
        Host.settle(100);
        Fragment mine = activity.getSupportFragmentManager().findFragmentByTag("tag" + MineFragment.class.getSimpleName());
        assertTrue(activity.getMineTab().checked);
        assertFalse(mine.isHidden());
        // Turned, the screen shows the tab its link asked for again, and only it.
        activity = main.recreate().get();
        Host.settle(100);
        room = activity.getSupportFragmentManager().findFragmentByTag("tag" + RoomHomeFragment.class.getSimpleName());
        mine = activity.getSupportFragmentManager().findFragmentByTag("tag" + MineFragment.class.getSimpleName());
        assertSame(room, activity.getFragments().get(1));
        assertFalse(room.isHidden());
        assertTrue(mine.isHidden());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("tag" + HomeFragment.class.getSimpleName()).isHidden());
        main.newIntent(new Intent().putExtra("tab", "mine"));
        Host.settle(100);
        assertFalse(mine.isHidden());
        assertTrue(room.isHidden());
        main.newIntent(new Intent().putExtra("tab", "home"));
        Host.settle(100);
        assertFalse(activity.getMineTab().checked);
        assertTrue(mine.isHidden());

        // Back from the home tab shows a dialog rather than finishing; ShadowDialog reports the
        // latest one.
        activity.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Logs out and posts LoginExpiredEvent on the default EventBus; after settling for 1500
        // the user is logged in again, so handling the event restores the login.
        User.INSTANCE.logout();
        assertFalse(User.isLogin());
        EventBus.getDefault().post(new LoginExpiredEvent());
        Host.settle(1500);
        assertTrue(User.isLogin());
        main.pause().stop().destroy();
    }
}
