// Stand-in for the app's backend (can't be had here): the /ttmusic-gateway/... endpoints the app's Retrofit
// interfaces declare, WeChat's /sns/oauth2/access_token and /sns/userinfo (the app builds them on the backend
// host), /hlplay/user/bindWxInfo, and the files (/files/...) its URLs point at.
// Answers use the app's envelope {"code": "200", "message": ..., "data": ...}. The user is the one whose token
// comes in the "access-token" header (app.net.SignInterceptor); deviceRegister registers the "device-id" header's
// device and hands out the token; login/bind (WeChat login) signs in without one. A missing or unknown token on
// an endpoint that needs a user gets HTTP 401.
// State (users, likes, task progress, WeChat logins) lives in memory for the life of the process.
package standin;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Backend {

    private static final String GATEWAY = "/ttmusic-gateway";

    static final class User {
        String customerId;
        String token;
        String deviceId;
        String nickName;
        String userAvatar;
        int userType = 1;
        String openId;
        String unionId;
        int gender;
        int currentGold;
        String createTime;
        /** Liked musicIds, oldest first. */
        final LinkedHashMap<String, Long> likes = new LinkedHashMap<>();
        /** Progress per "day|taskId". */
        final Map<String, Integer> taskProgress = new HashMap<>();
    }

    private final StandInData data;
    private final Catalog catalog;

    private final Map<String, User> usersById = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, User> usersByDevice = new HashMap<>();
    private int nextCustomer = 100001;

    /** WeChat: access token -> openid, and the codes already exchanged. */
    private final Map<String, String> wxTokens = new HashMap<>();
    private final Set<String> wxUsedCodes = new HashSet<>();

    Backend(StandInData data, Catalog catalog) {
        this.data = data;
        this.catalog = catalog;
    }

    /** Answers the request if it is one of the backend's; false when the path is not known. */
    synchronized boolean handle(Http.Req req) throws IOException {
        String path = req.path;
        if (path.startsWith("/files/")) {
            return files(req);
        }
        if (path.startsWith("/sns/")) {
            return wechat(req);
        }
        if (path.equals("/hlplay/user/bindWxInfo")) {
            bindWxInfo(req);
            return true;
        }
        if (!path.startsWith(GATEWAY + "/")) {
            return false;
        }
        switch (path.substring(GATEWAY.length())) {
            case "/ttmusic-customer/login/deviceRegister": deviceRegister(req); return true;
            case "/ttmusic-customer/login/bind": bind(req); return true;
            case "/ttmusic-customer/user/info": userInfo(req); return true;
            case "/ttmusic-account/login/cancellation": cancellation(req); return true;
            case "/ttmusic-account/login/logout": logout(req); return true;
            case "/ttmusic-appconfig/appBottomIcon/selectAppBottomIconList": icons(req); return true;
            case "/ttmusic-appconfig/appBanner/selectAppBannerList": banners(req); return true;
            case "/ttmusic-appconfig/appAd/selectAppAdList": ads(req); return true;
            case "/ttmusic-appconfig/appVersion/selectAppVersion": appVersion(req); return true;
            case "/ttmusic-music/music/getType": types(req); return true;
            case "/ttmusic-music/music/getByType": byType(req); return true;
            case "/ttmusic-music/music/getMusicDetail": detail(req); return true;
            case "/ttmusic-music/music/like": like(req); return true;
            case "/ttmusic-music/music/likeList": likeList(req); return true;
            case "/ttmusic-music/search/keyword": keyword(req); return true;
            case "/ttmusic-music/search/searchConfig": searchConfig(req); return true;
            case "/ttmusic-task/task/getList": taskList(req); return true;
            case "/ttmusic-task/task/report": taskReport(req); return true;
            default: return false;
        }
    }

    // ---- envelope ----

    private static void ok(Http.Req req, Object data) throws IOException {
        Http.json(req.exchange, 200, Http.obj("code", "200", "message", "success", "data", data));
    }

    private static void fail(Http.Req req, String code, String message) throws IOException {
        Http.json(req.exchange, 200, Http.obj("code", code, "message", message, "data", null));
    }

    private static void unauthorized(Http.Req req) throws IOException {
        Http.json(req.exchange, 401, Http.obj("code", "401", "message", "登录已失效，请重新登录", "data", null));
    }

    /** The user of the request's token, or null. A customer-id header naming someone else voids it. */
    private User user(Http.Req req) {
        User user = usersByToken.get(req.header("access-token"));
        if (user == null) {
            return null;
        }
        String customerId = req.header("customer-id");
        if (!customerId.isEmpty() && !customerId.equals(user.customerId)) {
            return null;
        }
        return user;
    }

    // ---- users ----

    private void deviceRegister(Http.Req req) throws IOException {
        String deviceId = req.header("device-id");
        if (deviceId.isEmpty()) {
            fail(req, "400", "缺少设备标识");
            return;
        }
        ok(req, userJson(req, signIn(deviceUser(req, deviceId))));
    }

    /** The user registered for the device, registered now if there is none. */
    private User deviceUser(Http.Req req, String deviceId) {
        User user = usersByDevice.get(deviceId);
        if (user == null) {
            user = new User();
            user.customerId = String.valueOf(nextCustomer++);
            user.deviceId = deviceId;
            user.nickName = "用户" + user.customerId.substring(user.customerId.length() - 4);
            user.userAvatar = req.base() + "/files/avatar/" + user.customerId + ".png";
            user.createTime = now();
            usersById.put(user.customerId, user);
            usersByDevice.put(deviceId, user);
        }
        return user;
    }

    /** Hands the user a token if it has none. */
    private User signIn(User user) {
        if (user.token == null) {
            user.token = UUID.randomUUID().toString().replace("-", "");
            usersByToken.put(user.token, user);
        }
        return user;
    }

    private void userInfo(Http.Req req) throws IOException {
        User user = user(req);
        if (user == null) {
            unauthorized(req);
            return;
        }
        ok(req, userJson(req, user));
    }

    private void logout(Http.Req req) throws IOException {
        User user = user(req);
        if (user == null) {
            unauthorized(req);
            return;
        }
        usersByToken.remove(user.token);
        user.token = null;
        ok(req, "success");
    }

    /** Removes the account: its token, device registration, likes and progress go with it. */
    private void cancellation(Http.Req req) throws IOException {
        User user = user(req);
        if (user == null) {
            unauthorized(req);
            return;
        }
        usersByToken.remove(user.token);
        usersById.remove(user.customerId);
        usersByDevice.remove(user.deviceId);
        user.token = null;
        ok(req, "success");
    }

    /**
     * WeChat login: the user this WeChat account is bound to signs in; else the WeChat account is bound to the
     * token's user or, without a valid token (signed out), to the device's user, who signs in with it.
     */
    private void bind(Http.Req req) throws IOException {
        JsonObject body = req.json();
        String openId = Http.str(body, "openId");
        if (openId.isEmpty()) {
            fail(req, "400", "缺少openId");
            return;
        }
        User user = null;
        for (User other : usersById.values()) {
            if (openId.equals(other.openId)) {
                user = other;
            }
        }
        if (user == null) {
            user = user(req);
        }
        if (user == null) {
            String deviceId = req.header("device-id");
            if (deviceId.isEmpty()) {
                unauthorized(req);
                return;
            }
            user = deviceUser(req, deviceId);
        }
        signIn(user);
        String error = attachWeChat(user, openId, Http.str(body, "unionId"), Http.str(body, "nickName"),
                Http.str(body, "userAvatar"), -1);
        if (error != null) {
            fail(req, "10001", error);
            return;
        }
        ok(req, userJson(req, user));
    }

    /** Same as bind, from the web page: the token comes as "ut", the body is WeChat's user info. */
    private void bindWxInfo(Http.Req req) throws IOException {
        User user = usersByToken.get(req.q("ut"));
        if (user == null) {
            unauthorized(req);
            return;
        }
        JsonObject body = req.json();
        String openId = Http.str(body, "openid");
        if (openId.isEmpty()) {
            fail(req, "400", "缺少openid");
            return;
        }
        String error = attachWeChat(user, openId, Http.str(body, "unionid"), Http.str(body, "nickname"),
                Http.str(body, "headimgurl"), (int) Http.num(body, "sex", -1));
        if (error != null) {
            fail(req, "10001", error);
            return;
        }
        ok(req, "success");
    }

    private String attachWeChat(User user, String openId, String unionId, String nickName, String avatar, int sex) {
        for (User other : usersById.values()) {
            if (other != user && openId.equals(other.openId)) {
                return "该微信已绑定其他账号";
            }
        }
        user.openId = openId;
        if (!unionId.isEmpty()) {
            user.unionId = unionId;
        }
        if (!nickName.isEmpty()) {
            user.nickName = nickName;
        }
        if (!avatar.isEmpty()) {
            user.userAvatar = avatar;
        }
        if (sex >= 0) {
            user.gender = sex;
        }
        user.userType = 2;
        return null;
    }

    private Map<String, Object> userJson(Http.Req req, User u) {
        return Http.obj("customerId", u.customerId, "token", u.token, "nickName", u.nickName,
                "userAvatar", u.userAvatar, "userType", u.userType, "openId", u.openId,
                "currentGold", u.currentGold, "totalPayGold", 0, "currentSilver", 0, "totalPaySilver", 0,
                "appName", appName(req), "createTime", u.createTime, "gender", u.gender, "isVip", 0,
                "vipExpiresTime", null, "vipTTL", 0);
    }

    private static int appName(Http.Req req) {
        try {
            return Integer.parseInt(req.header("app-name"));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    // ---- app config ----

    private void icons(Http.Req req) throws IOException {
        List<Object> icons = new ArrayList<>();
        List<StandInData.IconItem> sorted = new ArrayList<>(data.icons);
        sorted.sort(Comparator.comparingInt((StandInData.IconItem i) -> i.iconPosition)
                .thenComparingInt(i -> Integer.parseInt(i.iconSort)));
        for (StandInData.IconItem i : sorted) {
            String img = req.base() + "/files/icon/" + i.iconId;
            icons.add(Http.obj("iconId", i.iconId, "iconPosition", i.iconPosition, "iconSort", i.iconSort,
                    "iconLable", i.iconLable, "preIconName", i.preIconName, "preIconImg", img + "-pre.png",
                    "aftIconName", i.aftIconName == null ? i.preIconName : i.aftIconName,
                    "aftIconImg", img + "-aft.png", "linkUrl", i.linkUrl == null ? "" : i.linkUrl));
        }
        // the GET form of this path is read as a HomeConfig, whose list sits under "data"
        ok(req, "GET".equals(req.method) ? Http.obj("data", icons) : icons);
    }

    private void banners(Http.Req req) throws IOException {
        String position = Http.str(req.json(), "bannerPosition");
        if (position.isEmpty()) {
            position = req.q("bannerPosition");
        }
        List<StandInData.BannerItem> found = new ArrayList<>();
        for (StandInData.BannerItem b : data.banners) {
            if (position.isEmpty() || b.position.equals(position)) {
                found.add(b);
            }
        }
        found.sort(Comparator.comparingInt(b -> b.sort));
        List<Object> banners = new ArrayList<>();
        for (StandInData.BannerItem b : found) {
            banners.add(Http.obj("bannerId", b.bannerId, "bannerPosition", b.position,
                    "bannerUrl", req.base() + "/files/banner/" + b.image + ".png", "forwardUrl", b.forwardUrl));
        }
        ok(req, banners);
    }

    private void ads(Http.Req req) throws IOException {
        List<StandInData.AdItem> sorted = new ArrayList<>(data.ads);
        sorted.sort(Comparator.comparingInt(a -> a.adSort));
        ok(req, sorted);
    }

    /** The newest version above the one in the "app-version" header, within its time window; else null. */
    private void appVersion(Http.Req req) throws IOException {
        String current = req.header("app-version");
        String now = now();
        StandInData.VersionItem newest = null;
        for (StandInData.VersionItem v : data.versions) {
            if (now.compareTo(v.startTime) < 0 || now.compareTo(v.endTime) > 0) {
                continue;
            }
            if (compareVersions(v.appVersion, current) > 0
                    && (newest == null || compareVersions(v.appVersion, newest.appVersion) > 0)) {
                newest = v;
            }
        }
        if (newest == null) {
            ok(req, null);
            return;
        }
        byte[] apk = Media.apk(newest.appVersion);
        ok(req, Http.obj("versionId", newest.versionId, "appVersion", newest.appVersion, "appSize", apk.length,
                "updateDescription", newest.updateDescription, "forceUpdate", newest.forceUpdate,
                "updateUrl", req.base() + "/files/apk/app-" + newest.appVersion + ".apk",
                "startVersion", newest.startVersion, "endVersion", newest.endVersion,
                "startTime", newest.startTime, "endTime", newest.endTime));
    }

    static int compareVersions(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b == null || b.isEmpty() ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseInt(x[i]) : 0;
            int q = i < y.length ? parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- music ----

    private Map<String, Object> songJson(Http.Req req, StandInData.SongItem s, User user) {
        String base = req.base();
        byte[] mp3 = Media.silentMp3(s.seconds);
        return Http.obj("musicId", s.musicId, "musicName", s.musicName, "musicType", s.type, "status", "1",
                "lyricsText", Catalog.lrc(s), "albumName", s.albumName, "albumId", s.albumId,
                "musicTagId", tagOf(s), "isLike", user != null && user.likes.containsKey(s.musicId) ? 1 : 2,
                "audioDuration", Media.durationMillis(s.seconds), "audioUrl", Catalog.audioUrl(base, s),
                "singerName", s.singerName, "img", Catalog.coverUrl(base, s), "fileSize", mp3.length,
                "thirdHash", Media.md5(mp3), "displayRange", 1);
    }

    private int tagOf(StandInData.SongItem s) {
        for (StandInData.TypeItem t : data.types) {
            if (t.typeName.equals(s.type)) {
                return Integer.parseInt(t.typeId);
            }
        }
        return 0;
    }

    /** A page in both list forms the app reads: {page, sizes, list} and {total, list}. */
    private static Map<String, Object> listPage(int page, List<?> list, int total) {
        return Http.obj("page", String.valueOf(page), "sizes", list.size(), "total", total, "list", list);
    }

    private void types(Http.Req req) throws IOException {
        List<Object> types = new ArrayList<>();
        for (StandInData.TypeItem t : data.types) {
            if (t.listed) {
                types.add(Http.obj("typeId", t.typeId, "typeName", t.typeName, "typeRemark", t.typeRemark,
                        "typeImg", req.base() + "/files/type/" + t.typeId + ".png"));
            }
        }
        ok(req, types);
    }

    private void byType(Http.Req req) throws IOException {
        int page = req.qInt("page", 1);
        int size = req.qInt("size", 10);
        User user = user(req);
        List<StandInData.SongItem> all = catalog.byType(req.q("type"));
        List<Object> list = new ArrayList<>();
        for (StandInData.SongItem s : Catalog.page(all, page, size)) {
            list.add(songJson(req, s, user));
        }
        ok(req, listPage(page, list, all.size()));
    }

    private void detail(Http.Req req) throws IOException {
        StandInData.SongItem s = data.song(req.q("musicId"));
        if (s == null) {
            fail(req, "404", "歌曲不存在");
            return;
        }
        ok(req, songJson(req, s, user(req)));
    }

    /** likeType 1 likes, 2 cancels; answers the song as it now stands for the user. */
    private void like(Http.Req req) throws IOException {
        User user = user(req);
        if (user == null) {
            unauthorized(req);
            return;
        }
        JsonObject body = req.json();
        StandInData.SongItem s = data.song(Http.str(body, "musicId"));
        if (s == null) {
            fail(req, "404", "歌曲不存在");
            return;
        }
        long likeType = Http.num(body, "likeType", 0);
        if (likeType == 1) {
            user.likes.remove(s.musicId);
            user.likes.put(s.musicId, System.currentTimeMillis());
        } else if (likeType == 2) {
            user.likes.remove(s.musicId);
        } else {
            fail(req, "400", "likeType 只能是 1 或 2");
            return;
        }
        ok(req, songJson(req, s, user));
    }

    /** The user's liked songs, the latest liked first. */
    private void likeList(Http.Req req) throws IOException {
        User user = user(req);
        if (user == null) {
            unauthorized(req);
            return;
        }
        int page = req.qInt("page", 1);
        int size = req.qInt("size", 20);
        List<StandInData.SongItem> liked = new ArrayList<>();
        for (String musicId : user.likes.keySet()) {
            StandInData.SongItem s = data.song(musicId);
            if (s != null) {
                liked.add(0, s);
            }
        }
        List<Object> list = new ArrayList<>();
        for (StandInData.SongItem s : Catalog.page(liked, page, size)) {
            list.add(songJson(req, s, user));
        }
        ok(req, listPage(page, list, liked.size()));
    }

    /**
     * Keyword search, paged by pageNo/pageSize. Each hit carries the song under "source" and the matched
     * parts marked with &lt;em&gt; under "highlight". An empty keyword finds nothing.
     */
    private void keyword(Http.Req req) throws IOException {
        String keyword = req.q("keyword");
        int pageNo = req.qInt("pageNo", 1);
        int pageSize = req.qInt("pageSize", 10);
        User user = user(req);
        List<StandInData.SongItem> found = catalog.search(keyword);
        List<Object> list = new ArrayList<>();
        for (StandInData.SongItem s : Catalog.page(found, pageNo, pageSize)) {
            list.add(Http.obj("highlight", Http.obj("musicName", mark(s.musicName, keyword),
                    "singerName", mark(s.singerName, keyword)), "source", songJson(req, s, user)));
        }
        int total = found.size();
        int totalPage = pageSize < 1 ? 0 : (total + pageSize - 1) / pageSize;
        Map<String, Object> result = listPage(pageNo, list, total);
        result.put("pageNo", pageNo);
        result.put("pageSize", pageSize);
        result.put("totalCount", total);
        result.put("totalPage", totalPage);
        result.put("firstPage", pageNo <= 1);
        result.put("lastPage", pageNo >= totalPage);
        result.put("prePage", Math.max(1, pageNo - 1));
        result.put("nextPage", pageNo < totalPage ? pageNo + 1 : pageNo);
        result.put("firstResult", Math.max(0, (pageNo - 1) * pageSize));
        result.put("filterNo", 0);
        ok(req, result);
    }

    private static String mark(String text, String keyword) {
        String key = keyword.trim();
        if (key.isEmpty() || text == null) {
            return text;
        }
        int at = text.toLowerCase(Locale.ROOT).indexOf(key.toLowerCase(Locale.ROOT));
        if (at < 0) {
            return text;
        }
        return text.substring(0, at) + "<em>" + text.substring(at, at + key.length()) + "</em>"
                + text.substring(at + key.length());
    }

    /** Hot (type 1) and recommended (type 2) words of the page given by searchModel; all pages without it. */
    private void searchConfig(Http.Req req) throws IOException {
        String model = req.q("searchModel");
        List<StandInData.SearchWordItem> found = new ArrayList<>();
        for (StandInData.SearchWordItem w : data.searchWords) {
            if (model.isEmpty() || String.valueOf(w.searchModel).equals(model)) {
                found.add(w);
            }
        }
        found.sort(Comparator.comparingInt((StandInData.SearchWordItem w) -> w.searchConfigType)
                .thenComparingInt(w -> w.searchSort));
        List<Object> list = new ArrayList<>();
        for (StandInData.SearchWordItem w : found) {
            list.add(Http.obj("searchId", w.searchId, "keyword", w.keyword, "searchLabel", w.searchLabel,
                    "searchConfigType", w.searchConfigType, "searchSort", w.searchSort, "status", 1,
                    "appName", appName(req), "remark", w.remark, "createMan", "admin",
                    "createTime", "2024-01-01 00:00:00", "modifyTime", "2024-01-01 00:00:00"));
        }
        ok(req, list);
    }

    // ---- tasks: progress counts per user and day ----

    private void taskList(Http.Req req) throws IOException {
        int listType = req.qInt("taskType", -1);
        User user = user(req);
        List<Object> list = new ArrayList<>();
        for (StandInData.TaskItem t : data.tasks) {
            if (listType != -1 && t.listType != listType) {
                continue;
            }
            int progress = user == null ? 0 : user.taskProgress.getOrDefault(today() + "|" + t.taskId, 0);
            boolean done = progress >= t.target;
            list.add(Http.obj("taskId", t.taskId, "taskName", t.taskName, "taskType", t.taskType,
                    "taskDesc", t.taskDesc + "（" + Math.min(progress, t.target) + "/" + t.target + "）",
                    "prizeType", t.prizeType, "status", done ? 1 : 0,
                    "buttonDesc", done ? "已完成" : t.buttonDesc, "jumpLink", t.jumpLink));
        }
        ok(req, list);
    }

    /**
     * Counts one step of a task for the user (the app's TaskBean sends the task id as "times" and the type as
     * "taskStyle"; "taskId"/"type" are read too). Reaching the target pays the prize; data tells whether the
     * step counted.
     */
    private void taskReport(Http.Req req) throws IOException {
        User user = user(req);
        if (user == null) {
            unauthorized(req);
            return;
        }
        JsonObject body = req.json();
        long taskId = Http.has(body, "taskId") ? Http.num(body, "taskId", -1) : Http.num(body, "times", -1);
        StandInData.TaskItem task = null;
        for (StandInData.TaskItem t : data.tasks) {
            if (t.taskId == taskId) {
                task = t;
            }
        }
        if (task == null) {
            fail(req, "404", "任务不存在");
            return;
        }
        String key = today() + "|" + task.taskId;
        int progress = user.taskProgress.getOrDefault(key, 0);
        if (progress >= task.target) {
            ok(req, false);
            return;
        }
        progress++;
        user.taskProgress.put(key, progress);
        if (progress >= task.target) {
            user.currentGold += task.prize;
        }
        ok(req, true);
    }

    // ---- WeChat ----

    private boolean wechat(Http.Req req) throws IOException {
        if (req.path.equals("/sns/oauth2/access_token")) {
            String appId = req.q("appid");
            String code = req.q("code");
            // Any non-empty appid and secret are accepted here, while WeChat checks both against
            // the registered app and rejects a wrong one.
            if (appId.isEmpty() || req.q("secret").isEmpty()) {
                Http.json(req.exchange, 200, Http.obj("errcode", 40013, "errmsg", "invalid appid"));
            } else if (code.isEmpty()) {
                Http.json(req.exchange, 200, Http.obj("errcode", 40029, "errmsg", "invalid code"));
            } else if (!wxUsedCodes.add(appId + "|" + code)) {
                Http.json(req.exchange, 200, Http.obj("errcode", 40163, "errmsg", "code been used"));
            } else {
                // The openid is a hash of appid and code, so every fresh code gives a different
                // openid. WeChat returns the same openid for the same user and app on every login.
                String openId = "o" + Media.md5((appId + "|openid|" + code).getBytes()).substring(0, 27);
                String token = UUID.randomUUID().toString().replace("-", "");
                // Tokens stay in this map for the life of the process and are never removed, so
                // they never lapse here despite expires_in 7200. WeChat's access tokens expire
                // after that many seconds.
                wxTokens.put(token, openId);
                // The refresh token is random and not kept, and no refresh path is answered, so it
                // cannot be used here the way WeChat lets it be used.
                Http.json(req.exchange, 200, Http.obj("access_token", token, "expires_in", 7200,
                        "refresh_token", UUID.randomUUID().toString().replace("-", ""), "openid", openId,
                        "scope", "snsapi_userinfo", "unionid", unionIdOf(openId)));
            }
            return true;
        }
        if (req.path.equals("/sns/userinfo")) {
            String openId = wxTokens.get(req.q("access_token"));
            if (openId == null || !openId.equals(req.q("openid"))) {
                Http.json(req.exchange, 200, Http.obj("errcode", 40001,
                        "errmsg", "invalid credential, access_token is invalid or not latest"));
                return true;
            }
            // The profile is made up: nickname and avatar come from the openid, sex is always 0
            // and the location fields are empty. WeChat returns the real user's profile.
            Http.json(req.exchange, 200, Http.obj("openid", openId,
                    "nickname", "微信用户" + openId.substring(openId.length() - 4), "sex", 0, "province", "",
                    "city", "", "country", "", "headimgurl", req.base() + "/files/avatar/" + openId + ".png",
                    "privilege", new ArrayList<>(), "unionid", unionIdOf(openId)));
            return true;
        }
        return false;
    }

    /**
     * The unionid is derived from the openid alone, so it differs for each app and each code.
     * WeChat gives one user the same unionid across all the apps of one developer account.
     */
    private static String unionIdOf(String openId) {
        return "u" + Media.md5(("union|" + openId).getBytes()).substring(0, 27);
    }

    // ---- files ----

    private boolean files(Http.Req req) throws IOException {
        String[] parts = req.path.split("/");
        if (parts.length != 4) {
            return false;
        }
        String kind = parts[2];
        String name = parts[3];
        int dot = name.lastIndexOf('.');
        String stem = dot < 0 ? name : name.substring(0, dot);
        String ext = dot < 0 ? "" : name.substring(dot + 1);
        if (kind.equals("song") && ext.equals("mp3")) {
            StandInData.SongItem s = data.song(stem);
            if (s != null) {
                Http.send(req.exchange, 200, "audio/mpeg", Media.silentMp3(s.seconds));
                return true;
            }
        } else if (kind.equals("cover") && ext.equals("png")) {
            if (data.song(stem) != null) {
                Http.send(req.exchange, 200, "image/png", Media.png("cover-" + stem));
                return true;
            }
        } else if ((kind.equals("banner") || kind.equals("icon") || kind.equals("type") || kind.equals("avatar"))
                && ext.equals("png")) {
            Http.send(req.exchange, 200, "image/png", Media.png(kind + "-" + stem));
            return true;
        } else if (kind.equals("apk") && ext.equals("apk") && stem.startsWith("app-")) {
            String version = stem.substring(4);
            for (StandInData.VersionItem v : data.versions) {
                if (v.appVersion.equals(version)) {
                    Http.send(req.exchange, 200, "application/vnd.android.package-archive", Media.apk(version));
                    return true;
                }
            }
        }
        return false;
    }

    // ---- time ----

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }
}
