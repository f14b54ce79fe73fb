/*
 * Starts the app as a launcher would and reaches the main screen with the download and playback
 * services bound. From there it drives playback through the notification, media-key and volume
 * broadcasts, the player screen, the playing bar and song rows. Fields carry state between
 * helpers: mainScreen() sets main and service, build() records every controller in built, and
 * close() hands both to Host after each test. The reading helpers read the service's LiveData and
 * the shown views. until() lets the app play in rounds, and every check of asynchronous work goes
 * through it. Each test calls mainScreen() first, because the other helpers read main and service.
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
import android.app.Dialog;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrotix.bean.song.Song;
import com.belrotix.music.ui.home.MainActivity;
import com.belrotix.music.ui.splash.SplashActivity;
import com.belrotix.task.repository.TaskRepository;
import com.example.base.base.User;
import com.example.commponent_file.download.DownloaderService;
import com.example.commponent_play.player.PlaybackService;
import com.example.module_music.databinding.ModuleMusicActivityPlaybackBinding;
import com.example.module_music.ui.playback.PlaybackActivity;
import com.example.module_music.ui.song.SongsFragment;
import com.example.module_music.ui.song.more_songs.TypeSongsActivity;
import com.google.android.exoplayer2.Player;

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

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.holder.ClientHolder;
import app.song.entity.Song2;
import app.ui.home.listener.BooleanLogObserver;
import app.ui.home.listener.UserLoginObserver;
import standin.StandInServer;

/** Playback: the service, the player screen, the playing bar and song rows, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    /**
     * Runs once for the class, so every test's requests find a server from their first call.
     */
    @BeforeClass
    public static void servers() {
        StandInServer.start();
    }

    /**
     * The context used for broadcasts, permissions, strings and the lookup of started intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by mainScreen(); bar() dereferences it, so it needs that call to have run.
     */
    private MainActivity main;
    /**
     * Set by mainScreen(). close() passes it to Host.endPlayback whether or not a test got that
     * far.
     */
    private PlaybackService service;
    /** The activities built, closed after each test as the system would when the task goes. */
    private final List<ActivityController<?>> built = new ArrayList<>();

    // ---- the host's part ----

    /**
     * The host's part as the process starts: the manifest's providers, the host's decoder. A main screen that an
     * earlier test class left open still holds its observers (shared instances) of process-wide values; a new
     * process has none.
     */
    @Before
    public void host() throws Exception {
        Host.playback();
        Host.providers(app);
        TaskRepository.instance.getAuditModel().removeObserver(BooleanLogObserver.instance);
        User.getCurrentUser().removeObserver(UserLoginObserver.instance);
    }

    @After
    public void close() {
        // JUnit runs this even after a failed assertion, so activities built before the failure
        // are still handed to Host.
        Host.close(built);
        Host.endPlayback(service);
    }

    /** Lets the app run (playing) until the condition holds; returns whether it did. */
    private static boolean until(BooleanSupplier done) throws InterruptedException {
        // Runs at most 200 rounds of Host.play(50). The condition is checked once more after the
        // loop, so a timeout returns false to the caller's assertTrue instead of throwing here.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Host.play(50);
        }
        return done.getAsBoolean();
    }

    /** From the launcher to the main screen, as the person and the system do it; the system binds the services. */
    private MainActivity mainScreen() throws InterruptedException {
        // An ACTION_MAIN intent aimed at SplashActivity, as a launcher tap would send.
        Intent launcher = new Intent(Intent.ACTION_MAIN).setClass(app, SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Host.play(100);
        // Host.agreeAndGrant gives the intent the splash screen starts next. Both services are
        // bound before MainActivity is built from that intent.
        Intent next = Host.agreeAndGrant(app, splash);
        Host.bind(app, DownloaderService.class);
        // Only the playback binding is kept, because the tests read its player and LiveData.
        service = Host.bind(app, PlaybackService.class);
        main = build(MainActivity.class, next);
        Host.play(500);
        // The start must end logged in, which the like tests depend on.
        assertTrue(User.isLogin());
        return main;
    }

    /** Builds the activity the app started (after a tap or a route). */
    private <T extends FragmentActivity> T opened(Class<T> type) throws InterruptedException {
        // A null intent means the tap or route did not start this type, and the assertion message
        // names the type.
        Intent intent = Host.started(app, type);
        assertNotNull(type.getSimpleName() + " not started", intent);
        T activity = build(type, intent);
        Host.play(200);
        return activity;
    }

    private <T extends FragmentActivity> T build(Class<T> type, Intent intent) {
        // setup() takes the activity to its resumed state. The controller is kept so that close()
        // can finish the activity after the test.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        built.add(controller);
        return controller.get();
    }

    /** Taps the main screen's playing bar and opens the player screen it asks for. */
    private PlaybackActivity openPlayerFromTheBar() throws InterruptedException {
        // The click itself builds nothing; the player screen is built from the intent it started.
        bar().findViewById(R.id.rootView).performClick();
        return opened(PlaybackActivity.class);
    }

    private View bar() {
        return main.findViewById(R.id.playback_bar);
    }

    /** Taps a view that the app guards against double taps (taps 800 ms apart only). */
    private static void tap(View view) throws InterruptedException {
        // Waits 850 ms, longer than the 800 ms guard, so a tap that follows another is not
        // dropped.
        Thread.sleep(850);
        view.performClick();
        Host.play(100);
    }

    // ---- reading ----

    private String playing() {
        // Null until the service has a current song, which the bar test relies on.
        return service.currentMusicIdLiveData.getValue();
    }

    private List<String> queue() {
        List<String> ids = new ArrayList<>();
        // The playlist LiveData must hold a list here, because iterating null throws; call this
        // only after the service has loaded one.
        for (Song song : service.playlistLiveData.getValue()) {
            ids.add(song.getMusicId());
        }
        return ids;
    }

    /** The notification's collapsed view as the system shows it. */
    private View notificationView() {
        // Uses the last notification given to startForeground and inflates its RemoteViews into a
        // new FrameLayout each call. Tests therefore fetch it again after each change instead of
        // holding one view.
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertNotNull(shown);
        return shown.contentView.apply(app, new FrameLayout(app));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View withText(View view, String text) {
        // Searches depth first: a TextView with exactly this text is returned, otherwise the
        // children are searched in order and the first match wins. Returns null when nothing
        // matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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

    /** Lays a list out as a screen would, so that its rows exist; returns the row at the position. */
    private static View row(RecyclerView list, int position) {
        // Measures at exactly 480 by 1600 and lays out, so the list binds the rows that fit. A
        // position outside that area has no holder and fails the assertion.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static SongsFragment songs(FragmentActivity activity) {
        // Returns the first SongsFragment among the activity's own fragments; child fragments are
        // not searched.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SongsFragment) {
                return (SongsFragment) f;
            }
        }
        throw new AssertionError("no song list");
    }

    /** The text of the latest toast (the app's toasts are views with a text). */
    private static boolean toasted(String text) {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // Passes if the latest toast's plain text equals the text, or if its custom view holds a
        // TextView with exactly that text. Only the latest toast is checked, so an earlier toast
        // is missed once another has been shown.
        return toast != null && (text.equals(ShadowToast.getTextOfLatestToast())
                || toast.getView() != null && withText(toast.getView(), text) != null);
    }

    private static List<String> recent() {
        List<String> ids = new ArrayList<>();
        // Without a client the list is empty, so until() keeps waiting instead of throwing.
        if (ClientHolder.client != null) {
            // Entries of type /music/my/recent/ in the order the client returns them; the bar test
            // expects the latest first.
            for (Song2 s : ClientHolder.client.findByType("/music/my/recent/")) {
                ids.add(s.musicId);
            }
        }
        return ids;
    }

    // ---- the service ----

    @Test
    public void theServicePlaysTheDefaultListWithItsNotificationWhoseButtonsAct() throws InterruptedException {
        mainScreen();
        openPlayerFromTheBar();
        // Playback begins only after the player screen opens. STATE_READY confirms the media is
        // loaded and not just requested.
        assertTrue(until(() -> service.player.isPlaying()));
        assertEquals(Player.STATE_READY, service.player.getPlaybackState());
        // The default list holds these four songs in this order, and play begins at the first.
        assertEquals(List.of("1001", "1004", "1005", "1012"), queue());
        assertEquals("1001", playing());
        assertEquals("晴天的风", text(notificationView(), R.id.songNameTextView));

        // Each button is taken from a newly inflated notification, so it reflects the latest
        // state.
        notificationView().findViewById(R.id.playPauseButton_small).performClick();
        assertTrue(until(() -> !service.player.isPlaying()));
        notificationView().findViewById(R.id.nextButton_small).performClick();
        assertTrue(until(() -> service.player.isPlaying() && "1004".equals(playing())));
        assertEquals("星光小路", text(notificationView(), R.id.songNameTextView));
        notificationView().findViewById(R.id.prevButton_small).performClick();
        assertTrue(until(() -> service.player.isPlaying() && "1001".equals(playing())));
        // Close must both stop playback and take the service out of the foreground.
        notificationView().findViewById(R.id.closeButton_small).performClick();
        assertTrue(until(() -> !service.player.isPlaying()));
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    /** A list may hold a song without audio: it is left out, and the tapped song plays. */
    @Test
    public void aSongWithoutAudioIsLeftOutOfTheListAndTheTappedSongPlays() throws InterruptedException {
        mainScreen();
        openPlayerFromTheBar();
        assertTrue(until(() -> "1001".equals(playing())));
        // The copy keeps 1001 and 1004, and 1099 is inserted between them, giving [1001, 1099,
        // 1004]. 1099 has only an id and a name. Index 2 asks for 1004, which plays, and the queue
        // drops 1099.
        List<Song> list = new ArrayList<>(service.playlistLiveData.getValue().subList(0, 2));
        list.add(1, com.example.base.utils.GsonUtil.fromJson("{\"musicId\":\"1099\",\"musicName\":\"无声\"}", Song.class));
        com.example.module_music.manager.SingleSongManager.getCtPlayManager().setPlayList(list, 2, User.getUserId());
        assertTrue(until(() -> "1004".equals(playing())));
        assertEquals(List.of("1001", "1004"), queue());
    }

    /** The headset's and the system's media keys come through the manifest receiver; other apps may duck the volume. */
    @Test
    public void mediaKeysAndVolumeBroadcastsReachThePlayer() throws InterruptedException {
        mainScreen();
        openPlayerFromTheBar();
        assertTrue(until(() -> "1001".equals(playing()) && service.player.isPlaying()));

        // The down event is sent and time is allowed to pass before the check, so a pause on press
        // would have been seen.
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE);
        Host.play(300);
        assertTrue("a key press acts on its release only", service.player.isPlaying());
        key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PAUSE);
        assertTrue(until(() -> !service.player.isPlaying()));
        key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY);
        assertTrue(until(() -> service.player.isPlaying()));
        key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT);
        assertTrue(until(() -> "1004".equals(playing())));
        key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        assertTrue(until(() -> "1001".equals(playing())));

        // The volume starts at 1. The extra 0.1 sets exactly that volume, and a duck without the
        // extra gives 0.25. The restore returns to 1, the level before the first duck, not the 0.1
        // between.
        assertEquals(1f, service.player.getVolume(), 0f);
        app.sendBroadcast(new Intent("action_player_volume_down_for_seconds").putExtra("volume", 0.1f));
        Host.play(100);
        assertEquals(0.1f, service.player.getVolume(), 0f);
        app.sendBroadcast(new Intent("action_player_volume_down_for_seconds"));
        Host.play(100);
        assertEquals(0.25f, service.player.getVolume(), 0f);
        app.sendBroadcast(new Intent("action_restore_player_volume"));
        Host.play(100);
        assertEquals("the volume from before the first ducking comes back", 1f, service.player.getVolume(), 0f);
    }

    private void key(int action, int code) {
        // Each key is an ACTION_MEDIA_BUTTON broadcast carrying a KeyEvent built from the action
        // and the key code.
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, code)));
    }

    // ---- the player screen ----

    @Test
    public void thePlayerScreenControlsWhatPlaysAndItsListSheetPlaysDeletesAndClears() throws InterruptedException {
        mainScreen();
        PlaybackActivity player = openPlayerFromTheBar();
        ModuleMusicActivityPlaybackBinding screen = player.getBinding();
        // Waits for both the service playing and the screen's view model holding a song, since the
        // two are reached in different rounds.
        assertTrue(until(() -> service.player.isPlaying() && player.getPlaybackViewModel().song.getValue() != null));
        assertEquals("1001", player.getPlaybackViewModel().song.getValue().getMusicId());
        // A selected toggle marks playback; the pause below expects the selection to clear.
        assertTrue(screen.ivTogglePlay.isSelected());

        screen.ivTogglePlay.performClick();
        assertTrue(until(() -> !service.player.isPlaying() && !screen.ivTogglePlay.isSelected()));
        screen.btnNextSong.performClick();
        assertTrue(until(() -> service.player.isPlaying() && "1004".equals(playing())));
        // After the service reports 1004, the view model's song is awaited separately until it
        // catches up.
        assertTrue(until(() -> "1004".equals(player.getPlaybackViewModel().song.getValue().getMusicId())));
        screen.btnPre.performClick();
        assertTrue(until(() -> "1001".equals(playing())));

        // the play mode: single loop, random, list loop
        View mode = (View) screen.ivRepeatBtn.getParent();
        mode.performClick();
        assertEquals(Player.REPEAT_MODE_ONE, service.player.getRepeatMode());
        mode.performClick();
        assertTrue(service.player.getShuffleModeEnabled());
        mode.performClick();
        assertEquals(Player.REPEAT_MODE_ALL, service.player.getRepeatMode());
        assertFalse(service.player.getShuffleModeEnabled());
        Host.play(100);
        assertEquals(app.getString(R.string.by_order_mode_lite), player.getPlaybackViewModel().repeatModeLiteString.getValue());

        // the list sheet: a tap plays that song, the cross deletes one, the bin clears all after asking
        tap((View) screen.imgMoreList.getParent());
        View sheet = player.getDialogDatabinding().getRoot();
        RecyclerView list = sheet.findViewById(R.id.rv_play_list);
        // Four rows match the default list, and tapping row 2 plays 1005, the third song.
        assertEquals(4, list.getAdapter().getItemCount());
        row(list, 2).performClick();
        assertTrue(until(() -> "1005".equals(playing())));
        // Removing row 3 (1012) must shrink both the queue and the player's media items to three.
        row(list, 3).findViewById(R.id.btn_remove).performClick();
        Host.play(100);
        assertEquals(List.of("1001", "1004", "1005"), queue());
        assertEquals(3, service.player.getMediaItemCount());
        sheet.findViewById(R.id.ib_clear).performClick();
        // The bin opens a confirmation dialog. Only its confirm clears the queue and the player,
        // and the sheet then shows its empty view.
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btn_confirm).performClick();
        Host.play(100);
        assertTrue(queue().isEmpty());
        assertEquals(0, service.player.getMediaItemCount());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.ll_empty).getVisibility());
    }

    /** A song opened by its id shows its detail; liking it (logged in) is kept by the server. */
    @Test
    public void aSongOpenedByIdIsLikedAndStaysLikedWhenOpenedAgain() throws InterruptedException {
        mainScreen();
        // Routing to /music/home/ with a musicId opens the player on that song instead of the
        // default list.
        ARouter.getInstance().build("/music/home/").withString("musicId", "1003").navigation(main);
        PlaybackActivity player = opened(PlaybackActivity.class);
        assertTrue(until(() -> player.getPlaybackViewModel().song.getValue() != null));
        assertEquals("夜航", player.getPlaybackViewModel().song.getValue().getMusicName());
        assertEquals(app.getString(R.string.like), player.getBinding().tvPlaybackLike.getText().toString());

        ((View) player.getBinding().ivPlaybackLike.getParent()).performClick();
        assertTrue(until(() -> app.getString(R.string.liked).contentEquals(player.getBinding().tvPlaybackLike.getText())));
        player.finish();

        // The song is opened again in a new screen. isLike 1 on the new view model shows the like
        // came from the server and not from the finished screen.
        ARouter.getInstance().build("/music/home/").withString("musicId", "1003").navigation(main);
        PlaybackActivity again = opened(PlaybackActivity.class);
        assertTrue(until(() -> again.getPlaybackViewModel().song.getValue() != null));
        assertEquals(Integer.valueOf(1), again.getPlaybackViewModel().song.getValue().isLike());
        assertEquals(app.getString(R.string.liked), again.getBinding().tvPlaybackLike.getText().toString());
        ((View) again.getBinding().ivPlaybackLike.getParent()).performClick();
        assertTrue(until(() -> app.getString(R.string.like).contentEquals(again.getBinding().tvPlaybackLike.getText())));
    }

    /** Downloading from the player needs the storage permission; with it the song's file is written. */
    @Test
    public void downloadFromThePlayerAsksForStorageThenWritesTheSong() throws InterruptedException {
        mainScreen();
        PlaybackActivity player = openPlayerFromTheBar();
        assertTrue(until(() -> player.getPlaybackViewModel().song.getValue() != null && player.getDownloader() != null));
        Song song = player.getPlaybackViewModel().song.getValue();
        View download = (View) player.getBinding().ivPlaybackDownload.getParent();

        // With storage denied, a tap shows a dialog with the permission text and writes no file.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        download.performClick();
        Host.play(100);
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我的下载需要开启存储权限"));
        assertFalse(DownloaderService.isDownloaded(app, song, User.getUserId()));

        // Once the permission is granted, the same view is tapped again, the file appears for this
        // user, and the label turns to downloaded.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        download.performClick();
        assertTrue(until(() -> DownloaderService.isDownloaded(app, song, User.getUserId())));
        assertTrue(until(() -> app.getString(R.string.downloaded).contentEquals(player.getBinding().tvPlaybackDownload.getText())));
    }

    // ---- the playing bar ----

    @Test
    public void theBarShowsAndControlsWhatPlaysAndRecordsEachSongPlayedTenSeconds() throws InterruptedException {
        mainScreen();
        // Nothing queued yet: the bar's play button opens the player, which plays its default list.
        assertNull(playing());
        bar().findViewById(R.id.iv_toggle_play).performClick();
        PlaybackActivity player = opened(PlaybackActivity.class);
        assertTrue(until(() -> service.player.isPlaying()));
        // Back finishes the player, and the bar on the main screen goes on showing the service's
        // song.
        player.getBinding().llBack.performClick();
        assertTrue(player.isFinishing());

        View toggle = bar().findViewById(R.id.iv_toggle_play);
        assertTrue(until(() -> "晴天的风".equals(text(bar(), R.id.textView)) && toggle.isSelected()));
        toggle.performClick();
        assertTrue(until(() -> !service.player.isPlaying() && !toggle.isSelected()));
        toggle.performClick();
        assertTrue(until(() -> service.player.isPlaying() && toggle.isSelected()));

        // until() keeps the app playing in rounds until 1001 is recorded as recent.
        assertTrue(until(() -> recent().contains("1001")));
        // next_img is guarded against double taps, so it goes through tap().
        tap(bar().findViewById(R.id.next_img));
        assertTrue(until(() -> "1004".equals(playing()) && "星光小路".equals(text(bar(), R.id.textView))));
        assertTrue(until(() -> recent().contains("1004")));
        assertEquals("each song once, the latest first", List.of("1004", "1001"), recent());

        // The player is opened again from the bar while 1004 plays.
        bar().findViewById(R.id.rootView).performClick();
        PlaybackActivity again = opened(PlaybackActivity.class);
        assertTrue(until(() -> again.getPlaybackViewModel().song.getValue() != null));
        assertEquals("the player shows what plays, the default list is not loaded again",
                "1004", again.getPlaybackViewModel().song.getValue().getMusicId());
        assertEquals(List.of("1001", "1004", "1005", "1012"), queue());
    }

    // ---- song rows ----

    @Test
    public void aTappedRowPlaysItsListAndTheSheetQueuesASongNext() throws InterruptedException {
        mainScreen();
        ARouter.getInstance().build("/music/song/type/").withString("typeName", "流行歌曲").navigation(main);
        TypeSongsActivity type = opened(TypeSongsActivity.class);
        SongsFragment list = songs(type);
        // Waits for the fragment's player connection and for at least four rows before any tap.
        assertTrue(until(() -> list.player != null && list.recyclerViewAdapter.getItemCount() >= 4));
        RecyclerView rows = list.fragmentSongsBinding.songsRecyclerview;

        // Tapping row 1 opens the player screen, queues the list's four songs and plays 1002.
        tap(row(rows, 1).findViewById(R.id.linearLayout));
        assertNotNull(Host.started(app, PlaybackActivity.class));
        assertTrue(until(() -> "1002".equals(playing()) && service.player.isPlaying()));
        assertEquals(List.of("1001", "1002", "1003", "1004"), queue());

        // "more" on the last row, then "play next"
        tap(((ViewGroup) row(rows, 3).findViewById(R.id.action_buttons)).getChildAt(1));
        sheetItem(type, "下一首播放").performClick();
        Host.play(100);
        assertTrue(toasted("已加入播放列表"));
        assertEquals(List.of("1001", "1002", "1004", "1003", "1004"), queue());

        // like on a row (logged in), kept by the server and shown on the row
        View like = row(rows, 0).findViewById(R.id.iv_like_button);
        assertFalse(like.isSelected());
        like.performClick();
        // row() is called again in each round instead of reusing like, so a rebound view is also
        // seen.
        assertTrue(until(() -> row(rows, 0).findViewById(R.id.iv_like_button).isSelected()));
    }

    /**
     * "Play next" while the list has no player (the service went away, as when its process died) binds the player
     * service again and queues the song, from its downloaded file.
     */
    @Test
    public void playNextWithoutAPlayerBindsItAgainAndQueuesTheDownloadedFile() throws InterruptedException {
        mainScreen();
        ARouter.getInstance().build("/music/song/type/").withString("typeName", "流行歌曲").navigation(main);
        TypeSongsActivity type = opened(TypeSongsActivity.class);
        SongsFragment list = songs(type);
        // The downloader must also be connected, because the test downloads a song before the
        // player goes away.
        assertTrue(until(() -> list.player != null && list.downloader != null && list.recyclerViewAdapter.getItemCount() >= 4));
        RecyclerView rows = list.fragmentSongsBinding.songsRecyclerview;
        // Tapping row 0 plays 1001 with the queue [1001, 1002, 1003, 1004].
        tap(row(rows, 0).findViewById(R.id.linearLayout));
        assertTrue(until(() -> "1001".equals(playing())));

        // Row 2 is 1003; its download is awaited before the player is taken away.
        action(type, rows, 2, "下载");
        Song third = list.getSongs().getValue().list.get(2);
        assertTrue(until(() -> DownloaderService.isDownloaded(app, third, User.getUserId())));

        // Calling onServiceDisconnected directly clears the fragment's player, which the next line
        // checks.
        list.getServicePlayerConnection().onServiceDisconnected(new ComponentName(app, PlaybackService.class));
        assertEquals(null, list.player);
        // Play next with no player must still end with five items: 1003 goes right after the
        // playing 1001, and its item plays from a file URI, the downloaded copy.
        action(type, rows, 2, "下一首播放");
        assertTrue(until(() -> queue().size() == 5));
        assertEquals(List.of("1001", "1003", "1002", "1003", "1004"), queue());
        assertEquals("file", service.player.getMediaItemAt(1).playbackProperties.uri.getScheme());
        assertTrue(toasted("已加入播放列表"));
    }

    private void action(FragmentActivity activity, RecyclerView rows, int position, String item) throws InterruptedException {
        // Opens the row's more sheet, taps the item with the given text and lets 100 ms of play
        // pass.
        tap(((ViewGroup) row(rows, position).findViewById(R.id.action_buttons)).getChildAt(1));
        sheetItem(activity, item).performClick();
        Host.play(100);
    }

    /** The item of the "more" sheet that shows the text, once the sheet is drawn. */
    private static View sheetItem(FragmentActivity activity, String item) throws InterruptedException {
        // The sheet is found by its tag. until() waits for its view to show the text, and the text
        // view's parent is what gets clicked.
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("fragment_bottom_dialog");
        assertNotNull("the sheet is shown", sheet);
        assertTrue(until(() -> sheet.getView() != null && withText(sheet.getView(), item) != null));
        return (View) withText(sheet.getView(), item).getParent();
    }
}
