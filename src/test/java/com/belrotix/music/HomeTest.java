/*
 * Drives the app from the launcher through the splash screen (policy agreement, permission grant,
 * service binding) to the main screen, then checks the Home tab's feed rows, header tabs,
 * shortcuts, category pages, storage prompt and how rows follow the repository's data. Every test
 * starts with home(), which waits until the repository holds three newly arrived answers before
 * anything is inspected. Time moves through pass and until, which combine real waiting for the
 * servers' answers with advancing the main looper's clock so that posted delays run. Each test's
 * MainActivity lives in main, and leave destroys it after the test.
 */
package com.belrotix.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belrotix.home.repository.HomeRepository;
import com.belrotix.home.repository.remote.entities.BannerData;
import com.belrotix.home.repository.remote.entities.HomeIconData;
import com.belrotix.home.ui.HomeFragment;
import com.belrotix.home.ui.SongFragment;
import com.belrotix.home.vo.BaseHomeItemVO;
import com.belrotix.music.ui.home.MainActivity;
import com.belrotix.music.ui.splash.SplashActivity;
import com.belrotix.music.ui.splash.fragment.PolicyFragment;
import com.example.module_music.ui.roomlist.activity.RoomHomeFragment;
import com.example.module_music.ui.song.more_songs.TypeSongsActivity;
import com.example.commponent_play.callback.IServicePlayer;
import com.example.module_music.manager.SingleSongManager;
import com.example.module_music.ui.playback.PlaybackActivity;
import com.example.module_music.ui.search.songwords.SearchWordsActivity;
import com.example.module_music.ui.song.downloads.MyDownloadsActivity;
import com.example.module_music.ui.song.liked.SongLikedActivity;
import com.example.module_music.ui.song.recents.RecentSongsActivity;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.home.song.PlayStateListener;
import standin.StandInServer;

/** The Home tab, from the app's start against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Runs once for the class, so the servers are up before home() starts any test's network
     * calls.
     */
    @BeforeClass
    public static void servers() {
        StandInServer.start();
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by home() and cleared by a test that destroys the screen itself, so that leave never
     * destroys it twice.
     */
    private ActivityController<MainActivity> main;

    /** The main screen goes away at the end, as when the person leaves the app (its observers are singletons). */
    @After
    public void leave() {
        // Null when home() failed before building the main screen, or when the test already ended
        // it.
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    /** Real time for the servers' answers, and the same time on the main looper's clock (posted delays). */
    private static void pass(long millis) throws InterruptedException {
        // Works in steps of 100 ms, so the time is rounded up: 300 gives three steps (0, 100,
        // 200), and 250 also gives three.
        for (long done = 0; done < millis; done += 100) {
            Host.settle(100);
            // Host.settle only idles what is already due, so the clock must also move for
            // postDelayed work to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Lets time pass until done holds, at most about ten seconds (answers come slowly on a busy machine). */
    private static boolean until(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of pass(100), checking before each round, so a condition that already
        // holds costs no time.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            pass(100);
        }
        // Checked once more after the loop, so a condition that became true during the last round
        // still counts.
        return done.getAsBoolean();
    }

    /** From the launcher to the main screen, as the person and the system do it; returns the Home tab. */
    private HomeFragment home() throws InterruptedException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).setClass(app, SplashActivity.class);
        // setup() carries the splash through create, start and resume, as a launch does.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Lets the splash post its policy fragment before the fragment is looked up by tag.
        Host.settle(100);
        ((PolicyFragment) splash.getSupportFragmentManager().findFragmentByTag("PolicyFragment"))
                .binding.agreeButton.performClick();
        // the repository (read only once the app has set its network up) outlives a test, so the feed counts
        // as in once all three answers are new
        HomeRepository repository = HomeRepository.homeRepository;
        // The current values are kept only for an identity comparison later: a fresh answer counts
        // even if its content equals the last test's.
        Object icons = repository.getMHomeIconData().getValue();
        Object banners = repository.getMBannerData().getValue();
        Object weather = repository.getMWeatherData().getValue();
        Host.settle(300);
        // Grants the splash's permissions and returns the MainActivity intent that the splash then
        // starts.
        Intent next = Host.grant(app, splash);
        // Must come before MainActivity is built, so the app's bind calls receive the services'
        // binders.
        Host.bindServices(app);
        main = Robolectric.buildActivity(MainActivity.class, next).setup();
        HomeFragment home = (HomeFragment) main.get().getSupportFragmentManager().findFragmentByTag("tagHomeFragment");
        // Waits until all three LiveData references have changed, meaning icons, banners and
        // weather have all arrived for this run.
        assertTrue(until(() -> repository.getMHomeIconData().getValue() != icons
                && repository.getMBannerData().getValue() != banners && repository.getMWeatherData().getValue() != weather));
        // Lets the adapter take in the new data before rows are read.
        pass(300);
        return home;
    }

    /**
     * scrollToPosition only records a request, and the explicit measure and layout at 480 × 800
     * bind the holder for that position so it can be looked up at once.
     */
    private static View row(HomeFragment home, int position) {
        RecyclerView list = home.homeMusicFragmentBinding.rvList;
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Fails and names the row when the position did not get a holder, for example one past the
        // adapter's end.
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /**
     * Shortens each item's class name so rows compare as plain words: a class named
     * HomeSheet1ItemVO becomes "Sheet1".
     */
    private List<String> rowTypes(HomeFragment home) {
        List<String> types = new ArrayList<>();
        for (BaseHomeItemVO item : home.homeItems) {
            types.add(item.getClass().getSimpleName().replace("Home", "").replace("ItemVO", ""));
        }
        return types;
    }

    @Test
    public void feedShowsWhatTheServersSent() throws InterruptedException {
        HomeFragment home = home();
        assertFalse(home.isHidden());
        // icons by position: 3 the song pager, 4 two sheets under title1, 5 two sheets under title2
        assertEquals(List.of("Banner", "Menu", "Song", "Title1", "Sheet1", "Sheet1", "Title2", "Sheet2", "Sheet2", "End"),
                rowTypes(home));
        // Guards against the adapter showing a different count than the fragment's list.
        assertEquals(home.homeItems.size(), home.homeMusicFragmentBinding.rvList.getAdapter().getItemCount());

        // the menu's daily tile shows the day of the month
        ViewGroup recommend = row(home, 1).findViewById(R.id.ll_home_menu_recommend);
        // Uses the same "dd" pattern as the tile, so on the 5th both read "05".
        assertEquals(new SimpleDateFormat("dd", Locale.getDefault()).format(new Date()),
                ((TextView) recommend.getChildAt(0)).getText().toString());

        Banner banner = row(home, 0).findViewById(R.id.banner);
        // getRealCount counts the banners, which here is the two the server sent.
        assertEquals(2, banner.getRealCount());
        BannerData first = (BannerData) banner.getAdapter().getData(0);
        assertTrue(first.getBannerUrl().endsWith("/files/banner/banner-1.png"));

        // The weather text is built from the repository's own value, so the check does not depend
        // on the server's number; the regex accepts "-3.5" or "21.0".
        String temp = HomeRepository.homeRepository.getMWeatherData().getValue().getWeatherinfo().getTemp();
        assertTrue(temp.matches("-?\\d+\\.\\d"));
        assertEquals(temp + "°c", home.homeMusicFragmentBinding.temperatureText.getText().toString());
        assertTrue(home.homeMusicFragmentBinding.windText.getText().toString().endsWith("风"));

        // the second header tab shows the embedded KTV room list, the first brings the feed back
        Fragment rooms = home.getChildFragmentManager().findFragmentById(R.id.rl_kg);
        // The room list is a child fragment inside the rl_kg container of the Home fragment.
        assertTrue(rooms instanceof RoomHomeFragment);
        // The second header tab swaps the feed list for the song pager and shows its indicator.
        home.homeMusicFragmentBinding.tvReady.performClick();
        assertEquals(View.VISIBLE, home.homeMusicFragmentBinding.vpSong.getVisibility());
        assertEquals(View.GONE, home.homeMusicFragmentBinding.rvList.getVisibility());
        assertEquals(View.VISIBLE, home.homeMusicFragmentBinding.secondTabIndicator.getVisibility());
        home.homeMusicFragmentBinding.tvHome.performClick();
        assertEquals(View.VISIBLE, home.homeMusicFragmentBinding.rvList.getVisibility());
        // The indicator turns INVISIBLE rather than GONE, so it keeps its space in the header.
        assertEquals(View.INVISIBLE, home.homeMusicFragmentBinding.secondTabIndicator.getVisibility());
    }

    @Test
    public void shortcutsOpenTheirScreens() throws InterruptedException {
        HomeFragment home = home();
        View menu = row(home, 1);
        menu.findViewById(R.id.ll_home_menu_recommend).performClick();
        // Host.started drains the started activities until it finds one of the class, so each
        // click is matched to the screen it opened.
        assertEquals("每日推荐", Host.started(app, TypeSongsActivity.class).getStringExtra("typeName"));
        menu.findViewById(R.id.ll_home_menu_liked).performClick();
        assertNotNull(Host.started(app, SongLikedActivity.class));
        menu.findViewById(R.id.ll_home_menu_recent).performClick();
        assertNotNull(Host.started(app, RecentSongsActivity.class));
        menu.findViewById(R.id.ll_home_menu_download).performClick();
        assertNotNull(Host.started(app, MyDownloadsActivity.class));
        View more = row(home, 2).findViewById(R.id.ll_more);
        // The "more" link gets its listener only after the category data loads, so the click waits
        // for it.
        assertTrue(until(more::hasOnClickListeners));
        more.performClick();
        // "More" opens the type screen without a typeName extra.
        assertNull(Host.started(app, TypeSongsActivity.class).getStringExtra("typeName"));

        // a banner opens its forward link (not its image), a sheet its link
        row(home, 0).findViewWithTag(0).performClick();
        assertEquals("经典老歌", Host.started(app, TypeSongsActivity.class).getStringExtra("typeName"));
        // Row 4 is the first Sheet1 in the order checked above, and row 8 is the second Sheet2.
        row(home, 4).performClick();
        assertNotNull(Host.started(app, SongLikedActivity.class));
        row(home, 8).performClick();
        assertEquals("民谣", Host.started(app, TypeSongsActivity.class).getStringExtra("typeName"));

        // search is told which header tab is showing
        home.homeMusicFragmentBinding.tvReady.performClick();
        home.homeMusicFragmentBinding.ivSearch.performClick();
        // After tvReady the search screen receives type 1, the index of the second header tab.
        assertEquals(1, Host.started(app, SearchWordsActivity.class).getIntExtra("type", -1));
    }

    /** The resumed page of the home pager (a category page). */
    private static SongFragment page(HomeFragment home) {
        // Returns the first resumed SongFragment, or null while the pager has resumed none.
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            if (fragment instanceof SongFragment && fragment.isResumed()) {
                return (SongFragment) fragment;
            }
        }
        return null;
    }

    /**
     * The order is the three song slots, top to bottom.
     */
    private static List<String> titles(SongFragment page) {
        return List.of(page.binding.tvTitle.getText().toString(), page.binding.tvTitle1.getText().toString(),
                page.binding.tvTitle2.getText().toString());
    }

    @Test
    public void categoryPageShowsThreeSongsAndPlaysThem() throws InterruptedException {
        HomeFragment home = home();
        // Laying out the song row makes its pager create its pages.
        row(home, 2);
        // Waits for the page and also for its first title, since the songs arrive after the page
        // resumes.
        assertTrue(until(() -> page(home) != null && !titles(page(home)).get(0).isEmpty()));
        SongFragment page = page(home);
        assertEquals("流行歌曲", page.title);
        assertEquals(List.of("晴天的风", "海边的信", "夜航"), titles(page));
        assertEquals("林一舟", page.binding.tvContent.getText().toString());

        // The second slot is clicked, so the player starts at index 1 with song key "1002".
        page.binding.rlTab2.performClick();
        Intent player = Host.started(app, PlaybackActivity.class);
        // Both bits of the mask must be set, whatever other flags the intent carries.
        assertEquals(0x24000000, player.getFlags() & 0x24000000);
        IServicePlayer playing = SingleSongManager.getCtPlayManager().player;
        // The whole page's list of three is handed to the player, not just the clicked song.
        assertEquals(3, playing.getSongListLiveData().getValue().size());
        assertEquals(1, playing.getIndex());
        assertEquals("1002", playing.getCurrentPlayingKey().getValue());
        // Waits for actual playback, because the page marks a song only when playing starts.
        assertTrue(until(() -> playing.isPlaying() && page.binding.lavPlay1.getVisibility() == View.VISIBLE));
        // the page marks the song that plays
        assertEquals(View.VISIBLE, page.binding.lavPlay1.getVisibility());
        assertEquals(View.GONE, page.binding.lavPlay.getVisibility());
    }

    @Test
    public void categoryTabsSwitchPagesAndAPageWithoutSongsStaysEmpty() throws InterruptedException {
        HomeFragment home = home();
        View songRow = row(home, 2);
        TabLayout tabs = songRow.findViewById(R.id.tl_type);
        // Tabs are added once the types arrive; there are four here.
        assertTrue(until(() -> tabs.getTabCount() == 4));
        TextView third = tabs.getTabAt(2).getCustomView().findViewById(R.id.tv_tab);
        assertEquals("轻音乐", third.getText().toString());
        // Clicking the tab's custom text view is enough to move the pager and select the tab.
        third.performClick();
        assertEquals(2, ((ViewPager) songRow.findViewById(R.id.vp_song)).getCurrentItem());
        assertEquals(2, tabs.getSelectedTabPosition());
        assertTrue(until(() -> page(home) != null && "轻音乐".equals(page(home).title)
                && !titles(page(home)).get(0).isEmpty()));
        SongFragment page = page(home);
        assertEquals(List.of("雨后花园", "清晨的钢琴", "云端漫步"), titles(page));

        // a type the server has no songs for leaves its page's slots as they were; a page of a listed type,
        // asked at the same moment, tells when the answers are in
        SongFragment empty = categoryPage("无此分类");
        SongFragment folk = categoryPage("民谣");
        main.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, empty)
                .add(android.R.id.content, folk).commitNow();
        assertTrue(until(() -> !titles(folk).get(0).isEmpty()));
        // Extra time so that the empty page's answer, if it changed anything, would show.
        pass(200);
        assertEquals(List.of("", "", ""), titles(empty));

        // the pages, gone with the screen, no longer follow the player
        main.pause().stop().destroy();
        // Cleared so that leave does not destroy the screen a second time.
        main = null;
        // Destroying the screen must remove every PlayStateListener that the pages registered on
        // the shared player manager.
        assertTrue(SingleSongManager.getCtPlayManager().listeners.stream().noneMatch(l -> l instanceof PlayStateListener));
    }

    /**
     * The page reads its category from the "title" argument.
     */
    private static SongFragment categoryPage(String type) {
        SongFragment page = new SongFragment();
        Bundle args = new Bundle();
        args.putString("title", type);
        page.setArguments(args);
        return page;
    }

    @Test
    public void downloadsAskForStorageFirst() throws InterruptedException {
        HomeFragment home = home();
        // Denied after home(), whose grant step had allowed storage.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row(home, 1).findViewById(R.id.ll_home_menu_download).performClick();
        // The denied download shortcut shows a dialog instead of opening downloads.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("我下载的需要开启存储权限", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertFalse(dialog.isShowing());
        List<String> opened = new ArrayList<>();
        // Drains every started intent, recording a class name or an action and data, so the
        // settings page and the absent downloads screen can both be checked.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            opened.add(intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getDataString());
        }
        // The confirm button opens this app's details page in Settings, with the URI "package:"
        // plus the package name.
        assertTrue(opened.toString(), opened.contains(Settings.ACTION_APPLICATION_DETAILS_SETTINGS + " package:" + app.getPackageName()));
        assertFalse(opened.contains(MyDownloadsActivity.class.getName()));
    }

    private static HomeIconData icon(int position, String name, String link) {
        HomeIconData icon = new HomeIconData();
        icon.setIconPosition(position);
        icon.setPreIconName(name);
        icon.setLinkUrl(link);
        return icon;
    }

    @Test
    public void feedRowsFollowTheDataAndEmptyLinksOpenNothing() throws InterruptedException {
        HomeFragment home = home();
        HomeRepository repository = HomeRepository.homeRepository;
        // one title per group, before its first sheet; positions the feed doesn't know are skipped
        repository.getMHomeIconData().setValue(List.of(icon(5, "a", null), icon(4, "b", ""), icon(5, "c", "/music/my/liked/"),
                icon(7, "d", "/music/my/liked/")));
        assertEquals(List.of("Banner", "Menu", "Title2", "Sheet2", "Title1", "Sheet1", "Sheet2", "End"), rowTypes(home));
        // Clears earlier starts, so the final null check sees only the clicks below.
        shadowOf(app).clearNextStartedActivities();
        // Row 3 is sheet a with a null link and row 5 is sheet b with an empty link; neither may
        // open anything.
        row(home, 3).performClick();
        row(home, 5).performClick();
        // A banner with only an image URL has no forward link, so its click must open nothing.
        BannerData banner = new BannerData();
        banner.setBannerUrl("http://api-dev.music.example:30190/files/banner/banner-1.png");
        repository.getMBannerData().setValue(List.of(banner));
        row(home, 0).findViewWithTag(0).performClick();
        Host.settle(200);
        assertNull(shadowOf(app).getNextStartedActivity());

        // With no icons, only the fixed Banner, Menu and End rows remain.
        repository.getMHomeIconData().setValue(new ArrayList<>());
        assertEquals(List.of("Banner", "Menu", "End"), rowTypes(home));
    }
}
