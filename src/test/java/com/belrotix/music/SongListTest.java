/*
 * Robolectric tests for the music module's song screens, each reached by navigating an ARouter
 * route from a plain Activity and building the activity that Host.started reports as requested.
 * Before each test, agreed records the agreement, initialises the application, binds
 * PlaybackService and DownloaderService, and waits for MusicRepository to hold the song types and
 * the default songs; close destroys every opened controller newest first and ends playback. The
 * reading helpers walk view trees for song names (tv_song_name), texts and RecyclerView rows, and
 * shown waits until a list's names stop changing. The tests cover song types, likes, downloads on
 * disk, recent plays, search words, search history and results, with state kept in app-wide
 * singletons such as User, MusicRepository, ServiceHolder and ClientHolder.
 */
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
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belrotix.bean.events.SongDownloadEvent;
import com.belrotix.bean.song.Song;
import com.belrotix.music.ui.home.MainActivity;
import com.example.base.base.User;
import com.example.base.config.AppConfig;
import com.example.commponent.ui.error.HttpErrorFragment;
import com.example.commponent_file.download.DownloaderService;
import com.example.commponent_file.download.IServiceDownloader;
import com.example.commponent_play.callback.IServicePlayer;
import com.example.commponent_play.player.PlaybackService;
import com.example.module_music.R;
import com.example.module_music.repository.MusicRepository;
import com.example.module_music.ui.playback.PlaybackActivity;
import com.example.module_music.ui.search.songwords.SearchWordsActivity;
import com.example.module_music.ui.song.SongsFragment;
import com.example.module_music.ui.song.downloads.MyDownloadsActivity;
import com.example.module_music.ui.song.liked.SongLikedActivity;
import com.example.module_music.ui.song.more_songs.TypeSongsActivity;
import com.example.module_music.ui.song.recents.RecentSongsActivity;
import com.example.module_music.ui.song.search.SongSearchResultActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import app.holder.ClientHolder;
import app.holder.ServiceHolder;
import app.searchhistory.entity.SearchHistory;
import app.song.entity.Song2;
import standin.StandInServer;

/** Song lists, search, liked, recent and downloads, each opened through its route. */
@RunWith(RobolectricTestRunner.class)
public class SongListTest {

    /**
     * JUnit runs this once before the first test of the class.
     */
    @BeforeClass
    public static void servers() {
        StandInServer.start();
    }

    /**
     * The application that the routes, shadows and system services are taken from.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /** The screen the routes are opened from. */
    private Activity from;
    /** The screens a test opened, closed after it (the app's statics and EventBus outlive a test). */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Bound in agreed so close can pass it to Host.endPlayback.
     */
    private PlaybackService playback;

    /**
     * As SplashInitDismissListener does once the person agreed, with what the Home tab loads (SheetListObserver)
     * before its shortcuts are tapped; the system binds the app's services.
     */
    @Before
    public void agreed() throws InterruptedException {
        // The agreement is recorded before initApplication, the same order as after consent in the
        // app.
        AppConfig.putAgreement();
        MusicApplication.instance.initApplication();
        // Only PlaybackService is kept; the song lists reach the downloader through their
        // fragment's downloader field.
        playback = Host.bind(app, PlaybackService.class);
        Host.bind(app, DownloaderService.class);
        // A bare Activity is the starting point of every route; it is recorded in opened like
        // every other screen.
        ActivityController<Activity> start = Robolectric.buildActivity(Activity.class).setup();
        opened.add(start);
        from = start.get();
        MusicRepository repository = MusicRepository.Companion.getInstance();
        // Data still held from an earlier test of the run is reused; loadData runs only while the
        // types are missing.
        if (repository.getMSongTypeData().getValue() == null) {
            repository.loadData();
        }
        // The first answers of a run take a while (the host loads its classes).
        for (int i = 0; i < 300 && (repository.getMSongTypeData().getValue() == null
                || repository.getDefaultSongData().getValue() == null); i++) {
            // Up to 300 settles of 50 ms, about 15 s, until both the types and the default songs
            // are present.
            Host.settle(50);
        }
        // Only the default songs are asserted; the types may still be null when the loop gives up.
        assertNotNull(repository.getDefaultSongData().getValue());
        // Every test starts online; the offline tests switch it off themselves.
        online(true);
    }

    @After
    public void close() {
        // Reverse order: a screen opened over another is destroyed before the one below it, and
        // the starting Activity last.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        // Playback is ended after the screens, so a song started in one test does not keep playing
        // into the next.
        Host.endPlayback(playback);
    }

    // ---- the host's part ----

    /** Opens the route as the Home shortcut does and builds the activity from the intent the app started. */
    private <T extends Activity> T open(Class<T> type, Postcard route) throws InterruptedException {
        return screen(type, route).get();
    }

    private <T extends Activity> ActivityController<T> screen(Class<T> type, Postcard route) throws InterruptedException {
        // navigation(from) only requests the route's activity; nothing is created until
        // buildActivity below.
        route.navigation(from);
        Intent intent = Host.started(app, type);
        assertNotNull(intent);
        // Built from the app's own intent, so the extras the Postcard added (typeName, keyword,
        // type) reach the screen.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        // 200 ms lets the screen's first loads run before the test reads it.
        Host.settle(200);
        return screen;
    }

    private static Postcard route(String path) {
        // A fresh Postcard per call; callers add extras with withString or withInt before
        // navigating.
        return ARouter.getInstance().build(path);
    }

    private void online(boolean connected) {
        // Only the shadow's default-network flag is set here; the active network info is left as
        // it is.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(connected);
    }

    private static <T> T await(Supplier<T> value) throws InterruptedException {
        // Polls up to 100 times with 50 ms settles, about 5 s; null after that means the value
        // never appeared, which most callers turn into a failure with assertNotNull.
        for (int i = 0; i < 100 && value.get() == null; i++) {
            Host.settle(50);
        }
        return value.get();
    }

    private static void login() throws InterruptedException {
        // loginRegister is called on the repository directly; the lambda maps the flag to TRUE or
        // null to fit await's null-means-wait rule.
        com.belrotix.home.repository.HomeRepository.homeRepository.loginRegister();
        assertNotNull(await(() -> User.isLogin() ? Boolean.TRUE : null));
    }

    /** Receives the downloads the app announces. */
    public static final class Downloads {
        /**
         * CopyOnWriteArrayList lets the subscriber add and the test read from different threads
         * without locking.
         */
        final List<Song> songs = new CopyOnWriteArrayList<>();

        /**
         * With the default thread mode EventBus calls this on the thread that posted the event.
         */
        @Subscribe
        public void on(SongDownloadEvent event) {
            songs.add(event.getSong());
        }
    }

    // ---- reading the screens ----

    private static List<String> texts(View view, List<String> out) {
        // A TextView counts when shown, or when it has no parent; hidden text inside an attached
        // tree is skipped.
        if (view instanceof TextView && (view.isShown() || view.getParent() == null)) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static void names(View view, List<String> out) {
        // Only visible tv_song_name views count, so hidden rows add no names.
        if (view.getId() == R.id.tv_song_name && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                names(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The song names the fragment's list shows. */
    private static List<String> rows(Fragment fragment) {
        List<String> out = new ArrayList<>();
        // A fragment without a view yet gives an empty list instead of failing.
        if (fragment.getView() != null) {
            names(fragment.getView(), out);
        }
        return out;
    }

    /** Waits until the list shows rows, and returns them once they stay the same. */
    private static List<String> shown(Fragment fragment) throws InterruptedException {
        // First waits up to about 5 s for any row; rows is run twice, once as the test and once
        // for the value.
        List<String> found = await(() -> rows(fragment).isEmpty() ? null : rows(fragment));
        // Then compares snapshots 50 ms apart, up to 20 times, and returns the first one equal to
        // the one before. Example: [A], then [A, B], then [A, B] returns [A, B].
        for (int i = 0; i < 20 && found != null; i++) {
            Host.settle(50);
            List<String> now = rows(fragment);
            if (now.equals(found)) {
                return now;
            }
            found = now;
        }
        // No rows at all gives an empty list; a list that never settles gives its last snapshot.
        return found == null ? List.of() : found;
    }

    /** The row of the list that shows the song. */
    private static View row(View view, String name) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // A direct child of a RecyclerView is one row: it is returned only if one of its song
            // names equals the name, and the search does not go deeper into that row.
            if (group.getParent() instanceof RecyclerView) {
                List<String> here = new ArrayList<>();
                names(group, here);
                return here.contains(name) ? group : null;
            }
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = row(group.getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View withText(View view, String text) {
        // String.contentEquals compares the characters of any CharSequence, so a Spanned text
        // matches too; hidden views never match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list item that holds the view. */
    private static View item(View view) {
        // Climbs parents to the direct child of a RecyclerView; the view must lie inside one.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static SongsFragment songs(FragmentActivity activity) {
        // First SongsFragment among the activity's own fragments; child fragments of those are not
        // searched.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SongsFragment) {
                return (SongsFragment) f;
            }
        }
        // An AssertionError fails the test with a plain message when no song list is attached.
        throw new AssertionError("no song list");
    }

    /** The text of the latest toast (the app's toasts are views with a text). */
    private static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // The app module's R is spelled out because the imported R is the music module's, which
        // has no tv_content.
        return toast == null ? null : ((TextView) toast.getView().findViewById(com.belrotix.music.R.id.tv_content)).getText().toString();
    }

    /** Taps a row's song: the app takes taps 800 ms apart only. */
    private static void tapRow(SongsFragment list, String name) throws InterruptedException {
        // The wait comes before the tap because the previous tap may be only moments old; 850 ms
        // clears the 800 ms gap.
        Host.settle(850);
        // The row's linearLayout takes the tap that plays or, in edit mode, chooses the song.
        row(list.getView(), name).findViewById(R.id.linearLayout).performClick();
        Host.settle(100);
    }

    private static void like(SongsFragment list, String name) {
        // Unlike tapRow, no wait is taken before the like button.
        row(list.getView(), name).findViewById(R.id.iv_like_button).performClick();
    }

    /** Opens the row's "more" action sheet and taps one of its items. */
    private static void action(SongsFragment list, String name, String item) throws InterruptedException {
        // withText finds the sheet item's label, and item climbs to its list entry, which takes
        // the click.
        item(withText(sheet(list, name), item)).performClick();
        Host.settle(200);
    }

    /** Taps the row's "more" button; returns the song sheet it shows. */
    private static View sheet(SongsFragment list, String name) throws InterruptedException {
        Host.settle(850);
        // Child 1 of the row's action_buttons is taken as the "more" button.
        ViewGroup buttons = row(list.getView(), name).findViewById(R.id.action_buttons);
        buttons.getChildAt(1).performClick();
        Host.settle(200);
        // The sheet is the fragment tagged fragment_bottom_dialog in the activity's fragment
        // manager; its view is returned for text lookups.
        return list.requireActivity().getSupportFragmentManager().findFragmentByTag("fragment_bottom_dialog").getView();
    }

    private static List<String> history() {
        List<String> names = new ArrayList<>();
        // Reads the stored search history straight from ServiceHolder.service, in the order getAll
        // returns it.
        for (SearchHistory h : ServiceHolder.service.getAll()) {
            names.add(h.name);
        }
        return names;
    }

    private static List<String> recent() {
        List<String> names = new ArrayList<>();
        // Recent plays are the Song2 rows stored with the route path /music/my/recent/ as their
        // type.
        for (Song2 s : ClientHolder.client.findByType("/music/my/recent/")) {
            names.add(s.musicName);
        }
        return names;
    }

    // ---- songs by type ----

    @Test
    public void dailyRecommendShowsThatTypesSongsOnOnePage() throws InterruptedException {
        // A typeName from the home_day_recommend string picks one type, so only that type's songs
        // appear.
        TypeSongsActivity activity = open(TypeSongsActivity.class, route("/music/song/type/")
                .withString("typeName", app.getString(com.belrotix.music.R.string.home_day_recommend)));
        assertEquals(List.of("海边的信", "月下故人", "远方的麦田"), shown(songs(activity)));
        // A single type hides the title bar and leaves the pager one page.
        assertEquals(View.GONE, activity.binding.tlTitle.getVisibility());
        assertEquals(1, activity.binding.vpSong.getAdapter().getCount());
    }

    @Test
    public void allTypesGiveATabEachWhosePageShowsItsSongs() throws InterruptedException {
        TypeSongsActivity activity = open(TypeSongsActivity.class, route("/music/song/type/"));
        // Without a typeName there is one tab per type in MusicRepository, four here, and the
        // first page shows the first type's songs.
        assertEquals(4, activity.binding.tlTitle.getTabCount());
        assertEquals(View.VISIBLE, activity.binding.tlTitle.getVisibility());
        assertEquals(List.of("晴天的风", "海边的信", "夜航", "星光小路"), shown(songs(activity)));

        // The tab is clicked through its custom view's tv_tab, as a person would.
        activity.binding.tlTitle.getTabAt(2).getCustomView().findViewById(R.id.tv_tab).performClick();
        Host.settle(300);
        assertEquals(2, activity.binding.vpSong.getCurrentItem());
        assertEquals(2, activity.getCurrentIndex());
        // Only the selected tab shows its fl_line underline; the others are INVISIBLE and keep
        // their space.
        assertEquals(View.VISIBLE, activity.binding.tlTitle.getTabAt(2).getCustomView().findViewById(R.id.fl_line).getVisibility());
        assertEquals(View.INVISIBLE, activity.binding.tlTitle.getTabAt(0).getCustomView().findViewById(R.id.fl_line).getVisibility());
        // Every fragment of the activity is read, as the pager holds more than the current page;
        // the third type's songs must be among them.
        List<List<String>> pages = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            pages.add(shown(f));
        }
        assertTrue(pages.toString(), pages.contains(List.of("雨后花园", "清晨的钢琴", "云端漫步")));
    }

    @Test
    public void typesThatArriveAfterTheScreenOpenedBringTheirTabs() throws InterruptedException {
        // The Home tab's request for the types has not been answered yet: one page.
        MusicRepository repository = MusicRepository.Companion.getInstance();
        // A fresh LiveData without a value means the types are not loaded, so the screen opens
        // with one page.
        repository.setMSongTypeData(new androidx.lifecycle.MutableLiveData<>());
        TypeSongsActivity activity = open(TypeSongsActivity.class, route("/music/song/type/"));
        assertEquals(1, activity.binding.vpSong.getAdapter().getCount());

        repository.loadData();
        // loadData fills the repository's LiveData; the open screen, observing it, grows to four
        // tabs.
        assertNotNull(await(() -> activity.binding.tlTitle.getTabCount() == 4 ? Boolean.TRUE : null));
        assertEquals(4, activity.binding.vpSong.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.binding.tlTitle.getVisibility());
        assertEquals(List.of("晴天的风", "海边的信", "夜航", "星光小路"), shown(songs(activity)));
    }

    @Test
    public void noTypesGiveOnePageWithoutTabsUntilTypesArrive() throws InterruptedException {
        MusicRepository repository = MusicRepository.Companion.getInstance();
        // An empty list, unlike no value, is an answer with no types: one page and the title bar
        // gone.
        repository.setMSongTypeData(new androidx.lifecycle.MutableLiveData<>(new ArrayList<>()));
        TypeSongsActivity activity = open(TypeSongsActivity.class, route("/music/song/type/"));
        assertEquals(1, activity.binding.vpSong.getAdapter().getCount());
        assertEquals(View.GONE, activity.binding.tlTitle.getVisibility());

        repository.loadData();
        assertNotNull(await(() -> activity.binding.tlTitle.getTabCount() == 4 ? Boolean.TRUE : null));
    }

    // ---- liked ----

    @Test
    public void aSongLikedInAListShowsInLikedAndUnlikingThereRemovesIt() throws InterruptedException {
        login();
        TypeSongsActivity list = open(TypeSongsActivity.class, route("/music/song/type/").withString("typeName", "经典老歌"));
        shown(songs(list));
        // Liking is done by a signed-in user, so login runs first.
        like(songs(list), "旧时光");
        Host.settle(300);

        ActivityController<SongLikedActivity> likedScreen = screen(SongLikedActivity.class, route("/music/my/liked/"));
        assertEquals(List.of("旧时光"), shown(songs(likedScreen.get())));
        // Turned with a song's sheet open, the screen shows its list again and the sheet closes.
        assertNotNull(sheet(songs(likedScreen.get()), "旧时光"));
        // recreate() destroys and rebuilds the activity as a rotation does; the sheet fragment
        // must not return with it.
        SongLikedActivity liked = likedScreen.recreate().get();
        assertEquals(List.of("旧时光"), shown(songs(liked)));
        assertNull(liked.getSupportFragmentManager().findFragmentByTag("fragment_bottom_dialog"));
        tapRow(songs(liked), "旧时光");
        assertNotNull(Host.started(app, PlaybackActivity.class));
        // 1007 is the liked song's id; the player's current key must reach it.
        assertNotNull(await(() -> "1007".equals(songs(liked).player.getCurrentPlayingKey().getValue()) ? Boolean.TRUE : null));
        like(songs(liked), "旧时光");
        // Liking again in the liked list unlikes the song, and its row must leave the list.
        assertNotNull(await(() -> rows(songs(liked)).contains("旧时光") ? null : Boolean.TRUE));
    }

    @Test
    public void offlineLikedShowsTheErrorWhoseRetryLoadsOnceOnline() throws InterruptedException {
        login();
        // A Song parsed by GsonUtil with only its musicId is enough for onLike.
        Song song = com.example.base.utils.GsonUtil.fromJson("{\"musicId\":\"1012\"}", Song.class);
        MusicRepository.Companion.getInstance().onLike(song, true);
        // Waits until onLike has set the song's like field to 1.
        assertNotNull(await(() -> Integer.valueOf(1).equals(song.getLike()) ? song : null));
        online(false);
        SongLikedActivity liked = open(SongLikedActivity.class, route("/music/my/liked/"));
        assertEquals(View.VISIBLE, liked.dataBinding.clError.getVisibility());
        // The error UI is an HttpErrorFragment placed in cl_error.
        Fragment error = liked.getSupportFragmentManager().findFragmentById(R.id.cl_error);
        assertTrue(error instanceof HttpErrorFragment);

        // Retrying while still offline keeps the error.
        error.getView().findViewById(com.belrotix.music.R.id.ll_update).performClick();
        Host.settle(100);
        assertEquals(View.VISIBLE, liked.dataBinding.clError.getVisibility());

        online(true);
        // Looked up again, as the first retry may have put a new error fragment in place.
        error = liked.getSupportFragmentManager().findFragmentById(R.id.cl_error);
        error.getView().findViewById(com.belrotix.music.R.id.ll_update).performClick();
        Host.settle(100);
        assertEquals(View.GONE, liked.dataBinding.clError.getVisibility());
        assertTrue(shown(songs(liked)).contains("南方小镇"));
    }

    // ---- downloads ----

    @Test
    public void aDownloadedSongIsAFileShownInMyDownloadsAndDeletedThere() throws InterruptedException {
        // Storage writing is granted so the download can go ahead.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Downloads announced = new Downloads();
        // Registered before the download and unregistered in finally, so a failed wait does not
        // leave the subscriber on the default bus.
        EventBus.getDefault().register(announced);
        TypeSongsActivity list = open(TypeSongsActivity.class, route("/music/song/type/").withString("typeName", "轻音乐"));
        try {
            shown(songs(list));
            action(songs(list), "雨后花园", "下载");
            assertNotNull(await(() -> announced.songs.isEmpty() ? null : announced.songs));
        } finally {
            EventBus.getDefault().unregister(announced);
        }
        File dir = new File(DownloaderService.getDownloadDir(User.getUserId()));
        // The file name joins song name, singer name and music id with double underscores and ends
        // in .mp3.
        File file = new File(dir, "雨后花园__安然乐团__1008.mp3");
        assertTrue(file.isFile());
        // The file's length must equal the file size the announced song carries.
        assertEquals(announced.songs.get(0).getFileSize(), file.length());
        // Its sheet greys 下载; a song not downloaded keeps it dark.
        SongsFragment songs = songs(list);
        // The item's colour tells downloaded (the grey value) from not downloaded (the dark
        // value).
        assertEquals(Color.parseColor("#939199"), ((TextView) withText(sheet(songs, "雨后花园"), "下载")).getCurrentTextColor());
        ((DialogFragment) list.getSupportFragmentManager().findFragmentByTag("fragment_bottom_dialog")).dismiss();
        // The first sheet is dismissed before the next opens, so the tag lookup in sheet finds the
        // new one.
        Host.settle(100);
        assertEquals(Color.parseColor("#1C1826"), ((TextView) withText(sheet(songs, "清晨的钢琴"), "下载")).getCurrentTextColor());

        ActivityController<MyDownloadsActivity> downloadsScreen = screen(MyDownloadsActivity.class, route("/music/my/download/"));
        MyDownloadsActivity downloads = downloadsScreen.get();
        assertEquals(List.of("雨后花园"), shown(songs(downloads)));

        // Manage: nothing chosen yet, so nothing is deleted.
        withText(downloads.getWindow().getDecorView(), app.getString(R.string.administration)).performClick();
        Host.settle(100);
        // Delete in manage mode with nothing chosen only shows the empty-selection notice.
        downloads.findViewById(R.id.deleteView).performClick();
        // The toast text is the assertion message, so a failure shows what was said.
        assertTrue(toast(), toast().contains(app.getString(R.string.empty_select)));
        assertTrue(file.exists());

        // Turned while managing, the list still takes a choice.
        downloads = downloadsScreen.recreate().get();
        assertEquals(List.of("雨后花园"), shown(songs(downloads)));
        // In manage mode the row tap chooses the song instead of playing it.
        tapRow(songs(downloads), "雨后花园");
        downloads.findViewById(R.id.deleteView).performClick();
        Host.settle(200);
        assertFalse(file.exists());
        assertTrue(toast(), toast().contains(app.getString(R.string.delete_ok)));
        // A finished delete leaves edit mode.
        assertFalse(downloads.getMyDownloadsViewModel().getEditMode().getValue());
        assertFalse(rows(songs(downloads)).contains("雨后花园"));
    }

    @Test
    public void moreDownloadsThanAPageShowEachSongOnce() throws Exception {
        File dir = new File(DownloaderService.getDownloadDir(User.getUserId()));
        dir.mkdirs();
        // 301 empty files named name__singer__id.mp3 with the distinct ids d0 to d300.
        for (int i = 0; i < 301; i++) {
            assertTrue(new File(dir, "歌" + i + "__某人__d" + i + ".mp3").createNewFile());
        }
        try {
            SongsFragment list = songs(open(MyDownloadsActivity.class, route("/music/my/download/")));
            shown(list);
            // Scrolled to its end, the list loads the next page.
            RecyclerView rows = list.getView().findViewById(R.id.songs_recyclerview);
            // Scrolling to the last adapter item makes the list load its next page.
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            Host.settle(300);
            List<Song> songs = list.getSongs().getValue().list;
            assertEquals(301, songs.size());
            // 301 distinct ids as well, so no file is listed twice across the pages.
            assertEquals(301, songs.stream().map(Song::getMusicId).distinct().count());
        } finally {
            // Removed even when an assertion fails; listFiles also catches any other file in that
            // directory.
            for (File file : dir.listFiles()) {
                file.delete();
            }
        }
    }

    @Test
    public void downloadsAreRefusedWithoutStoragePermissionOrWithoutAFileSize() throws InterruptedException {
        SongsFragment list = songs(open(TypeSongsActivity.class, route("/music/song/type/").withString("typeName", "民谣")));
        shown(list);
        // Storage not granted: the app asks for it and downloads nothing.
        action(list, "南方小镇", "下载");
        // The shown dialog is the storage request; no file with the song's name is written.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(new File(DownloaderService.getDownloadDir(User.getUserId()), "南方小镇__何青__1012.mp3").exists());

        // The fragment's downloader is set once its service is reached, so it is awaited.
        IServiceDownloader downloader = await(() -> list.downloader);
        // As a server's song without its file size.
        Song noSize = com.example.base.utils.GsonUtil.fromJson("{\"musicId\":\"x1\",\"musicName\":\"无大小\","
                + "\"singerName\":\"某人\",\"audioUrl\":\"http://127.0.0.1/x1.mp3\"}", Song.class);
        // A song without a file size finishes at once, as the finished value is read right after
        // with no settle.
        downloader.downloadSong(noSize, "u-refused");
        Pair<Song, Boolean> finished = downloader.getFinishedDownloading().getValue();
        assertEquals(noSize, finished.first);
        assertFalse(finished.second);
        // No directory was created for u-refused, so list() returns null.
        assertNull(new File(DownloaderService.getDownloadDir("u-refused")).list());
        assertTrue(downloader.getDownloadedCodeList("u-refused").isEmpty());
    }

    // ---- recent ----

    @Test
    public void aPlayedSongShowsInRecent() throws InterruptedException {
        // The main screen is opened because its playing bar does the recording.
        ActivityController<MainActivity> main = screen(MainActivity.class, route("/app/main/"));
        Host.settle(500);
        TypeSongsActivity list = open(TypeSongsActivity.class, route("/music/song/type/").withString("typeName", "民谣"));
        shown(songs(list));
        tapRow(songs(list), "远方的麦田");
        IServicePlayer player = await(() -> songs(list).player);
        assertNotNull(await(() -> "1011".equals(player.getCurrentPlayingKey().getValue()) ? Boolean.TRUE : null));
        // The playing bar of the main screen records a song once 10 s of it are played.
        for (int i = 0; i < 60 && !recent().contains("远方的麦田"); i++) {
            // Whenever the position is still under 10 s the player seeks to 10.5 s, for up to 60
            // rounds of 100 ms.
            if (player.getPosition() < 10_000) {
                player.seek(10_500);
            }
            Host.settle(100);
        }
        assertTrue(recent().contains("远方的麦田"));

        RecentSongsActivity recent = open(RecentSongsActivity.class, route("/music/my/recent/"));
        assertTrue(shown(songs(recent)).contains("远方的麦田"));
        // The song is recorded once, not once per round of the loop.
        assertEquals(1, recent().stream().filter("远方的麦田"::equals).count());
    }

    // ---- search words ----

    @Test
    public void searchWordsShowTheWordsSuggestWhileTypingAndSubmitOpensTheResults() throws InterruptedException {
        SearchWordsActivity words = open(SearchWordsActivity.class, route("/music/search/words/").withInt("type", 0));
        // Waits until the hot-search heading is among the shown texts.
        List<String> sections = await(() -> {
            List<String> t = texts(words.binding.shRecyclerView, new ArrayList<>());
            return t.contains("热门搜索") ? t : null;
        });
        assertTrue(sections.toString(), sections.containsAll(List.of("推荐搜索", "周慕白", "热门搜索", "老街的灯")));

        // submit false only types; the suggestions read song name, two dashes, singer name.
        words.binding.searchViewText.setQuery("林一舟", false);
        List<String> suggested = await(() -> {
            List<String> t = texts(words.binding.wordsRecyclerView, new ArrayList<>());
            return t.isEmpty() ? null : t;
        });
        assertEquals(List.of("晴天的风--林一舟", "星光小路--林一舟"), suggested);
        assertEquals(View.GONE, words.binding.shRecyclerView.getVisibility());

        // A blank query goes back to the words and history.
        words.binding.searchViewText.setQuery("  ", false);
        Host.settle(100);
        // A blank query shows the words list again and hides the suggestions.
        assertEquals(View.VISIBLE, words.binding.shRecyclerView.getVisibility());
        assertEquals(View.GONE, words.binding.wordsRecyclerView.getVisibility());

        // submit true requests the results with the query as the keyword extra.
        words.binding.searchViewText.setQuery("林一舟", true);
        Intent result = Host.started(app, SongSearchResultActivity.class);
        assertEquals("林一舟", result.getStringExtra("keyword"));

        // A hot word opens its results too.
        words.binding.searchViewText.setQuery("", false);
        Host.settle(100);
        // With the query cleared the words list is back, and the hot word's list entry takes the
        // click.
        item(withText(words.binding.shRecyclerView, "老街的灯")).performClick();
        assertEquals("老街的灯", Host.started(app, SongSearchResultActivity.class).getStringExtra("keyword"));
    }

    @Test
    public void searchWordsShowTheHistoryWhichCanBeCleared() throws InterruptedException {
        // Opening a result screen records its keyword in the history before the words screen
        // opens.
        open(SongSearchResultActivity.class, route("/music/search/result/").withString("keyword", "南方"));
        ActivityController<SearchWordsActivity> screen = screen(SearchWordsActivity.class,
                route("/music/search/words/").withInt("type", 0));
        SearchWordsActivity words = screen.get();
        assertNotNull(await(() -> withText(words.binding.shRecyclerView, "南方")));

        // A search made from here is in the history once the person is back.
        words.binding.searchViewText.setQuery("晴天", true);
        Intent result = Host.started(app, SongSearchResultActivity.class);
        // The words screen is paused and stopped while the result screen is built, then restarted,
        // as when the person comes back.
        screen.pause().stop();
        opened.add(Robolectric.buildActivity(SongSearchResultActivity.class, result).setup());
        screen.restart().start().resume();
        words.binding.searchViewText.setQuery("", false);
        assertNotNull(await(() -> withText(words.binding.shRecyclerView, "晴天")));

        words.binding.shRecyclerView.findViewById(R.id.iv_clear).performClick();
        // The clear button asks for confirmation; confirm empties the stored history and the shown
        // list.
        ShadowDialog.getLatestDialog().findViewById(com.belrotix.music.R.id.btn_confirm).performClick();
        Host.settle(200);
        assertTrue(history().isEmpty());
        assertNull(withText(words.binding.shRecyclerView, "南方"));
        assertNull(withText(words.binding.shRecyclerView, "晴天"));
    }

    @Test
    public void playAllOfTheHotWordsPlaysTheSearchListOnThePlayer() throws InterruptedException {
        SearchWordsActivity words = open(SearchWordsActivity.class, route("/music/search/words/").withInt("type", 0));
        // The play-all button appears once the hot words have loaded.
        View play = await(() -> words.binding.shRecyclerView.findViewById(R.id.layout_play));
        // 850 ms clears the app's 800 ms interval between taps.
        Host.settle(850);
        play.performClick();
        assertNotNull(Host.started(app, PlaybackActivity.class));
    }

    // ---- search results ----

    @Test
    public void twoKeywordsGiveTheirOwnResultsAndBothLandInHistory() throws InterruptedException {
        SongSearchResultActivity first = open(SongSearchResultActivity.class,
                route("/music/search/result/").withString("keyword", "林一舟"));
        assertEquals(List.of("晴天的风", "星光小路"), shown(songs(first)));
        SongSearchResultActivity second = open(SongSearchResultActivity.class,
                route("/music/search/result/").withString("keyword", "夜航"));
        assertEquals(List.of("夜航"), shown(songs(second)));
        // Newest first: the second keyword heads the history.
        assertEquals(List.of("夜航", "林一舟"), history().subList(0, 2));

        // A new query from the screen's search view.
        second.dataBinding.searchViewText.setQuery("周慕白", true);
        assertNotNull(await(() -> rows(songs(second)).contains("老街的灯") ? Boolean.TRUE : null));
        // The new query's results replace the list, in order.
        assertEquals(List.of("老街的灯", "旧时光"), rows(songs(second)));
    }

    @Test
    public void aRepeatedKeywordIsOneHistoryEntryAndAnEmptyOneNone() throws InterruptedException {
        open(SongSearchResultActivity.class, route("/music/search/result/").withString("keyword", "民谣"));
        open(SongSearchResultActivity.class, route("/music/search/result/").withString("keyword", "晴天"));
        open(SongSearchResultActivity.class, route("/music/search/result/").withString("keyword", "民谣"));
        List<String> history = history();
        // A repeated keyword moves to the top without a second entry.
        assertEquals("民谣", history.get(0));
        assertEquals(1, history.stream().filter("民谣"::equals).count());

        SongSearchResultActivity empty = open(SongSearchResultActivity.class,
                route("/music/search/result/").withString("keyword", ""));
        // An empty keyword adds nothing to the history.
        assertEquals(history, history());
        // Nothing is found: the list says so above the default songs.
        assertNotNull(await(() -> withText(songs(empty).getView(), "搜索无结果")));
        // The default songs are still listed below the notice.
        assertFalse(shown(songs(empty)).isEmpty());
    }
}
