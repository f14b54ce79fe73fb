// Stand-in for the RTC service's copyrighted-music (KTV) back end (can't be had here): the answers the ZEGO
// stand-in (stubs/lib/im/zego, ZegoServiceLink) fetches with HTTP GET under /zego on the KTV host.
//   /zego/extended/<command>?<params>   sendExtendedRequest: /top/song, /search/song, /search/tips,
//                                       /song/infos, /song/copyright, /playlist/category|classify|song
//                                       answer {"request_id", "code", "message", "data"}
//   /zego/request_accompaniment?song_id=&user_id=   a song's resource (share token, krc token, resource id)
//   /zego/music_by_token?share_token=&user_id=      the same resource through a share token
//   /zego/krc_lyric?krc_token=                      envelope, data = the verbatim lyric (lines and words)
//   /zego/lrc_lyric?song_id=                        envelope, data = LRC text
//   /zego/resource?resource_id=                     the resource's description (404 when unknown)
//   /zego/room/messages?room_id=&user_id=&after=    the room messages the KTV room server queued
//   /zego/ping                                      network probe
// Songs come from the shared data set (their KTV song ids); a song whose "ktvLyric" is 0 has song_lyric 0.
package standin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class ZegoCatalog {

    /** The ZEGO stand-in's own code for an answer it could not give (ZegoServiceLink.STAND_IN_ERROR). */
    static final int NOT_ANSWERED = 1017999;

    private final Catalog catalog;
    private final KtvRooms rooms;
    private long nextRequest = 1;
    /** share token / krc token -> KTV song id */
    private final Map<String, String> shareTokens = new HashMap<>();
    private final Map<String, String> krcTokens = new HashMap<>();

    ZegoCatalog(Catalog catalog, KtvRooms rooms) {
        this.catalog = catalog;
        this.rooms = rooms;
    }

    boolean handle(Http.Req req) throws IOException {
        if (!req.path.startsWith("/zego/")) {
            return false;
        }
        String path = req.path.substring("/zego".length());
        if (path.equals("/ping")) {
            Http.json(req.exchange, 200, Http.obj("code", 0, "time", System.currentTimeMillis()));
            return true;
        }
        if (path.equals("/room/messages")) {
            long uid;
            try {
                uid = Long.parseLong(req.q("user_id"));
            } catch (NumberFormatException e) {
                uid = -1;
            }
            long after;
            try {
                after = Long.parseLong(req.q("after"));
            } catch (NumberFormatException e) {
                after = 0;
            }
            Http.json(req.exchange, 200, rooms.messages(req.q("room_id"), uid, after));
            return true;
        }
        synchronized (this) {
            if (path.startsWith("/extended/")) {
                Object data = extended(req, path.substring("/extended".length()));
                if (data == null) {
                    Http.json(req.exchange, 200, envelope(NOT_ANSWERED, "unknown command", null));
                } else {
                    Http.json(req.exchange, 200, envelope(0, "succeed", data));
                }
                return true;
            }
            switch (path) {
                case "/request_accompaniment": {
                    StandInData.SongItem s = catalog.data.ktvSong(req.q("song_id"));
                    if (s == null || s.ktvLyric == 0) {
                        Http.json(req.exchange, 200, envelope(NOT_ANSWERED, "song not available", null));
                    } else {
                        String share = "share-" + UUID.randomUUID().toString().replace("-", "");
                        String krc = "krc-" + UUID.randomUUID().toString().replace("-", "");
                        shareTokens.put(share, s.ktvSongId);
                        krcTokens.put(krc, s.ktvSongId);
                        Http.json(req.exchange, 200, envelope(0, "succeed", resource(req, s, share, krc)));
                    }
                    return true;
                }
                case "/music_by_token": {
                    String share = req.q("share_token");
                    StandInData.SongItem s = catalog.data.ktvSong(shareTokens.getOrDefault(share, ""));
                    if (s == null) {
                        Http.json(req.exchange, 200, envelope(NOT_ANSWERED, "invalid share token", null));
                    } else {
                        Http.json(req.exchange, 200, envelope(0, "succeed", resource(req, s, share, krcTokenOf(s))));
                    }
                    return true;
                }
                case "/krc_lyric": {
                    StandInData.SongItem s = catalog.data.ktvSong(krcTokens.getOrDefault(req.q("krc_token"), ""));
                    if (s == null) {
                        Http.json(req.exchange, 200, envelope(NOT_ANSWERED, "invalid krc token", null));
                    } else {
                        Http.json(req.exchange, 200, envelope(0, "succeed", Catalog.krc(s)));
                    }
                    return true;
                }
                case "/lrc_lyric": {
                    StandInData.SongItem s = catalog.data.ktvSong(req.q("song_id"));
                    if (s == null) {
                        Http.json(req.exchange, 200, envelope(NOT_ANSWERED, "song not found", null));
                    } else {
                        Http.json(req.exchange, 200, envelope(0, "succeed", Catalog.lrc(s)));
                    }
                    return true;
                }
                case "/resource": {
                    String id = req.q("resource_id");
                    StandInData.SongItem s = id.startsWith("res-") ? catalog.data.ktvSong(id.substring(4)) : null;
                    if (s == null) {
                        return false;
                    }
                    Http.json(req.exchange, 200, envelope(0, "succeed", Http.obj("resource_id", id,
                            "size", Media.mp3Size(s.seconds), "url", Catalog.audioUrl(req.base(), s))));
                    return true;
                }
                default:
                    return false;
            }
        }
    }

    private Map<String, Object> envelope(int code, String message, Object data) {
        return Http.obj("request_id", "req-" + nextRequest++, "code", code, "message", message, "data", data);
    }

    private String krcTokenOf(StandInData.SongItem s) {
        for (Map.Entry<String, String> e : krcTokens.entrySet()) {
            if (e.getValue().equals(s.ktvSongId)) {
                return e.getKey();
            }
        }
        String krc = "krc-" + UUID.randomUUID().toString().replace("-", "");
        krcTokens.put(krc, s.ktvSongId);
        return krc;
    }

    private static Map<String, Object> resource(Http.Req req, StandInData.SongItem s, String share, String krc) {
        List<Object> resources = new ArrayList<>();
        resources.add(Http.obj("quality", "normal", "resource_id", "res-" + s.ktvSongId, "share_token", share,
                "size", Media.mp3Size(s.seconds), "url", Catalog.audioUrl(req.base(), s)));
        return Http.obj("song_id", s.ktvSongId, "duration", Media.durationMillis(s.seconds), "has_original", 1,
                "is_accompany", 1, "krc_token", krc, "krc_token_ttl", 86400, "resources", resources,
                "resources_size", 1);
    }

    /** The data of an extended request, or null when the command is not known. */
    private Object extended(Http.Req req, String command) {
        int page = req.qInt("page", 1);
        int size = req.qInt("size", 20);
        switch (command) {
            case "/top/song": {
                StandInData.ChartItem chart = catalog.chart(req.q("top_id"));
                List<StandInData.SongItem> songs = chart == null ? new ArrayList<>() : catalog.chartSongs(chart);
                return songPage(req, songs, page, size);
            }
            case "/search/song":
                return songPage(req, catalog.search(req.q("keyword")), page, size);
            case "/search/tips": {
                Set<String> tips = new LinkedHashSet<>();
                String key = req.q("keyword").toLowerCase(Locale.ROOT);
                if (!key.isEmpty()) {
                    for (StandInData.SongItem s : catalog.search(key)) {
                        if (s.musicName.toLowerCase(Locale.ROOT).contains(key)) {
                            tips.add(s.musicName);
                        }
                        if (s.singerName.toLowerCase(Locale.ROOT).contains(key)) {
                            tips.add(s.singerName);
                        }
                    }
                }
                List<String> list = new ArrayList<>(tips);
                return Http.obj("tips", list.size() > 10 ? list.subList(0, 10) : list);
            }
            case "/song/infos": {
                List<StandInData.SongItem> songs = new ArrayList<>();
                for (String id : ids(req.q("songs_id"))) {
                    StandInData.SongItem s = catalog.data.ktvSong(id);
                    if (s != null) {
                        songs.add(s);
                    }
                }
                return songPage(req, songs, 1, Math.max(1, songs.size()));
            }
            case "/song/copyright": {
                List<Object> list = new ArrayList<>();
                for (String id : ids(req.q("songs_id"))) {
                    StandInData.SongItem s = catalog.data.ktvSong(id);
                    list.add(Http.obj("song_id", id, "subright", Http.obj("song_lyric", s == null ? 0 : s.ktvLyric,
                            "channel", s == null ? 0 : s.channel)));
                }
                return Http.obj("copyright", list);
            }
            case "/playlist/category": {
                List<Object> categories = new ArrayList<>();
                for (StandInData.TypeItem t : catalog.data.types) {
                    if (t.listed) {
                        categories.add(Http.obj("category_id", t.typeId, "category_name", t.typeName));
                    }
                }
                return Http.obj("categories", categories);
            }
            case "/playlist/classify": {
                // one playlist per category: the songs of that type
                List<Object> playlists = new ArrayList<>();
                for (StandInData.TypeItem t : catalog.data.types) {
                    if (t.listed && t.typeId.equals(req.q("category_id"))) {
                        playlists.add(Http.obj("playlist_id", "pl-" + t.typeId, "playlist_name", t.typeName + "精选",
                                "song_count", catalog.byType(t.typeName).size(),
                                "img", req.base() + "/files/type/" + t.typeId + ".png"));
                    }
                }
                return Http.obj("playlists", Catalog.page(playlists, page, size), "total", playlists.size());
            }
            case "/playlist/song": {
                String id = req.q("playlist_id");
                List<StandInData.SongItem> songs = id.startsWith("pl-")
                        ? catalog.byType(id.substring(3)) : new ArrayList<>();
                return songPage(req, songs, page, size);
            }
            default:
                return null;
        }
    }

    private static List<String> ids(String joined) {
        List<String> ids = new ArrayList<>();
        for (String id : joined.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    /** {"songs": [...], "total"}: the fields of TopSongInfo and SongInfoInfo together. */
    private static Map<String, Object> songPage(Http.Req req, List<StandInData.SongItem> all, int page, int size) {
        List<Object> songs = new ArrayList<>();
        for (StandInData.SongItem s : Catalog.page(all, page, size)) {
            String cover = Catalog.coverUrl(req.base(), s);
            songs.add(Http.obj("song_id", s.ktvSongId, "song_name", s.musicName, "singer_name", s.singerName,
                    "album_id", s.albumId, "album_name", s.albumName, "album_img", cover,
                    "album_img_small", cover, "album_img_mini", cover, "duration", Media.durationMillis(s.seconds),
                    "copyright", Http.obj("song_lyric", s.ktvLyric, "channel", s.channel)));
        }
        return Http.obj("songs", songs, "total", all.size());
    }
}
