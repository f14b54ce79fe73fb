/*
 * Robolectric tests that drive the app from its launcher screen through the main screen into the
 * Mine tab, the settings list, the about and privacy screens, account calls and WeChat login. They
 * assert on the intents started, dialogs, toasts, views and the signed-in user. Each test reaches
 * its screens through mainScreen, which builds SplashActivity and MainActivity via build, so every
 * controller lands in screens and is handed to Host.close after the test. The helpers find and
 * contains walk view trees by type and text, toast reads the text of the latest toast, and open
 * builds whichever activity Host.started reports as requested. User and HomeRepository are
 * app-wide, so the tests read and change state that outlives a single screen.
 */
package com.belrotix.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrotix.bean.wxapi.WXBindUserInfo;
import com.belrotix.home.repository.HomeRepository;
import com.belrotix.home.ui.login.NormalLoginActivity;
import com.belrotix.music.ui.home.MainActivity;
import com.belrotix.music.ui.mine.MineDefaultFragment;
import com.belrotix.music.ui.mine.MineFragment;
import com.belrotix.music.ui.splash.SplashActivity;
import com.belrotix.music.wxapi.WXEntryActivity;
import com.belrotix.setting.ui.AboutTTCTActivity;
import com.belrotix.setting.ui.ComplaintDialog;
import com.belrotix.setting.ui.PrivacyActivity;
import com.belrotix.setting.ui.SettingsActivity;
import com.belrotix.web.ui.WebActivity;
import com.example.base.base.User;
import com.example.base.base.UserInfo;
import com.example.module_mine.dynamic.home.DynamicHomeFragment;
import com.example.module_mine.dynamic.user.DynamicMineHomePageFragment;
import com.example.module_music.ui.song.more_songs.TypeSongsActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.home.tab.BottomTabView;
import standin.StandInServer;

/** The Mine tab, settings, account and WeChat login, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * JUnit runs this once before the first test of the class, not before each test, so every test
     * shares the one StandInServer.start() call.
     */
    @BeforeClass
    public static void servers() {
        StandInServer.start();
    }

    /**
     * The Robolectric application behind all helpers: intents are built against it, and
     * shadowOf(app) reads the activities it was asked to start.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the controller of the main screen built by mainScreen; it is also in screens, so it is
     * closed with the rest.
     */
    private ActivityController<MainActivity> main;
    /**
     * Every controller made by build, in creation order; closeScreens passes this list on, and
     * "last first" relies on that order.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Creates, starts and resumes the activity, as the system does for the intent. */
    private <T extends Activity> ActivityController<T> build(Class<T> type, Intent intent) {
        // Robolectric.buildActivity only constructs the controller; the lifecycle runs when the
        // caller calls setup(), which every caller in this class does right after build.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent);
        // Added before any lifecycle step runs, so a screen whose setup throws is still in the
        // list and still handed to Host.close.
        screens.add(screen);
        return screen;
    }

    /**
     * The screens end with the test, last first: several observe app-wide LiveData (the user) with one shared
     * observer, which a screen of a later test could not add while an earlier one still holds it.
     */
    @After
    public void closeScreens() {
        // The list also holds controllers a test already destroyed itself, such as the privacy
        // screens rebuilt in the switch test.
        Host.close(screens);
    }

    /** From the launcher to the main screen, as the person and the system do it. */
    private MainActivity mainScreen() throws InterruptedException {
        // An explicit ACTION_MAIN intent aimed at SplashActivity, so the splash screen sees the
        // same action it gets from the launcher.
        Intent launcher = new Intent(Intent.ACTION_MAIN).setClass(app, SplashActivity.class);
        // setup() runs create, start, post-create, resume and visible on the splash screen before
        // Host.agreeAndGrant acts on it.
        SplashActivity splash = build(SplashActivity.class, launcher).setup().get();
        Host.settle(100);
        // Host.agreeAndGrant returns the intent the splash screen goes on with; that intent, not a
        // hand-made one, builds MainActivity below.
        Intent next = Host.agreeAndGrant(app, splash);
        // Services are bound before MainActivity is created, ahead of anything the main screen
        // does on start.
        Host.bindServices(app);
        main = build(MainActivity.class, next).setup();
        // The main screen gets 1000 ms of settling, ten times the usual step, before callers look
        // at its views.
        Host.settle(1000);
        return main.get();
    }

    /** The person taps the Mine tab of the bottom bar; returns the Mine page it shows. */
    private MineFragment mineTab(MainActivity main) throws InterruptedException {
        // The tab is looked up by its label from R.string.title_my, so the lookup follows the
        // string resource, not a view id.
        String title = main.getString(R.string.title_my);
        // find returns null when no BottomTabView under the decor view holds that label, and
        // performClick below then throws.
        BottomTabView tab = find(main.getWindow().getDecorView(), BottomTabView.class, title);
        tab.performClick();
        Host.settle(100);
        // The Mine page is fetched by the tag "tag" plus the simple class name, i.e.
        // "tagMineFragment"; null comes back if MainActivity added none under that tag.
        return (MineFragment) main.getSupportFragmentManager()
                .findFragmentByTag("tag" + MineFragment.class.getSimpleName());
    }

    /** On the Mine page the person taps ⚙; returns the settings screen it opens. */
    private SettingsActivity settings(MainActivity main) throws InterruptedException {
        // aboutImage of the default Mine page is the gear; the click only requests
        // SettingsActivity, which open then builds from the started intent.
        mineTab(main).defaultFragment.getDataBinding().aboutImage.performClick();
        return open(SettingsActivity.class);
    }

    /** The first view of the type under root whose text (or a child's) is the given text. */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        // A null text matches any view of the type; otherwise the view itself or one of its
        // descendants must be a TextView with exactly that text, so a layout holding a label can
        // match.
        if (type.isInstance(root) && (text == null || contains(root, text))) {
            return type.cast(root);
        }
        // Depth-first, children in index order: the first match in layout order wins, and a
        // matching ancestor is returned before its descendants.
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // null means no view of that type with that text exists in this subtree.
        return null;
    }

    private static boolean contains(View view, String text) {
        // Compares the whole text with equals, so a partial label does not match; toString drops
        // any spans.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The text of the app's last toast (ToastUtils shows its own view). */
    private static String toast() {
        // ShadowToast keeps the most recent toast; null when none has been shown.
        Toast toast = ShadowToast.getLatestToast();
        // The text is read from the custom view's R.id.tv_content, not from the toast's own text.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_content)).getText().toString();
    }

    /**
     * Turns a click's start request into a live screen: Host.started finds the intent for the
     * type, and the activity is built from that same intent so its extras are the ones the app put
     * there.
     */
    private <T extends android.app.Activity> T open(Class<T> type) throws InterruptedException {
        Intent intent = Host.started(app, type);
        // Fails with the class name when the app did not request that screen.
        assertNotNull(type.getSimpleName() + " not started", intent);
        T activity = build(type, intent).setup().get();
        // A short settle lets the new screen's start-up work run before callers read it.
        Host.settle(100);
        return activity;
    }

    // ---- the settings list ----

    @Test
    public void mineTabListsTheSettingsAndEachRowOpensItsScreen() throws InterruptedException {
        // Launcher, main screen, Mine tab, gear; each row is then clicked on this one settings
        // screen and checked by what it requests.
        SettingsActivity settings = settings(mainScreen());

        settings.binding.firstRow.performClick();
        // The about row only has its intent checked here; the about screen itself is built in
        // another test.
        assertNotNull(Host.started(app, AboutTTCTActivity.class));
        settings.binding.thirdRow.performClick();
        Intent page = Host.started(app, WebActivity.class);
        // The third row opens the agreement web page with type=2; the fifth row, checked in
        // another test, gives type=4.
        assertEquals("http://h5.settings.example:30191/agreement.html?type=2", page.getStringExtra("url"));
        settings.binding.eleventhRow.performClick();
        page = Host.started(app, WebActivity.class);
        assertEquals("http://h5.settings.example:30191/feedback.html", page.getStringExtra("url"));
        settings.binding.seventhRow.performClick();
        assertNotNull(Host.started(app, PrivacyActivity.class));

        // The tenth row clears the cache only after a confirm dialog; its message and buttons are
        // looked up by id inside the dialog.
        settings.binding.tenthRow.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确认清理缓存吗?", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        dialog.findViewById(R.id.btn_confirm).performClick();
        // Confirm closes the dialog first; the clearing toast follows.
        assertFalse(dialog.isShowing());
        assertEquals("正在清理中", toast());

        settings.binding.eighthRow.performClick();
        // The eighth row is checked only by the toast text it leaves.
        assertEquals("ClickExitEvent", toast());
    }

    @Test
    public void idleRowAndCancelledClearCacheDoNothing() throws InterruptedException {
        SettingsActivity settings = settings(mainScreen());
        // Drains the start requests queued so far, so the final null check sees only what the
        // clicks below request.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start opened
        }
        // Toast count before the clicks; any toast from the ninth row or the cancelled dialog
        // would raise it.
        int toasts = ShadowToast.shownToastCount();
        settings.binding.ninthRow.performClick();
        settings.binding.tenthRow.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel instead of confirm: the dialog must close without the clearing toast.
        dialog.findViewById(R.id.btn_cancel).performClick();
        Host.settle(100);
        assertFalse(dialog.isShowing());
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNull(shadowOf(app).getNextStartedActivity());
        // The settings screen also stays open, so neither row finished it.
        assertFalse(settings.isFinishing());
    }

    // ---- about, version copy, complaint ----

    @Test
    public void aboutShowsTheVersionCopiesAContactAndOpensTheComplaint() throws Exception {
        settings(mainScreen()).binding.firstRow.performClick();
        // open builds the about screen from the intent the first row requested.
        AboutTTCTActivity about = open(AboutTTCTActivity.class);
        TextView version = about.findViewById(R.id.tv_version);
        // The expected label is built from the package manager's versionName, so the check holds
        // for whatever version the build carries.
        String versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertEquals("当前版本" + versionName, version.getText().toString());

        // A long press shows the channel (none: the base package) and the package name, another one the version.
        version.performLongClick();
        assertEquals("母包:" + app.getPackageName(), version.getText().toString());
        // The logo's long press switches the label back to the version line.
        about.findViewById(R.id.iv_logo).performLongClick();
        assertEquals("当前版本" + versionName, version.getText().toString());

        // The click goes to the TextView holding the address inside rl_service_email, found by its
        // text.
        find(about.findViewById(R.id.rl_service_email), TextView.class, "support@music.example").performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is read back from the first item of the system clipboard's primary clip.
        assertEquals("support@music.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());

        about.findViewById(R.id.rl_copyright).performClick();
        Host.settle(100);
        ComplaintDialog complaint = (ComplaintDialog) about.getSupportFragmentManager().findFragmentByTag("ComplaintDialog");
        assertTrue(complaint.getDialog().isShowing());
        complaint.getBinding().btnAgree.performClick();
        Host.settle(100);
        // After btnAgree the fragment is removed, so the same tag lookup returns null.
        assertNull(about.getSupportFragmentManager().findFragmentByTag("ComplaintDialog"));

        about.findViewById(R.id.iv_back).performClick();
        // isFinishing turns true as soon as finish() is called, without running the rest of the
        // lifecycle.
        assertTrue(about.isFinishing());
    }

    // ---- privacy switches, account cancellation ----

    private static boolean[] switches(PrivacyActivity privacy) {
        // Reads the three switches in a fixed order, recommend ad, recommend content, attention;
        // the tests compare the array with Arrays.equals.
        return new boolean[] {((SwitchCompat) privacy.findViewById(R.id.switch_recommend_ad)).isChecked(),
                ((SwitchCompat) privacy.findViewById(R.id.switch_recommend_content)).isChecked(),
                ((SwitchCompat) privacy.findViewById(R.id.switch_attention)).isChecked()};
    }

    @Test
    public void eachPrivacySwitchKeepsItsOwnValueAcrossARestartOfTheScreen() throws InterruptedException {
        settings(mainScreen()).binding.seventhRow.performClick();
        Intent intent = Host.started(app, PrivacyActivity.class);
        // The same intent rebuilds the screen below each time, so each new instance shows the
        // values the previous one stored.
        ActivityController<PrivacyActivity> screen = build(PrivacyActivity.class, intent).setup();
        // For a fresh user all three switches start checked.
        assertTrue(Arrays.equals(new boolean[] {true, true, true}, switches(screen.get())));
        screen.get().findViewById(R.id.switch_recommend_ad).performClick();
        screen.get().findViewById(R.id.switch_attention).performClick();
        // Destroyed rather than recreated: the next screen is a new instance that can only show
        // stored values.
        screen.pause().stop().destroy();

        screen = build(PrivacyActivity.class, intent).setup();
        // Ad and attention were flipped from true, so the expected state is false, true, false.
        assertTrue(Arrays.equals(new boolean[] {false, true, false}, switches(screen.get())));
        screen.get().findViewById(R.id.switch_recommend_content).performClick();
        screen.get().findViewById(R.id.switch_recommend_ad).performClick();
        screen.pause().stop().destroy();

        screen = build(PrivacyActivity.class, intent).setup();
        // Content flipped true to false and ad false to true, giving true, false, false: each
        // switch kept its own value through both rebuilds.
        assertTrue(Arrays.equals(new boolean[] {true, false, false}, switches(screen.get())));
    }

    @Test
    public void permissionRowsShowTheGrantsAndOpenTheAppsSystemSettings() throws InterruptedException {
        settings(mainScreen()).binding.seventhRow.performClick();
        Intent intent = Host.started(app, PrivacyActivity.class);
        ActivityController<PrivacyActivity> screen = build(PrivacyActivity.class, intent).setup();
        Host.settle(100);
        PrivacyActivity privacy = screen.get();
        // The start granted the phone state and storage writing, not storage reading.
        assertNotNull(find(privacy.binding.rowPhoneState, TextView.class, "已开启"));
        assertNotNull(find(privacy.binding.rowWriteStorage, TextView.class, "已开启"));
        assertNotNull(find(privacy.binding.rowReadStorage, TextView.class, "去开启"));
        // Only a row not yet granted shows its arrow; the write row, granted, has it gone.
        assertEquals(View.VISIBLE, privacy.findViewById(R.id.iv_arrow_read_storage).getVisibility());
        assertEquals(View.GONE, privacy.findViewById(R.id.iv_arrow_write_storage).getVisibility());

        // Clicking a row that is not granted sends the person to the app's details page in the
        // system settings.
        privacy.binding.rowReadStorage.performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data is this app's package: URI, so the details page opens for this app.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // Granted in the system settings: the screen shows it when the person comes back.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Only pause and resume run, no rebuild, so the label must be refreshed on the resume
        // path.
        screen.pause().resume();
        Host.settle(100);
        assertNotNull(find(privacy.binding.rowReadStorage, TextView.class, "已开启"));

        ((ViewGroup) privacy.findViewById(R.id.rl_title)).getChildAt(0).performClick();
        // The first child of rl_title is taken as the back button; clicking it finishes the
        // privacy screen.
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void offlineASwitchFlipsBackAndSaysSo() throws InterruptedException {
        settings(mainScreen()).binding.seventhRow.performClick();
        Intent intent = Host.started(app, PrivacyActivity.class);
        ActivityController<PrivacyActivity> screen = build(PrivacyActivity.class, intent).setup();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the default-network flag and the active network info are cleared, so the connection
        // reads as absent either way it is checked.
        shadowOf(connectivity).setDefaultNetworkActive(false);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        screen.get().findViewById(R.id.switch_recommend_content).performClick();
        // Index 1 is the content switch: it was checked, the click was refused offline, and it is
        // checked again.
        assertTrue(switches(screen.get())[1]);
        assertEquals("网络异常", toast());
        screen.pause().stop().destroy();
        // A rebuilt screen still shows it checked, so the refused change was not stored.
        assertTrue(switches(build(PrivacyActivity.class, intent).setup().get())[1]);
    }

    @Test
    public void cancellingTheAccountRemovesItOnTheServer() throws InterruptedException {
        settings(mainScreen()).binding.seventhRow.performClick();
        Intent intent = Host.started(app, PrivacyActivity.class);
        PrivacyActivity privacy = build(PrivacyActivity.class, intent).setup().get();
        // The ad switch is turned off for the old user, so the all-true defaults at the end show
        // the new account does not inherit it.
        privacy.findViewById(R.id.switch_recommend_ad).performClick();
        String before = User.getUserId();
        // A registered device user exists after the start; this id is what cancellation must
        // change.
        assertFalse(before.isEmpty());

        // Back leaves the account as it is.
        privacy.viewModel.unsubscribeClick.onClick(privacy.getWindow().getDecorView());
        // The dialog is opened by calling the view model's listener directly, with the decor view
        // as the clicked view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_contents)).getText().toString().contains("注销账户是不可恢复的操作"));
        dialog.findViewById(R.id.btn_return).performClick();
        assertFalse(dialog.isShowing());
        // A user-info call after Back shows the old token still works: the user id stays the same.
        HomeRepository.Companion.getHomeRepository().getUserInfo();
        Host.settle(500);
        assertEquals(before, User.getUserId());

        privacy.viewModel.unsubscribeClick.onClick(privacy.getWindow().getDecorView());
        dialog = ShadowDialog.getLatestDialog();
        // btn_ok confirms the cancellation and closes the dialog.
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
        Host.settle(500);
        // The old token is void now: the next call is answered 401 and the app registers the device anew.
        HomeRepository.Companion.getHomeRepository().getUserInfo();
        Host.settle(1000);
        assertTrue(User.isLogin());
        // The new registration yields a signed-in user with a different id.
        assertNotEquals(before, User.getUserId());
        // The switches are kept per user: the new account starts from the defaults.
        assertTrue(Arrays.equals(new boolean[] {true, true, true},
                switches(build(PrivacyActivity.class, intent).setup().get())));
    }

    // ---- the Mine pages ----

    @Test
    public void theMineTabShowsTheMinePagesAndItsGearOpensTheSettings() throws InterruptedException {
        MineDefaultFragment page = mineTab(mainScreen()).defaultFragment;
        // The default Mine page has three top tabs.
        assertEquals(3, page.getDataBinding().tabLayout.getTabCount());

        find(page.getDataBinding().tabLayout, TextView.class, "动态").performClick();
        Host.settle(200);
        // Index 1: the fragment's selectedTab and the ViewPager both follow the clicked tab.
        assertEquals(1, page.selectedTab);
        assertEquals(1, page.getDataBinding().viewPager.getCurrentItem());
        // page.fragments holds the pager's pages in tab order, so index 1 is the
        // DynamicHomeFragment.
        DynamicHomeFragment dynamic = (DynamicHomeFragment) page.fragments.get(1);
        assertEquals(4, dynamic.binding.tlTitle.getTabCount());
        find(dynamic.binding.tlTitle, TextView.class, "我的作品").performClick();
        Host.settle(200);
        // The fourth title tab, index 3, is selected in the fragment's state and in its pager
        // alike.
        assertEquals(3, dynamic.currentTab);
        assertEquals(3, dynamic.binding.viewPager.getCurrentItem());

        page.getDataBinding().aboutImage.performClick();
        SettingsActivity settings = open(SettingsActivity.class);
        settings.binding.fifthRow.performClick();
        // The fifth row opens the agreement page with type=4.
        assertEquals("http://h5.settings.example:30191/agreement.html?type=4",
                Host.started(app, WebActivity.class).getStringExtra("url"));
        settings.binding.tenthRow.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals("正在清理中", toast());

        // The feed page is hosted by nothing in the app: a plain screen holds it here.
        AppCompatActivity host = build(AppCompatActivity.class, null).setup().get();
        // A null intent gives a bare AppCompatActivity whose android.R.id.content serves as the
        // container.
        DynamicMineHomePageFragment feed = new DynamicMineHomePageFragment();
        // commitNow adds the fragment synchronously, so its view exists before the settle.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, feed).commitNow();
        Host.settle(200);
        // The feed has no data source yet: it lists its ten placeholder rows.
        RecyclerView rows = feed.getView().findViewById(R.id.dynamic_rv);
        assertEquals(10, rows.getAdapter().getItemCount());
        // A child count above zero shows the RecyclerView laid out rows, not only that its adapter
        // reports ten.
        assertTrue(rows.getChildCount() > 0);
    }

    // ---- device registration and user info ----

    @Test
    public void accountCallsReachTheServerWithTheUsersToken() throws InterruptedException {
        mainScreen();
        // getCurrentUser is LiveData; after mainScreen its value is the registered device user,
        // carrying a token.
        UserInfo registered = (UserInfo) User.getCurrentUser().getValue();
        assertFalse(registered.getToken().isEmpty());
        HomeRepository account = HomeRepository.Companion.getHomeRepository();

        // A one-element array lets the lambda, which may only capture effectively final locals,
        // hand back the callback's result.
        boolean[] bound = new boolean[1];
        account.bindWxInfo(new WXBindUserInfo("o-settings-test", "u-settings-test", "小明", ""), ok -> {
            bound[0] = ok;
            // The callback is a value-returning function type, so the lambda returns null after
            // storing the flag.
            return null;
        });
        Host.settle(500);
        assertTrue(bound[0]);
        UserInfo user = (UserInfo) User.getCurrentUser().getValue();
        assertEquals("小明", user.getNickName());
        assertEquals("o-settings-test", user.getOpenId());
        // The bound user's type must be 2, the same value the WeChat sign-in test expects.
        assertEquals(Integer.valueOf(2), user.getUserType());

        // The old registered user is put back locally; getUserInfo then fetches from the server,
        // which still holds the bound nickname.
        User.INSTANCE.inject(registered);
        account.getUserInfo();
        Host.settle(500);
        assertEquals("小明", ((UserInfo) User.getCurrentUser().getValue()).getNickName());

        // After logout the token is void: the next call gets 401 and the device registers again, as the same user.
        account.logoutUser();
        Host.settle(500);
        account.getUserInfo();
        Host.settle(1000);
        user = (UserInfo) User.getCurrentUser().getValue();
        // Same customer id but a new token: the device registered again as the same customer.
        assertEquals(registered.getCustomerId(), user.getCustomerId());
        assertNotEquals(registered.getToken(), user.getToken());
    }

    // ---- WeChat login ----

    @Test
    public void loginScreenSaysWhatTheCodeSaysWhenWeChatIsMissing() throws InterruptedException {
        NormalLoginActivity login = loginScreen();
        CharSequence agreement = login.binding.privacyText.getText();
        // The agreement text equals the resource string as plain text, and its Spanned form
        // carries two colour spans.
        assertEquals(login.getString(R.string.home_login_agreement), agreement.toString());
        assertEquals(2, ((Spanned) agreement).getSpans(0, agreement.length(), ForegroundColorSpan.class).length);

        login.binding.wechatLoginLayout.performClick();
        // With the box unticked, the WeChat button only shows the agreement notice.
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", toast());
        login.binding.privacyCheck.performClick();
        // privacyCheck keeps its state as the view's selected flag, not a checked state.
        assertTrue(login.binding.privacyCheck.isSelected());
        login.binding.wechatLoginLayout.performClick();
        // With the box ticked the click goes on to the WeChat check, which here ends in the
        // install notice.
        assertEquals("请先安装微信", toast());
    }

    /** A login-gated action of a signed-out person opens the login screen. */
    private NormalLoginActivity loginScreen() throws InterruptedException {
        MainActivity main = mainScreen();
        // Signs the person out locally before the gated action.
        User.INSTANCE.logout();
        // ARouter navigation from the main screen requests the typed song list; open builds it
        // from that request.
        ARouter.getInstance().build("/music/song/type/").withString("typeName", "每日推荐").navigation(main);
        TypeSongsActivity songs = open(TypeSongsActivity.class);
        View like = null;
        // Polls up to 30 times, 100 ms apart, until the list has a row with a like button;
        // findViewById returns the first one.
        for (int i = 0; i < 30 && (like = songs.findViewById(R.id.iv_like_button)) == null; i++) {
            Host.settle(100);
        }
        // A like by a signed-out person is the gated action that requests the login screen.
        like.performClick();
        return open(NormalLoginActivity.class);
    }

    // ---- WeChat's answer to the app ----

    @Test
    public void cancelledRefusedOrLateAnswersSignNobodyIn() throws InterruptedException {
        NormalLoginActivity login = loginScreen();
        login.binding.privacyCheck.performClick();

        // Cancelled in WeChat: nothing said.
        login.binding.wechatLoginLayout.performClick();
        // Count taken after the button click, so only toasts caused by the cancelled answer would
        // change it.
        int toasts = ShadowToast.shownToastCount();
        // Each answer is delivered by building WXEntryActivity from Host.weChatAnswer's intent,
        // given error code, auth code and message.
        build(WXEntryActivity.class, Host.weChatAnswer(app, BaseResp.ErrCode.ERR_USER_CANCEL, null, null)).setup();
        Host.settle(300);
        assertEquals(toasts, ShadowToast.shownToastCount());

        // Failed in WeChat: WeChat's message is shown.
        login.binding.wechatLoginLayout.performClick();
        build(WXEntryActivity.class, Host.weChatAnswer(app, BaseResp.ErrCode.ERR_COMM, null, "授权失败")).setup();
        Host.settle(300);
        assertEquals("授权失败", toast());

        // The server refuses the code: no token, no sign-in.
        login.binding.wechatLoginLayout.performClick();
        // ERR_OK with an empty code: the server's refusal ends in the failed-login toast.
        build(WXEntryActivity.class, Host.weChatAnswer(app, BaseResp.ErrCode.ERR_OK, "", null)).setup();
        Host.settle(1000);
        assertEquals("微信登陆失败", toast());

        // An answer nobody waits for any more is dropped.
        build(WXEntryActivity.class, Host.weChatAnswer(app, BaseResp.ErrCode.ERR_OK, "code-" + System.nanoTime(), null)).setup();
        // No button click came before this answer, so no login waits for it; System.nanoTime makes
        // its code differ from every earlier one.
        Host.settle(1000);
        assertFalse(User.isLogin());
        // The login screen stays open and nobody is signed in.
        assertFalse(login.isFinishing());
    }

    @Test
    public void weChatsAnswerBindsTheUserOnTheServer() throws InterruptedException {
        NormalLoginActivity login = loginScreen();
        login.binding.privacyCheck.performClick();
        login.binding.wechatLoginLayout.performClick();

        // Error code 0 is ERR_OK, with a fresh code for each run.
        WXEntryActivity entry = build(WXEntryActivity.class, Host.weChatAnswer(app, 0, "code-" + System.nanoTime(), null)).setup().get();
        // WXEntryActivity finishes itself as soon as it has handed on the answer.
        assertTrue(entry.isFinishing());
        Host.settle(1500);
        UserInfo user = (UserInfo) User.getCurrentUser().getValue();
        assertNotNull(user);
        assertTrue(user.getNickName().startsWith("微信用户"));
        assertEquals(Integer.valueOf(2), user.getUserType());
        // A successful sign-in also finishes the login screen.
        assertTrue(login.isFinishing());
    }
}
