/*
 * Drives the app's KTV rooms end to end under Robolectric. Each test launches the app from the
 * splash screen, reaches the KTV tab, then taps through room listing and paging, creating, joining
 * and leaving rooms, stage seats, the microphone, network loss, audio effects, song ordering and
 * playback. Other users are played by posting JSON straight to the KTV server with post, and
 * queries such as listedRooms, onStage, seat and inRoom check on the server what the app's taps
 * changed. Time advances through pass, which keeps the main looper's clock in step with real time
 * so that replies from server threads and delayed work interleave. Every screen a test builds is
 * recorded in opened so that closeScreens can leave an open room and tear the screens down, and
 * CheckDoubleClick's static timestamp is reset before each test.
 */
package com.belrotix.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrotix.music.ui.home.MainActivity;
import com.belrotix.music.ui.splash.SplashActivity;
import com.example.commponent.ui.music.lyric.KTVLyricView;
import com.example.module_music.R;
import com.example.module_music.ui.ktvroom.KTVRoomActivity;
import com.example.module_music.ui.ktvroom.KTVRoomManager;
import com.example.module_music.ui.ktvroom.LoginInfoManager;
import com.example.module_music.ui.ktvroom.custom.AdjustVolumeDialog;
import com.example.module_music.ui.ktvroom.custom.SongListDialog;
import com.example.module_music.ui.roomlist.activity.RoomHomeFragment;
import com.example.module_music.utils.CheckDoubleClick;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** The KTV rooms, from the app's start, against the stand-in KTV server and the ZEGO stand-in. */
@RunWith(RobolectricTestRunner.class)
public class KtvTest {

    /**
     * Runs once before any test in the class, so the app's own requests and the tests' direct
     * posts reach the same running server throughout.
     */
    @BeforeClass
    public static void servers() {
        StandInServer.start();
    }

    /**
     * Used to read string resources, look up the activities the app asked to start and grant
     * permissions through its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /** The screens a test opened, closed after it as the system would (the app keeps some observers static). */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void clock() {
        // Robolectric starts each test's clock anew while the app's statics stay; a device's clock never goes back.
        ReflectionHelpers.setStaticField(CheckDoubleClick.class, "sLastClickTime", 0L);
    }

    @After
    public void closeScreens() throws InterruptedException {
        // The person leaves a room still open (the RTC manager keeps its room until it is left), then
        // the system closes the screens.
        for (ActivityController<?> screen : opened) {
            // Only room screens that are not already finishing are left this way; a finishing
            // screen has already gone through its exit.
            if (screen.get() instanceof KTVRoomActivity && !screen.get().isFinishing()) {
                // The latest dialog is noted before the tap so a dialog raised by the tap can be
                // told apart from an older one: a host's exit asks for confirmation, while a
                // guest's exit finishes at once and raises none.
                Dialog before = ShadowDialog.getLatestDialog();
                screen.get().findViewById(R.id.exit_room).performClick();
                Dialog asked = ShadowDialog.getLatestDialog();
                // The confirm lookup guards against a new dialog that is not the exit question.
                if (asked != before && asked.findViewById(R.id.confirm) != null) {
                    asked.findViewById(R.id.confirm).performClick();
                }
                // Gives the leave request time to reach the server before the screens are closed.
                pass(300);
            }
        }
        Host.close(opened);
    }

    // ---- the host's part: the person's taps, the system's answers, time passing

    /** Launches the app, agrees, grants and opens the main screen on the KTV tab, as StartTest does. */
    private ActivityController<MainActivity> start() throws InterruptedException {
        // Built like a launcher tap (ACTION_MAIN on SplashActivity), so the splash screen starts
        // as it would from the home screen.
        Intent launcher = new Intent(Intent.ACTION_MAIN).setClass(app, SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Lets the splash screen's posted work run before the agreement and permission answers are
        // given.
        Host.settle(100);
        // The returned intent is the one the splash screen started next; Robolectric does not
        // launch started activities itself, so the main screen is built from it by hand.
        Intent next = Host.agreeAndGrant(app, splash);
        // The "tab" extra chooses the tab the main screen opens on; roomHome and roomList need the
        // KTV tab's fragment to exist.
        next.putExtra("tab", "book");
        Host.bindServices(app);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        // Recorded so closeScreens tears this screen down after the test.
        opened.add(main);
        // One second for the sign-in and the first room list to arrive and be drawn.
        pass(1000);
        return main;
    }

    /** Lets time pass on the main looper's clock as it passes outside (delayed work runs) while answers arrive. */
    private static void pass(long millis) throws InterruptedException {
        // Each step sleeps about 20 ms of real time so server threads can answer, then idles the
        // looper by exactly the real time that went by. Example: pass(1000) runs about fifty
        // steps, and a runnable posted 300 ms ahead runs in the step where the looper clock passes
        // that mark.
        long last = System.currentTimeMillis();
        long end = last + millis;
        do {
            Thread.sleep(20);
            long now = System.currentTimeMillis();
            // Idling by the measured gap rather than a fixed 20 ms keeps the looper clock from
            // drifting behind the wall clock when a sleep overruns.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
        } while (last < end);
    }

    /** Passes time until the condition holds (at most the given time); returns whether it held. */
    private static boolean until(long millis, BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time, so it covers the time the condition itself spends and
        // may be overrun by up to one pass(100).
        long end = System.currentTimeMillis() + millis;
        // The condition is checked before any waiting, so one that already holds returns true at
        // once without time passing.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            pass(100);
        }
        return true;
    }

    private static RoomHomeFragment roomHome(MainActivity main) {
        // The fragment is looked up by the tag "tag" plus its class's simple name; if the KTV tab
        // was never shown this returns null and callers fail when they read its view.
        return (RoomHomeFragment) main.getSupportFragmentManager().findFragmentByTag("tag" + RoomHomeFragment.class.getSimpleName());
    }

    private static RecyclerView roomList(MainActivity main) {
        // The room list lives inside the KTV tab fragment's view, so the fragment must already be
        // created.
        return roomHome(main).getView().findViewById(R.id.rv_room_list);
    }

    /** The texts a view shows, in order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /**
     * Walks the tree depth-first in child order, so texts come out in layout order. A view that is
     * not VISIBLE is skipped with its whole subtree, so hidden labels never match.
     */
    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is a TextView, so typed input is collected too; empty texts add nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The row of a list showing the text. */
    private static View row(RecyclerView list, String text) {
        // Only the rows the RecyclerView has laid out are its children, so a row scrolled out of
        // view is not found; scrollTo exists for that. The first matching row wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** What the latest toast says (the app's toasts carry their own view). */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast with a custom view gives its texts joined by single spaces; a plain toast falls
        // back to the text the shadow recorded. Null means no toast was shown yet in this test.
        return toast.getView() != null ? String.join(" ", texts(toast.getView())) : ShadowToast.getTextOfLatestToast();
    }

    /** Opens the room screen the app asked for. */
    private ActivityController<KTVRoomActivity> roomScreen() throws InterruptedException {
        // Host.started gives the intent the app asked to start for that activity, or null when
        // none was asked for, which other tests assert.
        Intent intent = Host.started(app, KTVRoomActivity.class);
        assertNotNull("the room screen was not opened", intent);
        // Built by hand from the app's own intent, so the room screen gets exactly the extras the
        // app passed.
        ActivityController<KTVRoomActivity> room = Robolectric.buildActivity(KTVRoomActivity.class, intent).setup();
        opened.add(room);
        // Time for the room screen to enter the room and draw its seats before the test reads
        // them.
        pass(1500);
        return room;
    }

    /** Creates a room from the KTV tab's dialog, as the person does. */
    private void createRoom(MainActivity main, String subject, String nick) throws InterruptedException {
        // The create tap opens the sheet, which after the short settle is the latest dialog.
        roomHome(main).getView().findViewById(R.id.tv_create_ktv_room).performClick();
        Host.settle(100);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_room_name)).setText(subject);
        ((EditText) sheet.findViewById(R.id.et_nick_name)).setText(nick);
        // Nothing waits after this tap, so callers pass time themselves, which roomScreen does.
        sheet.findViewById(R.id.bt_create_room).performClick();
    }

    // ---- another person, using the KTV server directly (what their own phone would send)

    private static JsonObject post(String op, Object... fields) throws IOException {
        // Fields come as name, value pairs. Numbers are sent as JSON numbers and anything else as
        // its string form, so uids and counts go as numbers while room ids and nick names go as
        // strings; an odd number of fields throws at the last name.
        JsonObject body = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            Object value = fields[i + 1];
            if (value instanceof Number) {
                body.addProperty((String) fields[i], (Number) value);
            } else {
                body.addProperty((String) fields[i], String.valueOf(value));
            }
        }
        // op names the server operation, appended to the ktv_room path.
        HttpURLConnection conn = (HttpURLConnection) new URL("http://ktv-test.example:8090/ktv_room/" + op).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws an IOException for an error status here, so only answers with a
        // success status are parsed, and they must be JSON objects.
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return JsonParser.parseString(bytes.toString(StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * The server's result code sits at ret.code; 0 is the success value every assertion here
     * expects.
     */
    private static int code(JsonObject answer) {
        return answer.getAsJsonObject("ret").get("code").getAsInt();
    }

    /**
     * Another user who exists only on the server: constructing one logs in by nick name with an
     * empty avatar and keeps the uid the server assigns.
     */
    private static final class Person {
        final long uid;
        final String nick;

        Person(String nick) throws IOException {
            this.nick = nick;
            uid = post("login", "nick_name", nick, "avatar", "").getAsJsonObject("data").get("uid").getAsLong();
        }

        /**
         * The creator then enters with login_room and the test fails unless that answers 0; the
         * join test expects two online, this host plus the app's user.
         */
        String createRoom(String subject) throws IOException {
            String room = post("create_room", "uid", uid, "nick_name", nick, "avatar", "", "subject", subject, "cover_img", "")
                    .getAsJsonObject("data").get("room_id").getAsString();
            assertEquals(0, code(post("login_room", "uid", uid, "room_id", room, "nick_name", nick, "avatar", "")));
            return room;
        }
    }

    /** The open rooms the server lists (newest first), as seen by the user. */
    private static List<JsonObject> listedRooms(long uid) throws IOException {
        // Asks for up to 100 rooms in one answer and keeps the server's order.
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonElement room : post("get_room_list", "uid", uid, "count", 100, "begin_timestamp", 0)
                .getAsJsonObject("data").getAsJsonArray("room_list")) {
            rooms.add(room.getAsJsonObject());
        }
        return rooms;
    }

    /**
     * The first listed room whose subject matches exactly; null when none does, which tests use to
     * show a room was closed.
     */
    private static JsonObject listed(long uid, String subject) throws IOException {
        for (JsonObject room : listedRooms(uid)) {
            if (room.get("subject").getAsString().equals(subject)) {
                return room;
            }
        }
        return null;
    }

    /** The users on stage in the room, by the server. */
    private static JsonArray onStage(long uid, String roomId) throws IOException {
        // Returns the server's attendee_list array as it stands; seat searches it for one user.
        return post("get_onstage_attendee_list", "uid", uid, "room_id", roomId).getAsJsonObject("data").getAsJsonArray("attendee_list");
    }

    /**
     * The uid the app stored at sign-in; the first test shows it becomes 0 once the main screen
     * has closed.
     */
    private static long myUid() {
        return LoginInfoManager.getInstance().getLoginInfo().getUid();
    }

    // ---- sign-in at start, heartbeat, logout

    @Test
    public void theStartSignsInToTheKtvServerAndClosingTheMainScreenSignsOut() throws Exception {
        ActivityController<MainActivity> main = start();
        long uid = myUid();
        // A nonzero uid shows the sign-in finished within start's wait.
        assertNotEquals(0, uid);
        // The heartbeat the app started keeps the user online.
        assertEquals(0, code(post("heartbeat", "uid", uid, "room_id", "")));

        // Finishing first makes the destroy that follows happen as for a screen the person closed,
        // which is when the app signs out.
        main.get().finish();
        main.pause().stop().destroy();
        pass(500);
        assertEquals(0, myUid());
        // The server now refuses the old uid's heartbeat with a nonzero code, so the logout
        // reached it.
        assertEquals(80012, code(post("heartbeat", "uid", uid, "room_id", "")));
    }

    // ---- room list, paging, join

    @Test
    public void theKtvTabListsTheRoomsAndATapJoinsOne() throws Exception {
        // The host's room is created before the app starts so its first list load already includes
        // it.
        Person host = new Person("阿青");
        String roomId = host.createRoom("阿青的歌房");
        ActivityController<MainActivity> main = start();
        RecyclerView list = roomList(main.get());
        View row = row(list, "阿青的歌房");
        // On failure the message shows every text the list displays.
        assertNotNull(texts(list).toString(), row);

        row.findViewById(R.id.cl_room_list_item).performClick();
        KTVRoomActivity room = roomScreen().get();
        List<String> screen = texts(room.getWindow().getDecorView());
        assertTrue(screen.toString(), screen.contains("阿青的歌房"));
        // The host sits on the first seat; a guest sees the seats and may go on stage.
        assertEquals("阿青", ((TextView) room.findViewById(R.id.host_nick_name)).getText().toString());
        assertTrue(screen.contains("2号麦"));
        assertEquals(View.VISIBLE, room.findViewById(R.id.select_onstage).getVisibility());
        JsonObject listedRoom = listed(host.uid, "阿青的歌房");
        // Two are online: the host who entered when creating the room and the app's user who just
        // joined.
        assertEquals(2, listedRoom.get("online_count").getAsInt());
        assertEquals(roomId, listedRoom.get("room_id").getAsString());
    }

    @Test
    public void theListPagesByCreationTimeAsItIsScrolled() throws Exception {
        Person host = new Person("阿页");
        // Eleven rooms, one more than the app's first page holds, so a second page is needed.
        for (int i = 1; i <= 11; i++) {
            // Zero-padded subjects (第01页房 to 第11页房) are distinct, and the eleventh is the newest.
            host.createRoom(String.format("第%02d页房", i));
        }
        ActivityController<MainActivity> main = start();
        RecyclerView list = roomList(main.get());
        // The first page holds the ten newest rooms, then the footer.
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals(0, list.getChildAdapterPosition(row(list, "第11页房")));

        // Scrolling down to the footer asks for the rooms created before the oldest one shown.
        list.scrollToPosition(10);
        pass(500);
        assertTrue(list.getAdapter().getItemCount() > 11);
        // After the second page the first page's ten rooms still sit at positions 0 to 9, so 第02页房
        // stays at 9 and 第01页房 takes position 10, where the footer was.
        assertEquals(9, list.getChildAdapterPosition(scrollTo(list, "第02页房")));
        assertEquals(10, list.getChildAdapterPosition(scrollTo(list, "第01页房")));

        // Coming back to the tab reloads the list from the newest room (the old rows are replaced).
        host.createRoom("新开的房");
        // Pausing and resuming the main screen plays out the return to the tab.
        main.pause().resume();
        pass(500);
        assertEquals(0, list.getChildAdapterPosition(scrollTo(list, "新开的房")));
        // The new room at position 0 pushes 第01页房 from 10 to 11, which shows the list was reloaded
        // from the newest rather than appended to.
        assertEquals(11, list.getChildAdapterPosition(scrollTo(list, "第01页房")));
    }

    /** Scrolls the list through its rows until one shows the text. */
    private static View scrollTo(RecyclerView list, String text) throws InterruptedException {
        // Tries each adapter position from the top, settling after every scroll so the row is laid
        // out, and returns the first row showing the text or null once every position was tried.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Host.settle(0);
            View row = row(list, text);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void joiningAClosedOrFullRoomToastsWhy() throws Exception {
        Person host = new Person("阿关");
        String closing = host.createRoom("将关的房");
        String full = host.createRoom("满员的房");
        // Forty-nine guests join besides the host, so the room already holds fifty when the app's
        // user taps it.
        for (int i = 1; i < 50; i++) {
            Person guest = new Person("满员客" + i);
            assertEquals(0, code(post("login_room", "uid", guest.uid, "room_id", full, "nick_name", guest.nick, "avatar", "")));
        }
        // The app starts after both rooms exist, so both are in its first list load.
        ActivityController<MainActivity> main = start();
        RecyclerView list = roomList(main.get());

        // Closed on the server after the list loaded, so the row is still shown but the room is
        // gone.
        assertEquals(0, code(post("close_room", "uid", host.uid, "room_id", closing)));
        scrollTo(list, "将关的房").findViewById(R.id.cl_room_list_item).performClick();
        pass(300);
        assertEquals(app.getString(R.string.room_list_not_exist), toast());

        scrollTo(list, "满员的房").findViewById(R.id.cl_room_list_item).performClick();
        pass(300);
        assertEquals(app.getString(R.string.room_list_join_fail), toast());
        // Neither refused join asked for the room screen.
        assertNull(Host.started(app, KTVRoomActivity.class));
    }

    // ---- create a room

    @Test
    public void aRoomCreatedFromTheDialogIsListedAndOpensWithTheCreatorAsHost() throws Exception {
        ActivityController<MainActivity> main = start();
        createRoom(main.get(), "周末K歌", "小林");
        KTVRoomActivity room = roomScreen().get();
        // The room screen opens once, when the creator has entered the room.
        assertNull(Host.started(app, KTVRoomActivity.class));
        JsonObject listedRoom = listed(myUid(), "周末K歌");
        assertNotNull(listedRoom);
        assertEquals("小林", listedRoom.get("creator_name").getAsString());
        assertEquals(myUid(), listedRoom.get("creator_id").getAsLong());
        // The host sees the host's controls: the mic and ordering, no "go on stage".
        assertEquals("小林", ((TextView) room.findViewById(R.id.host_nick_name)).getText().toString());
        assertEquals(View.VISIBLE, room.findViewById(R.id.mic).getVisibility());
        assertEquals(View.VISIBLE, room.findViewById(R.id.select_song).getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.select_onstage).getVisibility());
    }

    @Test
    public void anEmptyRoomOrNickNameIsRefusedBeforeAnythingIsSent() throws Exception {
        ActivityController<MainActivity> main = start();
        // Counted before the attempts so the end can show that no room was added.
        int rooms = listedRooms(myUid()).size();
        // A subject of only spaces is refused like an empty one.
        createRoom(main.get(), "   ", "小林");
        assertEquals("请输入房间名", toast());
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet stays open after a refusal, so the second attempt reuses it.
        assertTrue(sheet.isShowing());
        ((EditText) sheet.findViewById(R.id.et_room_name)).setText("有名字的房");
        ((EditText) sheet.findViewById(R.id.et_nick_name)).setText("");
        sheet.findViewById(R.id.bt_create_room).performClick();
        assertEquals("请输入用户名", toast());
        // Time passes so that any request would have reached the server before the count is
        // compared.
        pass(500);
        assertEquals(rooms, listedRooms(myUid()).size());
        assertNull(Host.started(app, KTVRoomActivity.class));
    }

    // ---- the room screen

    /** Joins the room of the list row showing the subject, as a guest. */
    private KTVRoomActivity join(MainActivity main, String subject) throws InterruptedException {
        View found = scrollTo(roomList(main), subject);
        // On failure the message shows the list's item count and the texts it displays.
        assertNotNull(roomList(main).getAdapter().getItemCount() + " " + texts(roomList(main)), found);
        found.findViewById(R.id.cl_room_list_item).performClick();
        return roomScreen().get();
    }

    /** Whether the user is in the room, by the server. */
    private static boolean inRoom(long uid, String roomId) throws IOException {
        // get_user_info answers 0 only while the user is in that room, as the exit test shows
        // before and after leaving.
        return code(post("get_user_info", "uid", uid, "room_id", roomId)) == 0;
    }

    /**
     * Asks the server as uid for the stage list and returns the entry of user of, or null when
     * that user is not on stage.
     */
    private static JsonObject seat(long uid, String roomId, long of) throws IOException {
        for (JsonElement user : onStage(uid, roomId)) {
            if (user.getAsJsonObject().get("uid").getAsLong() == of) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void theHostsExitClosesTheRoomAfterAskingAndAGuestsExitLeavesIt() throws Exception {
        Person host = new Person("阿走");
        String guestRoom = host.createRoom("客走的房");
        ActivityController<MainActivity> main = start();

        // The app's user creates this room, so they are its host.
        createRoom(main.get(), "要关的房", "小关");
        KTVRoomActivity room = roomScreen().get();
        room.findViewById(R.id.exit_room).performClick();
        Dialog asked = ShadowDialog.getLatestDialog();
        assertTrue(texts(asked.getWindow().getDecorView()).contains("是否退出歌房"));
        asked.findViewById(R.id.confirm).performClick();
        pass(500);
        assertTrue(room.isFinishing());
        // Once the host confirms, the room is no longer listed for anyone.
        assertNull(listed(host.uid, "要关的房"));

        room = join(main.get(), "客走的房");
        assertTrue(inRoom(myUid(), guestRoom));
        // A guest's exit asks nothing: the screen is finishing right after the tap, before any
        // time passes.
        room.findViewById(R.id.exit_room).performClick();
        assertTrue(room.isFinishing());
        pass(500);
        assertFalse(inRoom(myUid(), guestRoom));
        // The host's room stays listed after the guest leaves.
        assertNotNull(listed(host.uid, "客走的房"));
    }

    @Test
    public void aGuestGoesOnStageOpensTheMicOnceAllowedAndLeavesFromTheSeatSheet() throws Exception {
        Person host = new Person("阿台");
        String roomId = host.createRoom("上麦的房");
        ActivityController<MainActivity> main = start();
        KTVRoomActivity room = join(main.get(), "上麦的房");
        long me = myUid();

        // Off stage the mic is not the guest's; going on stage waits for the network test.
        room.switchMic(null);
        assertEquals("请上麦后操作", toast());
        TextView quality = room.findViewById(R.id.network_quality_content);
        // Going on stage is tried only after the network quality text stops showing the testing
        // state, which may take up to 15 seconds.
        assertTrue(until(15000, () -> !quality.getText().toString().contains("测速中")));
        room.findViewById(R.id.select_onstage).performClick();
        // The order button showing is the screen's sign that the guest is on stage.
        assertTrue(until(3000, () -> room.findViewById(R.id.select_song).getVisibility() == View.VISIBLE));
        assertEquals(1, seat(host.uid, roomId, me).get("mic_index").getAsInt());
        // The guest's own nick name appears in the seat list.
        assertTrue(texts(room.findViewById(R.id.rv_guest_list)).contains(LoginInfoManager.getInstance().getLoginInfo().getNickName()));

        // The mic needs the permission: refused, the app explains; allowed, the mic opens for the room.
        room.findViewById(R.id.mic).performClick();
        // Refused: the app shows a dialog explaining the microphone cannot be used, and after it
        // is confirmed a toast says opening failed.
        answerMicPermission(room, false);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(texts(refused.getWindow().getDecorView()).contains("无法使用麦克风"));
        refused.findViewById(R.id.confirm).performClick();
        assertEquals("打开麦克风失败", toast());
        // The server's mic value for the seat stays 1 while the permission is refused, and becomes
        // 2 once it is granted and the mic opens.
        assertEquals(1, seat(host.uid, roomId, me).get("mic").getAsInt());
        room.findViewById(R.id.mic).performClick();
        answerMicPermission(room, true);
        pass(500);
        assertEquals(2, seat(host.uid, roomId, me).get("mic").getAsInt());
        assertEquals("麦克风已打开", toast());

        // The guest's own seat opens the sheet that takes them off stage.
        RecyclerView seats = room.findViewById(R.id.rv_guest_list);
        // The child at position 1 is the seat whose mic_index the server reported as 1 above.
        seats.getChildAt(1).findViewById(R.id.mic_icon).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.leave_stage).performClick();
        // Back off stage, the go-on-stage button returns and the server no longer lists the seat.
        assertTrue(until(3000, () -> room.findViewById(R.id.select_onstage).getVisibility() == View.VISIBLE));
        assertNull(seat(host.uid, roomId, me));
    }

    @Test
    public void theHostTakesOffStageTheGuestWhoseSeatWasTappedLast() throws Exception {
        ActivityController<MainActivity> main = start();
        createRoom(main.get(), "下麦的房", "小主");
        KTVRoomActivity room = roomScreen().get();
        Person first = new Person("阿一");
        Person second = new Person("阿二");
        for (Person guest : List.of(first, second)) {
            // Both guests enter through the server as their own phones would; set_status with this
            // type puts each on stage, since the seat lookups below find them.
            assertEquals(0, code(post("login_room", "uid", guest.uid, "room_id", roomId(), "nick_name", guest.nick, "avatar", "")));
            assertEquals(0, code(post("set_status", "uid", guest.uid, "room_id", roomId(), "type", 3)));
        }
        // Time for the app to receive the two new seats and draw them.
        pass(1500);
        RecyclerView seats = room.findViewById(R.id.rv_guest_list);
        // The seat list's child at a guest's mic_index is that guest's seat, which the taps below
        // rely on.
        int firstSeat = seat(myUid(), roomId(), first.uid).get("mic_index").getAsInt();
        int secondSeat = seat(myUid(), roomId(), second.uid).get("mic_index").getAsInt();

        // The host opens the first guest's sheet and closes it unused, then takes the second guest off stage.
        seats.getChildAt(firstSeat).findViewById(R.id.mic_icon).performClick();
        // The first sheet is cancelled without any choice.
        ShadowDialog.getLatestDialog().cancel();
        pass(300);
        seats.getChildAt(secondSeat).findViewById(R.id.mic_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.leave_stage).performClick();
        pass(500);
        assertNull(seat(myUid(), roomId(), second.uid));
        // Only the second guest leaves the stage, so the sheet acted on the seat tapped last, not
        // on the first.
        assertNotNull(seat(myUid(), roomId(), first.uid));
    }

    /** The system's answer to the app's microphone request. */
    private void answerMicPermission(KTVRoomActivity room, boolean granted) throws InterruptedException {
        Host.settle(0);
        // The shadow keeps the app's last permission request; its code and names are answered
        // below.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(room).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        if (granted) {
            // Granting in the shadow first makes later permission checks by the app agree with the
            // answer delivered.
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        }
        // The result travels as the framework's result intent, carrying the requested names and
        // one result per name under these extra keys.
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[] {granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // Activity.dispatchRequestPermissionsResult is the framework's delivery path, so the app's
        // own permission callback runs as after a real system dialog.
        ReflectionHelpers.callInstanceMethod(android.app.Activity.class, room, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, request.requestCode), ClassParameter.from(Intent.class, answer));
        Host.settle(0);
    }

    @Test
    public void aLostNetworkWarnsAndClosesTheRoomUnlessItComesBackInTime() throws Exception {
        Person host = new Person("阿网");
        String roomId = host.createRoom("断网的房");
        ActivityController<MainActivity> main = start();
        KTVRoomActivity room = join(main.get(), "断网的房");
        android.net.ConnectivityManager connectivity = room.getSystemService(android.net.ConnectivityManager.class);
        android.net.Network network = connectivity.getActiveNetwork();
        // The callbacks the room registered with the shadow ConnectivityManager; each step below
        // calls all of them.
        java.util.Set<android.net.ConnectivityManager.NetworkCallback> callbacks = shadowOf(connectivity).getNetworkCallbacks();
        assertFalse(callbacks.isEmpty());
        // As on a device, the current network is reported when the room registers.
        callbacks.forEach(c -> c.onAvailable(network));

        callbacks.forEach(c -> c.onLost(network));
        // The loss shows a warning dialog at once.
        Host.settle(0);
        Dialog lost = ShadowDialog.getLatestDialog();
        assertTrue(lost.isShowing());
        callbacks.forEach(c -> c.onAvailable(network));
        // 91 seconds of looper time pass in one idle without real sleeping; with the network back,
        // no new dialog appears and the room stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));
        assertSame(lost, ShadowDialog.getLatestDialog());
        assertFalse(room.isFinishing());

        callbacks.forEach(c -> c.onLost(network));
        // This time the network does not return, so after the same wait a dialog says the network
        // cannot connect and asks the person to leave.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));
        Dialog closed = ShadowDialog.getLatestDialog();
        assertTrue(texts(closed.getWindow().getDecorView()).contains("网络无法连接，请离开房间后再试。"));
        closed.findViewById(R.id.confirm).performClick();
        assertTrue(room.isFinishing());
        pass(500);
        // Confirming it finishes the screen and, after the leave request, the server no longer has
        // the user in the room.
        assertFalse(inRoom(myUid(), roomId));
    }

    @Test
    public void theAdjustSheetKeepsTheChosenEffectForTheNextOpening() throws Exception {
        ActivityController<MainActivity> main = start();
        createRoom(main.get(), "调音的房", "小调");
        KTVRoomActivity room = roomScreen().get();
        room.findViewById(R.id.adjust).performClick();
        // The sheet is a DialogFragment; shown finds the one that is showing.
        AdjustVolumeDialog sheet = shown(room, AdjustVolumeDialog.class);
        RecyclerView effects = sheet.getView().findViewById(R.id.effects_list);
        // Chooses the effect whose row shows the pop_effect string.
        row(effects, app.getString(R.string.pop_effect)).findViewById(R.id.iv_effects).performClick();
        sheet.dismiss();
        Host.settle(0);

        room.findViewById(R.id.adjust).performClick();
        AdjustVolumeDialog again = shown(room, AdjustVolumeDialog.class);
        // Reopening builds a new sheet, so the choice came from state kept outside the first one.
        assertNotSame(sheet, again);
        // The chosen effect is item 1 and item 0 is no longer selected.
        assertTrue(again.mEffectsItemInfos.get(1).getIsSelected());
        assertFalse(again.mEffectsItemInfos.get(0).getIsSelected());
    }

    /** The newest dialog fragment of the type the screen shows. */
    private static <T extends DialogFragment> T shown(KTVRoomActivity room, Class<T> type) throws InterruptedException {
        Host.settle(0);
        T found = null;
        // All fragments are checked and the last showing one of the type is kept, so when several
        // match, the latest added wins.
        for (Fragment fragment : room.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                found = type.cast(fragment);
            }
        }
        // Fails with the type's name when no such dialog is showing.
        assertNotNull(type.getSimpleName() + " not shown", found);
        return found;
    }

    // ---- the song list dialog, ordering, the wait list

    /** Opens the song dialog with the room's "点歌" button. */
    private SongListDialog songDialog(KTVRoomActivity room) throws InterruptedException {
        // Time passes before the tap and a second after it for the dialog's song data to arrive.
        pass(600);
        room.findViewById(R.id.select_song).performClick();
        pass(1000);
        return shown(room, SongListDialog.class);
    }

    /** The song dialog's wait list, shown. */
    private static RecyclerView waitList(SongListDialog dialog) throws InterruptedException {
        // The wait_list tab's tap switches the dialog to its ordered-songs page.
        dialog.getView().findViewById(R.id.wait_list).performClick();
        Host.settle(0);
        // The list shares the tab's id, so it is looked up inside wait_list_view to get the
        // RecyclerView rather than the tab.
        return dialog.getView().findViewById(R.id.wait_list_view).findViewById(R.id.wait_list);
    }

    private static String currentSong(long uid, String roomId) throws IOException {
        JsonObject info = post("get_room_info", "uid", uid, "room_id", roomId).getAsJsonObject("data");
        // Null when the room info has no song_info, which the playback test uses to show the song
        // ended.
        return info.has("song_info") ? info.getAsJsonObject("song_info").get("song_id").getAsString() : null;
    }

    @Test
    public void aSongFoundBySearchIsOrderedAndWaitsInTheList() throws Exception {
        ActivityController<MainActivity> main = start();
        createRoom(main.get(), "点歌的房", "小点");
        KTVRoomActivity room = roomScreen().get();
        SongListDialog dialog = songDialog(room);
        // The charts: a category tab shows its chart's songs.
        View dialogView = dialog.getView();
        // Tapping a chart tab in song_type loads that chart's songs into the dialog.
        row(dialogView.findViewById(R.id.song_type), "热歌榜").performClick();
        pass(1000);
        assertTrue(texts(dialogView).toString(), texts(dialogView).contains("歌手：林一舟"));

        dialogView.findViewById(R.id.tv_search).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.et_search)).setText("老街");
        // Typing starts the suggestion lookup; 800 ms lets the suggestions arrive.
        pass(800);
        RecyclerView tips = search.findViewById(R.id.rv_song_tips);
        assertEquals(List.of("老街的灯"), texts(tips));
        row(tips, "老街的灯").performClick();
        pass(800);
        View result = row(search.findViewById(R.id.mRecyclerView), "老街的灯");
        assertNotNull(result);
        assertTrue(texts(result).contains("歌手：周慕白"));
        pass(600);
        result.findViewById(R.id.select_song).performClick();
        // The wait-list tab's label counts ordered songs, so (1) shows the order reached the room.
        assertTrue(until(5000, () -> ((TextView) dialogView.findViewById(R.id.wait_list)).getText().toString().equals("已点(1)")));
        search.findViewById(R.id.cancelTv).performClick();

        RecyclerView waiting = waitList(dialog);
        assertEquals(List.of("老街的灯"), waitListOrder(waiting));
        assertTrue(texts(waiting).contains("点唱者：小点"));
        // The song ordered in an empty room becomes the room's current song on the server.
        assertEquals("32056435", currentSong(myUid(), roomId()));
    }

    /** The room the app is in. */
    private static String roomId() {
        // The room id the app keeps in KTVRoomManager for the room it is in.
        return KTVRoomManager.getInstance().getRoomInfo().getRoomId();
    }

    @Test
    public void theWaitListPutsASongOnTopAndCancelsOne() throws Exception {
        ActivityController<MainActivity> main = start();
        createRoom(main.get(), "排歌的房", "小排");
        KTVRoomActivity room = roomScreen().get();
        SongListDialog dialog = songDialog(room);
        RecyclerView recommended = dialog.getView().findViewById(R.id.song_list_content);
        for (String song : List.of("晴天的风", "海边的信", "夜航")) {
            // Each order is spaced out with time before and after the tap.
            pass(600);
            row(recommended, song).findViewById(R.id.select_song).performClick();
            pass(1500);
        }
        assertTrue(until(5000, () -> ((TextView) dialog.getView().findViewById(R.id.wait_list)).getText().toString().equals("已点(3)")));
        RecyclerView list = waitList(dialog);
        assertEquals(List.of("晴天的风", "海边的信", "夜航"), waitListOrder(list));
        // The first song is being sung; the next one is next already, so only later ones can move up.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.playing_song).getVisibility());
        // The second row cannot be moved up but can be cancelled, while the third can be moved up.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.top_song).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.cancel_song).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.top_song).getVisibility());

        row(list, "夜航").findViewById(R.id.top_song).performClick();
        // Moving 夜航 to the top places it right after the song being sung, ahead of 海边的信.
        assertTrue(until(4000, () -> waitListOrder(list).equals(List.of("晴天的风", "夜航", "海边的信"))));
        row(list, "海边的信").findViewById(R.id.cancel_song).performClick();
        assertTrue(until(4000, () -> waitListOrder(list).equals(List.of("晴天的风", "夜航"))));
        assertEquals("已点(2)", ((TextView) dialog.getView().findViewById(R.id.wait_list)).getText().toString());
        JsonArray ordered = post("get_ordered_songs_list", "uid", myUid(), "room_id", roomId())
                .getAsJsonObject("data").getAsJsonArray("songs_list");
        // The server's ordered list holds one song while the dialog shows two, the other being the
        // song that is playing.
        assertEquals(1, ordered.size());
    }

    private static List<String> waitListOrder(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without a song_name view are skipped, so only songs are listed.
            TextView name = list.getChildAt(i).findViewById(R.id.song_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    // ---- the singer's side: playing the ordered song

    @Test
    public void theOrderedSongPlaysWithItsLyricAndTheHostSwitchesTrackAndSkips() throws Exception {
        ActivityController<MainActivity> main = start();
        createRoom(main.get(), "唱歌的房", "小唱");
        KTVRoomActivity room = roomScreen().get();
        SongListDialog dialog = songDialog(room);
        row(dialog.getView().findViewById(R.id.song_list_content), "晴天的风").findViewById(R.id.select_song).performClick();
        // Time for the order to reach the room before the dialog is closed.
        pass(500);
        dialog.dismiss();

        // The host starts the song a moment later, for everyone at the same time.
        TextView time = room.findViewById(R.id.play_time);
        // The result is not checked here; the next line asserts the same pattern with a message
        // showing the time and the player's texts.
        until(8000, () -> time.getText().toString().matches("00:0[1-9] / 00:36"));
        // The song is 36 seconds long and has already played one to nine seconds.
        assertTrue(time.getText() + " " + texts(room.findViewById(R.id.music_player_menu)), time.getText().toString().matches("00:0[1-9] / 00:36"));
        assertEquals("晴天的风", ((TextView) room.findViewById(R.id.music_player_menu).findViewById(R.id.song_name)).getText().toString());
        KTVLyricView lyric = room.findViewById(R.id.lyric_view);
        assertEquals(0, lyric.currentLineIndex);
        // Fourteen one-second idles move the looper clock without real sleeping, bringing playback
        // past 14.4 s.
        for (int i = 0; i < 14; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // The second line starts at 14.4 s.
        assertTrue(time.getText().toString(), time.getText().toString().matches("00:1[4-9] / 00:36"));
        assertEquals(1, lyric.currentLineIndex);

        // The switch (pressed by the person) sets the room's track; "next" ends the song.
        View trackSwitch = room.findViewById(R.id.song_switch).findViewById(R.id.view_song_switch);
        // The switch is marked pressed around the click so it counts as the person's tap.
        trackSwitch.setPressed(true);
        trackSwitch.performClick();
        trackSwitch.setPressed(false);
        pass(500);
        assertEquals("切换原唱成功", ShadowToast.getTextOfLatestToast());
        // The server's origin_play becomes 1 after the switch.
        assertEquals(1, post("get_room_info", "uid", myUid(), "room_id", roomId())
                .getAsJsonObject("data").get("origin_play").getAsInt());

        room.findViewById(R.id.next_song).performClick();
        // Skipping the only song leaves no song, so the no-song area shows and the server's room
        // info has no song_info.
        assertTrue(until(4000, () -> room.findViewById(R.id.no_song_area).getVisibility() == View.VISIBLE));
        assertNull(currentSong(myUid(), roomId()));
        assertEquals("切歌成功", toast());
    }
}
