/*
 * Drives the app's network calls end to end under Robolectric. Each test starts a request through
 * a repository, a view model, a Retrofit interface or a callback. It then polls with await until
 * the answer lands in a LiveData, an AtomicReference or a Song, and checks it against the servers
 * started once in servers(). agreed() runs before every test, so the application is initialised
 * before any request. Tests that need a session call login() first, while the room test logs in
 * through its own callback.
 */
package com.belrotix.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.belrotix.bean.song.Song;
import com.belrotix.home.repository.HomeRepository;
import com.belrotix.home.repository.remote.entities.BannerData;
import com.example.base.base.User;
import com.example.base.config.AppConfig;
import com.example.http.api.ResponseResult;
import com.example.module_music.model.LoginInfo;
import com.example.module_music.model.RoomListInfo;
import com.example.module_music.model.notify.NotifyRoomStateUpdateInfo;
import com.example.module_music.protocol.RoomAPI;
import com.example.module_music.repository.MusicRepository;
import com.example.module_music.repository.remote.MusicAPI;
import com.example.module_music.repository.remote.SongAPI;
import com.example.module_music.repository.remote.entities.APIListData;
import com.example.module_music.repository.remote.entities.SearchLenovoResultBean;
import com.example.module_music.ui.ktvroom.LoginInfoManager;
import com.example.module_music.ui.search.songwords.SearchWordsActivityVM;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import app.net.RetrofitFactory;
import app.state2.StateHolder;
import app.upgrade.repository.UpgradeRepository;
import app.upgrade.repository.VersionCheckCallback;
import standin.StandInServer;

/** Requests made through the app's own repositories, view models and callbacks, answered by the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @BeforeClass
    public static void servers() {
        StandInServer.start();
    }

    /** As SplashInitDismissListener does once the person agreed. */
    @Before
    public void agreed() {
        // The agreement is recorded before initApplication is called, the same order as the splash
        // flow.
        AppConfig.putAgreement();
        MusicApplication.instance.initApplication();
    }

    /** Lets answers arrive until the value is there (null while waiting). */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        // Polls for at most 100 rounds, each handing Host.settle(100) the time to let queued work
        // run. The value is read once more after the loop, so if it never appeared the caller gets
        // null and fails on its next dereference or assertion.
        for (int i = 0; i < 100 && value.get() == null; i++) {
            Host.settle(100);
        }
        return value.get();
    }

    private static SongAPI songApi() {
        // Each call asks RetrofitFactory for a client on MusicAPI's host and builds a SongAPI from
        // it. Tests call it with execute(), which blocks until the answer arrives, unlike the
        // repository paths that are polled through await.
        return RetrofitFactory.create(new MusicAPI().host()).create(SongAPI.class);
    }

    private static void login() throws InterruptedException {
        HomeRepository.homeRepository.loginRegister();
        // The login state is mapped to TRUE or null because await treats null as still waiting;
        // returning false would end the wait at once.
        assertEquals(Boolean.TRUE, await(() -> User.isLogin() ? Boolean.TRUE : null));
    }

    private static List<String> names(List<SearchLenovoResultBean.ResultData> list) {
        List<String> names = new ArrayList<>();
        for (SearchLenovoResultBean.ResultData d : list) {
            // Keeps each suggestion's song name in the server's order, so the tests can use
            // contains and get(0) on it.
            names.add(d.getSource().getMusicName());
        }
        return names;
    }

    private static List<String> ids(List<Song> songs) {
        List<String> ids = new ArrayList<>();
        for (Song s : songs) {
            ids.add(s.getMusicId());
        }
        return ids;
    }

    private static List<SearchLenovoResultBean.ResultData> suggest(SearchWordsActivityVM vm, String keyword)
            throws InterruptedException {
        // The old list is kept by reference, and await waits until the LiveData holds a different
        // list object. A new answer is therefore seen even when its content equals the previous
        // one.
        List<SearchLenovoResultBean.ResultData> before = vm.getLoadedWords().getValue();
        vm.getSearchSongNameList(keyword);
        return await(() -> vm.getLoadedWords().getValue() != before ? vm.getLoadedWords().getValue() : null);
    }

    @Test
    public void searchSuggestionsFollowTheKeyword() throws InterruptedException {
        SearchWordsActivityVM vm = new SearchWordsActivityVM();
        // Both keywords go through one view model, so the second suggest must see its own answer
        // and not the list left by the first.
        List<String> singer = names(suggest(vm, "林一舟"));
        List<String> title = names(suggest(vm, "夜航"));
        assertTrue(singer.contains("晴天的风") && singer.contains("星光小路"));
        assertEquals("夜航", title.get(0));
        assertNotEquals(singer, title);
        // A third request repeats the singer keyword, and every result must wrap the keyword in em
        // tags in the highlighted singer name.
        for (SearchLenovoResultBean.ResultData d : suggest(vm, "林一舟")) {
            assertTrue(d.getHighlight().getSingerName().contains("<em>林一舟</em>"));
        }
        // The view model sends an empty keyword too; nothing matches it, so the suggestions are emptied.
        assertTrue(suggest(vm, "").isEmpty());
    }

    @Test
    public void songsByTypeArePagedAndDetailIsTheSongAsked() throws Exception {
        MusicRepository repository = MusicRepository.Companion.getInstance();
        // Every song in the default data must have the type 流行歌曲, the same type the paging calls
        // below use.
        repository.loadDefaultForEmpty(0);
        APIListData<Song> first = await(() -> repository.getDefaultSongData().getValue());
        assertFalse(first.list.isEmpty());
        for (Song s : first.list) {
            assertEquals("流行歌曲", s.getMusicType());
        }
        // With a page size of 3, page 1 must be full and page 2 must share no id with it. This
        // shows the page number moves the window instead of repeating the first page.
        List<String> page1 = ids(songApi().getByType("流行歌曲", 1, 3).execute().body().getData().list);
        List<String> page2 = ids(songApi().getByType("流行歌曲", 2, 3).execute().body().getData().list);
        assertEquals(3, page1.size());
        assertFalse(page2.isEmpty());
        for (String id : page2) {
            assertFalse(page1.contains(id));
        }

        ResponseResult<Song> detail = songApi().getMusicDetail("1005").execute().body();
        assertTrue(detail.isSuccessful());
        assertEquals("老街的灯", detail.getData().getMusicName());
        // An unknown id still gives a body whose isSuccessful is false; if the body were null, the
        // call would throw instead.
        assertFalse(songApi().getMusicDetail("nope").execute().body().isSuccessful());
    }

    @Test
    public void aLikedSongIsInThisUsersLikeList() throws Exception {
        login();
        Song song = songApi().getMusicDetail("1007").execute().body().getData();
        // The test expects getLike() on this same Song object to become 1 after liking and 2 after
        // unliking, so await polls the object itself.
        MusicRepository.Companion.getInstance().onLike(song, true);
        assertEquals(Integer.valueOf(1), await(() -> Integer.valueOf(1).equals(song.getLike()) ? song.getLike() : null));
        // Page 1 with a size of 100 is taken as this user's whole like list.
        List<Song> liked = songApi().likeList(1, 100).execute().body().getData().list;
        assertTrue(ids(liked).contains("1007"));

        MusicRepository.Companion.getInstance().onLike(song, false);
        assertEquals(Integer.valueOf(2), await(() -> Integer.valueOf(2).equals(song.getLike()) ? song.getLike() : null));
        assertFalse(ids(songApi().likeList(1, 100).execute().body().getData().list).contains("1007"));
    }

    @Test
    public void versionCheckFindsTheNewerVersion() throws InterruptedException {
        // The LiveData is cleared first, so a value left by an earlier test cannot satisfy await
        // before this check answers.
        StateHolder.stateLiveData.setValue(null);
        UpgradeRepository.instance.api.fetchAppVersion().enqueue(new VersionCheckCallback());
        assertEquals("1.1.0", await(() -> StateHolder.stateLiveData.getValue()).getAppVersion());
    }

    @Test
    public void registeringLoadsBannersIconsAndWeather() throws InterruptedException {
        HomeRepository home = HomeRepository.homeRepository;
        login();
        List<BannerData> banners = await(() -> home.getMBannerData().getValue());
        assertFalse(banners.isEmpty());
        for (BannerData b : banners) {
            assertTrue(b.getBannerUrl().contains("/files/banner/"));
        }
        assertFalse(await(() -> home.getMHomeIconData().getValue()).isEmpty());
        assertNotNull(await(() -> home.getMWeatherData().getValue()).getWeatherinfo().getCity());
    }

    @Test
    public void aCreatedKtvRoomIsListed() throws InterruptedException {
        AtomicReference<LoginInfo> login = new AtomicReference<>();
        // The callback fills the reference only when rc is 0. On a failure it stays null, await
        // gives up after its rounds, and getUid throws.
        LoginInfoManager.getInstance().loginUser("小林", "", (rc, info) -> {
            if (rc == 0) {
                login.set(info);
            }
        });
        long uid = await(login::get).getUid();
        assertTrue(uid != 0);

        AtomicReference<NotifyRoomStateUpdateInfo> created = new AtomicReference<>();
        RoomAPI.createRoom(uid, "小林", "", "周末K歌", "", (rc, room) -> {
            if (rc == 0) {
                created.set(room);
            }
        });
        NotifyRoomStateUpdateInfo room = await(created::get);
        assertEquals("周末K歌", room.getSubject());

        AtomicReference<RoomListInfo> rooms = new AtomicReference<>();
        // This callback stores the answer whatever rc is, so a failed list call shows up in the
        // loop below.
        RoomAPI.getRoomList(uid, 10, 0, (rc, info) -> rooms.set(info));
        boolean listed = false;
        for (RoomListInfo.RoomListDTO r : await(rooms::get).getRoomList()) {
            // Once any room matches both the created id and the subject, the flag stays true.
            listed |= r.getRoomId().equals(room.getRoomId()) && r.getSubject().equals("周末K歌");
        }
        assertTrue(listed);
    }
}
