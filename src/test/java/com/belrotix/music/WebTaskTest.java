package com.belrotix.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.belrotix.home.ui.login.NormalLoginActivity;
import com.belrotix.music.ui.home.MainActivity;
import com.belrotix.music.ui.mine.MineFragment;
import com.belrotix.music.ui.splash.SplashActivity;
import com.belrotix.music.wxapi.WXEntryActivity;
import com.belrotix.setting.ui.AboutTTCTActivity;
import com.belrotix.setting.ui.SettingsActivity;
import com.belrotix.task.repository.TaskRepository;
import com.belrotix.web.ui.WebActivity;
import com.belrotix.web.ui.WebTaskFragment;
import com.example.base.base.IUser;
import com.example.base.base.User;
import com.example.base.common.URLHandlerHelper;
import com.example.commponent.ui.common.DragCoinsCountFragment;
import com.example.commponent.ui.common.gold.CirclePercentView;
import com.example.commponent_play.callback.IServicePlayer;
import com.example.module_music.databinding.ModuleMusicFragmentPlayingBarBinding;
import com.example.module_music.manager.SingleSongManager;
import com.example.module_music.repository.MusicRepository;
import com.example.module_music.ui.playback.PlaybackActivity;
import com.example.module_music.ui.playingbar.PlayingBarFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.net.ApiConfig;
import app.web.bridge.JsBridge;
import app.web.bridge.WebJsBridge;
import standin.StandInServer;
import web.callbacks.AudioFocusIgnorer;

/** Web pages, the JS bridge, the task tab and listening tasks, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class WebTaskTest {

    @BeforeClass
    public static void servers() {
        StandInServer.start();
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** The system's part at process start. */
    @Before
    public void host() throws Exception {
        Host.providers(app);
    }

    /** The screens a test opened are closed after it, as the system would when the task ends. */
    @After
    public void close() {
        Host.close(opened);
    }

    /** From the launcher to the main screen, as StartTest does: the person agrees, the system grants. */
    private ActivityController<MainActivity> mainScreen() throws InterruptedException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).setClass(app, SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Host.settle(100);
        Intent next = Host.agreeAndGrant(app, splash);
        Host.bindServices(app);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        opened.add(main);
        Host.settle(500);
        return main;
    }

    /** Starts the web page screen the app asked for (the system's part). */
    private ActivityController<WebActivity> webPage() throws InterruptedException {
        return screen(Host.started(app, WebActivity.class), WebActivity.class);
    }

    /** Starts a screen for the intent, as the system does. */
    private <T extends Activity> ActivityController<T> screen(Intent intent, Class<T> type) {
        assertNotNull(intent);
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen;
    }

    /** The person taps the Mine tab; returns the Mine page it shows. */
    private static MineFragment mineTab(MainActivity main) throws InterruptedException {
        main.getMineTab().performClick();
        Host.settle(100);
        return (MineFragment) main.getSupportFragmentManager().findFragmentByTag("tag" + MineFragment.class.getSimpleName());
    }

    private static ShadowWebView web(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.wb_web));
    }

    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_content)).getText().toString();
    }

    private static JsonObject json(String text) {
        return new Gson().fromJson(text, JsonObject.class);
    }

    // ---- an H5 page in the in-app browser ----

    @Test
    public void agreementLinkInSettingsOpensThePageWithItsBridges() throws InterruptedException {
        mineTab(mainScreen().get()).defaultFragment.getDataBinding().aboutImage.performClick();
        SettingsActivity settings = screen(Host.started(app, SettingsActivity.class), SettingsActivity.class).get();
        settings.binding.secondRow.performClick();

        WebActivity page = webPage().get();
        String url = "http://h5.settings.example:30191/agreement.html?type=1";
        ShadowWebView web = web(page);
        assertEquals(url, web.getLastLoadedUrl());
        assertTrue(web.getJavascriptInterface("native") instanceof WebJsBridge);
        assertTrue(web.getJavascriptInterface("KuYinExt") instanceof JsBridge);
        assertTrue(page.getSupportActionBar().isShowing());

        // Loading: the bar shows the progress and hides when done.
        WebView view = page.findViewById(R.id.wb_web);
        ProgressBar progress = page.findViewById(R.id.progressBar);
        web.getWebChromeClient().onProgressChanged(view, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(40, progress.getProgress());
        web.getWebChromeClient().onProgressChanged(view, 100);
        assertEquals(View.GONE, progress.getVisibility());

        // No title was given: once loaded, the page's own title goes into the action bar.
        web.getWebViewClient().onPageStarted(view, url, null);
        web.getWebViewClient().onPageFinished(view, url);
        assertEquals("document.title", web.getLastEvaluatedJavascript());
        web.getLastEvaluatedJavascriptCallback().onReceiveValue("\"用户协议\"");
        TextView title = page.getSupportActionBar().getCustomView().findViewById(R.id.action_textview);
        assertEquals("用户协议", title.getText().toString());

        // Back (the key or the bar's arrow) goes through the page's history first, then closes the screen.
        web.setCanGoBack(true);
        page.onBackPressed();
        page.getSupportActionBar().getCustomView().findViewById(R.id.ll_left).performClick();
        assertEquals(2, web.getGoBackInvocations());
        assertFalse(page.isFinishing());
        web.setCanGoBack(false);
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void pageScreenHidesItsBarOnRequestPicksFilesAndHoldsAudioFocusWhileAway() throws InterruptedException {
        MainActivity main = mainScreen().get();
        String url = ApiConfig.taskHomeUrl + "agreement.html?type=2&titlebar=0";
        assertTrue(URLHandlerHelper.post(main, url));
        ActivityController<WebActivity> controller = webPage();
        WebActivity page = controller.get();
        assertFalse(page.getSupportActionBar().isShowing());

        // The page asks for a file: a chooser of images opens, its answer goes back to the page.
        List<Uri[]> chosen = new ArrayList<>();
        ValueCallback<Uri[]> callback = chosen::add;
        WebView view = page.findViewById(R.id.wb_web);
        assertTrue(web(page).getWebChromeClient().onShowFileChooser(view, callback, null));
        Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        Uri image = Uri.parse("content://media/external/images/media/7");
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(1, chosen.size());
        assertEquals(image, chosen.get(0)[0]);
        // A cancelled chooser answers null, once.
        assertTrue(web(page).getWebChromeClient().onShowFileChooser(view, callback, null));
        chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertEquals(2, chosen.size());
        assertNull(chosen.get(1));
        assertNull(page.filePathCallback);

        // Away from the screen the page keeps the audio focus; back on it, the focus is given up.
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        controller.pause();
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT,
                shadowOf(audio).getLastAudioFocusRequest().durationHint);
        controller.resume();
        assertEquals(AudioFocusIgnorer.INSTANCE, shadowOf(audio).getLastAbandonedAudioFocusListener());
    }

    // ---- the JS bridge ----

    @Test
    public void bridgeCallsFromThePage() throws InterruptedException {
        MainActivity main = mainScreen().get();
        URLHandlerHelper.post(main, ApiConfig.taskHomeUrl + "feedback.html");
        WebActivity page = webPage().get();
        WebJsBridge bridge = (WebJsBridge) web(page).getJavascriptInterface("native");
        JsBridge ext = (JsBridge) web(page).getJavascriptInterface("KuYinExt");

        // The user's fields and the request headers, for the signed-in user.
        IUser user = (IUser) User.INSTANCE.getCurrentUser().getValue();
        assertNotNull(user.token());
        JsonObject data = json(bridge.getUserData());
        assertEquals(user.customerId(), data.get("customerId").getAsString());
        assertEquals(String.valueOf(user.vip() == null ? 0 : user.vip()), data.get("vip").getAsString());
        assertEquals(data, json(ext.getUserData()));
        JsonObject headers = json(ext.getHeaderData());
        assertEquals(user.token(), headers.get("access-token").getAsString());
        assertEquals(user.customerId(), headers.get("customer-id").getAsString());
        assertEquals(headers, json(bridge.getHeaderData()));

        // A jump opens the named screen.
        bridge.postNative("{\"action\":\"jump\",\"url\":\"/setting/about/\"}");
        assertNotNull(Host.started(app, AboutTTCTActivity.class));
        ext.postNative("{\"action\":\"jump\",\"url\":\"/setting/about/\"}");
        assertNotNull(Host.started(app, AboutTTCTActivity.class));

        // A task opens its link with the task's id, type and the auto-post flag.
        bridge.postNative("{\"action\":\"task\",\"taskVo\":{\"taskId\":1,\"taskType\":11,\"jumpLink\":\"/music/home/\"}}");
        Intent player = Host.started(app, PlaybackActivity.class);
        assertEquals(1, player.getIntExtra("taskId", 0));
        assertEquals("1", player.getStringExtra("autoPostTask"));
        assertEquals("11", player.getStringExtra("source"));

        // Sign in.
        bridge.gotoLogin();
        assertNotNull(Host.started(app, NormalLoginActivity.class));
    }

    @Test
    public void tasksThatAreSharesOrSignInsOpenNothing() throws InterruptedException {
        MainActivity main = mainScreen().get();
        URLHandlerHelper.post(main, ApiConfig.taskHomeUrl);
        WebJsBridge bridge = (WebJsBridge) web(webPage().get()).getJavascriptInterface("native");
        bridge.postNative("{\"action\":\"task\",\"taskVo\":{\"taskId\":3,\"taskType\":16,\"jumpLink\":\"/share/app?id=3\"}}");
        bridge.postNative("{\"action\":\"task\",\"taskVo\":{\"taskId\":4,\"taskType\":12}}");
        bridge.postNative("{\"action\":\"other\",\"url\":\"/setting/about/\"}");
        Host.settle(100);
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNull(intent.toString(), intent.getComponent());
        }
    }

    @Test
    public void aPagesWeChatBindingBindsTheAccountOnce() throws InterruptedException {
        MainActivity main = mainScreen().get();
        URLHandlerHelper.post(main, ApiConfig.taskHomeUrl);
        WebJsBridge bridge = (WebJsBridge) web(webPage().get()).getJavascriptInterface("native");

        // The page asks to bind WeChat. WeChat isn't on this host, so that fails at once; the request's callback
        // still waits, as login's does, for the answer that WeChat hands the app, with a new code each time.
        bridge.bindWx();
        Host.settle(50);
        assertEquals("绑定失败", lastToast());
        String code = "web-" + System.nanoTime();
        screen(Host.weChatAnswer(app, BaseResp.ErrCode.ERR_OK, code, null), WXEntryActivity.class);
        for (int i = 0; i < 100 && !"微信绑定成功".equals(lastToast()); i++) {
            Host.settle(50);
        }
        assertEquals("微信绑定成功", lastToast());

        // WeChat refuses a code twice: nothing is bound, and the page says so.
        bridge.bindWx();
        Host.settle(50);
        ShadowToast.reset();
        screen(Host.weChatAnswer(app, BaseResp.ErrCode.ERR_OK, code, null), WXEntryActivity.class);
        Host.settle(500);
        assertEquals("无法获取openid，绑定失败", lastToast());

        // Cancelled in WeChat.
        bridge.bindWx();
        Host.settle(50);
        ShadowToast.reset();
        screen(Host.weChatAnswer(app, BaseResp.ErrCode.ERR_USER_CANCEL, null, null), WXEntryActivity.class);
        Host.settle(50);
        assertEquals("绑定失败", lastToast());
    }

    // ---- the task tab, its calendar reminder and task list ----

    /** The host's calendar provider (the device's calendar app), rows kept in memory. */
    public static final class Calendars extends ContentProvider {
        final Map<String, List<ContentValues>> tables = new LinkedHashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        List<ContentValues> table(Uri uri) {
            return tables.computeIfAbsent(uri.getPathSegments().get(0), k -> new ArrayList<>());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            List<ContentValues> rows = table(uri);
            List<String> columns = new ArrayList<>();
            for (ContentValues row : rows) {
                for (String key : row.keySet()) {
                    if (!columns.contains(key)) {
                        columns.add(key);
                    }
                }
            }
            MatrixCursor cursor = new MatrixCursor(columns.toArray(new String[0]));
            for (ContentValues row : rows) {
                Object[] values = new Object[columns.size()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = row.get(columns.get(i));
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            List<ContentValues> rows = table(uri);
            ContentValues row = new ContentValues(values);
            row.put("_id", rows.size() + 1);
            rows.add(row);
            return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), rows.size());
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private ActivityController<MainActivity> taskTab(WebTaskFragment[] tab) throws InterruptedException {
        ActivityController<MainActivity> main = mainScreen();
        // The Mine tab's first page is the task page: it asks for the task list, whose answer comes while it is up.
        tab[0] = (WebTaskFragment) mineTab(main.get()).defaultFragment.fragments.get(0);
        for (int i = 0; i < 200 && TaskRepository.Companion.getInstance().isLoading(); i++) {
            Host.settle(50);
        }
        return main;
    }

    @Test
    public void taskTabLoadsTheTaskListAndItsPage() throws InterruptedException {
        WebTaskFragment[] tab = new WebTaskFragment[1];
        ActivityController<MainActivity> main = taskTab(tab);
        TaskRepository tasks = TaskRepository.Companion.getInstance();
        // The stand-in's list for the listening tab (taskType 2).
        assertEquals(3, tasks.getCurrentTasks().getValue().size());
        assertEquals("听歌3首", tasks.getTask(1).getTaskName());
        assertNull(tasks.getTask(4));
        // Still in audit mode: no task is offered.
        assertFalse(tasks.hasTask(1));

        ShadowWebView web = shadowOf(tab[0].getBinding().webView);
        assertEquals(ApiConfig.taskHomeUrl + "my.html/", web.getLastLoadedUrl());
        assertTrue(web.getJavascriptInterface("native") instanceof JsBridge);
        ((JsBridge) web.getJavascriptInterface("native")).postNative("{\"action\":\"jump\",\"url\":\"/setting/about/\"}");
        assertNotNull(Host.started(app, AboutTTCTActivity.class));

        // Back on the Mine tab from another tab, the page is told to refresh.
        assertNull(web.getLastEvaluatedJavascript());
        main.newIntent(new Intent().putExtra("tab", "home"));
        main.newIntent(new Intent().putExtra("tab", "mine"));
        Host.settle(100);
        assertEquals("javascript:onPageRefresh()", web.getLastEvaluatedJavascript());
        main.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(tab[0]));
    }

    @Test
    public void signInReminderIsWrittenToTheCalendarOnceGranted() throws InterruptedException {
        Calendars calendars = Robolectric.setupContentProvider(Calendars.class, "com.android.calendar");
        WebTaskFragment[] tab = new WebTaskFragment[1];
        ActivityController<MainActivity> main = taskTab(tab);
        String[] permissions = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};

        // Refused: no reminder.
        tab[0].onRequestPermissionsResult(99, permissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        main.pause().resume();
        Host.settle(300);
        assertTrue(calendars.table(Uri.parse("content://com.android.calendar/events")).isEmpty());

        // Granted: an account, a month of daily events, each with a reminder 5 minutes before.
        shadowOf(app).grantPermissions(permissions);
        tab[0].onRequestPermissionsResult(99, permissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        main.pause().resume();
        List<ContentValues> reminders = calendars.table(Uri.parse("content://com.android.calendar/reminders"));
        for (int i = 0; i < 100 && reminders.size() < 29; i++) {
            Host.settle(50);
        }
        List<ContentValues> events = calendars.table(Uri.parse("content://com.android.calendar/events"));
        assertEquals(1, calendars.table(Uri.parse("content://com.android.calendar/calendars")).size());
        assertEquals(29, events.size());
        assertEquals(29, reminders.size());
        assertEquals("打开【示例应用】签到啦，等你拿金币噢", events.get(0).getAsString("title"));
        assertEquals(Integer.valueOf(5), reminders.get(0).getAsInteger("minutes"));

        // The next visit finds the coming event and adds none.
        main.pause().resume();
        Host.settle(300);
        assertEquals(29, events.size());
    }

    // ---- the listening-task panel and its progress report ----

    private static MotionEvent touch(int action, float x, float y) {
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    /** Lets the looper clock pass by the frames, one a millisecond (while playing, the host draws one a millisecond). */
    private static void frames(int count) {
        for (int i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        }
    }

    @Test
    public void playerOpenedForAListeningTaskShowsTheCoinBadgeThatSnapsToTheNearerSide() throws InterruptedException {
        WebTaskFragment[] tab = new WebTaskFragment[1];
        taskTab(tab);
        JsBridge bridge = (JsBridge) shadowOf(tab[0].getBinding().webView).getJavascriptInterface("native");
        bridge.postNative("{\"action\":\"task\",\"taskVo\":{\"taskId\":1,\"taskType\":11,\"jumpLink\":\"/music/home/\"}}");
        Intent intent = Host.started(app, PlaybackActivity.class);
        Host.playback();
        ActivityController<PlaybackActivity> controller = Robolectric.buildActivity(PlaybackActivity.class, intent).setup();
        opened.add(controller);
        PlaybackActivity player = controller.get();
        DragCoinsCountFragment badge = (DragCoinsCountFragment) player.getSupportFragmentManager()
                .findFragmentById(R.id.dragCoinsCountFragment);
        View root = badge.getDataBinding().getRoot();

        // Its default list plays; the badge of the task stays while it does.
        for (int i = 0; i < 200 && !SingleSongManager.getCtPlayManager().isPlaying(); i++) {
            Host.play(50);
        }
        Host.play(1500);
        assertEquals(View.VISIBLE, root.getVisibility());

        // While it plays, the badge counts toward its coin: "+1" and the circle filling; a pause holds it.
        CirclePercentView circle = badge.getDataBinding().circleProgressView;
        assertEquals("+1", badge.getDataBinding().plusText.getText().toString());
        int counted = circle.percentage;
        frames(600);
        assertTrue(circle.percentage > counted);
        player.getBinding().ivTogglePlay.performClick();
        for (int i = 0; i < 100 && SingleSongManager.getCtPlayManager().isPlaying(); i++) {
            Host.play(50);
        }
        counted = circle.percentage;
        frames(600);
        assertEquals(counted, circle.percentage);
        player.getBinding().ivTogglePlay.performClick();
        for (int i = 0; i < 100 && !SingleSongManager.getCtPlayManager().isPlaying(); i++) {
            Host.play(50);
        }
        frames(600);
        assertTrue(circle.percentage > counted);

        // The finger takes the badge, drags it to the left half of the screen and lets go.
        root.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 5, 5));
        root.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, -150, 40));
        assertTrue(badge.visible);
        root.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, -150, 40));
        assertFalse(badge.visible);
        frames(300);
        assertNull(badge.exitAnimator);
        assertEquals(10f, root.getX(), 0.5f);

        SharedPreferences saved = app.getSharedPreferences("drag_coins_count", Context.MODE_PRIVATE);
        assertEquals(10, saved.getInt("x", -1));
        assertEquals((int) root.getY(), saved.getInt("y", -1));
    }

    /** Real time for the servers, the same time on the looper clock; while a song plays, as Host.play lets it pass. */
    private static void pass(long millis, boolean playing) throws InterruptedException {
        if (playing) {
            Host.play(millis);
        } else {
            Host.settle(millis);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        }
    }

    /** The listening progress the server gives for a task, through the app's task list. */
    private static int progress(TaskRepository tasks, int taskId, boolean playing) throws InterruptedException {
        tasks.loadData();
        for (int i = 0; i < 200 && tasks.isLoading(); i++) {
            pass(50, playing);
        }
        String desc = tasks.getTask(taskId).getTaskDesc();
        return Integer.parseInt(desc.substring(desc.lastIndexOf('（') + 1, desc.lastIndexOf('/')));
    }

    @Test
    public void skippingASongSendsAListeningReportTheServerCounts() throws InterruptedException {
        MainActivity main = mainScreen().get();
        TaskRepository tasks = TaskRepository.Companion.getInstance();
        int before = progress(tasks, 1, false);

        // A list plays through the app's play manager, as its song screens start one...
        MusicRepository music = MusicRepository.Companion.getInstance();
        music.loadDefaultForEmpty(1);
        for (int i = 0; i < 100 && music.getDetailDefaultSongData().getValue() == null; i++) {
            pass(50, false);
        }
        Host.playback();
        SingleSongManager.getCtPlayManager().setPlayList(music.getDetailDefaultSongData().getValue().list, 0, "");
        IServicePlayer playing = SingleSongManager.getCtPlayManager().getPlayer();
        for (int i = 0; i < 100 && playing.getCurrentPlayingSong().getValue() == null; i++) {
            Host.play(50);
        }
        String first = playing.getCurrentPlayingSong().getValue().getMusicId();

        // ...and the person skips to the next one on the playing bar: the song heard is reported.
        Fragment bar = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PlayingBarFragment) {
                bar = fragment;
            }
        }
        ModuleMusicFragmentPlayingBarBinding barBinding = DataBindingUtil.getBinding(bar.getView());
        barBinding.nextImg.performClick();
        Host.play(100);
        assertFalse(first.equals(playing.getCurrentPlayingSong().getValue().getMusicId()));
        int expected = Math.min(3, before + 1);
        int after = progress(tasks, 1, true);
        for (int i = 0; i < 20 && after < expected; i++) {
            after = progress(tasks, 1, true);
        }
        assertEquals(expected, after);
    }
}
