// Stand-in for the KTV room server (can't be had here): the /ktv_room/... endpoints of APIBase (JSON POST,
// answer {"ret": {"code", "message"}, "data": ...}, code 0 = success, 8000x = the app's ErrorcodeConstants).
// Users log in (same nick_name and avatar = same uid; the app's start logs in with both empty), rooms are
// created, listed (newest first, paged by begin_timestamp), joined and left; each room keeps its members (the
// creator is host on seat 0, guests take seats 1-7 when they go on stage), its current song and the ordered
// songs, and /set_status changes.
// What the real server pushes to a room through the RTC service is queued here as room messages, fetched by
// the ZEGO stand-in (/zego/room/messages): broadcasts {"cmd": 6002 user state, 6003 user list, 6006 room
// closed, 6007 room state, 6008 custom broadcast, 6009 ordered list, "data": "<json>"} to everyone in the room,
// and the custom command 6010 (song ordered, get it ready) to the users on stage.
package standin;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each /ktv_room/ request goes through the synchronized handle, which picks a handler by the path
 * suffix; every handler returns a two-element array of result code and data, and handle wraps it
 * in the ret/data answer, sending an empty object when the data is null. Users, rooms, each room's
 * members, its song queue and its messages are held in this object's maps and lists. Any handler
 * that takes room_id answers a closed or unknown room as room not exist. Each pushed event is
 * appended to the room's message list under the room's next seq. messages then gives one user the
 * entries after both the asked seq and the seq at which that user joined, skipping entries
 * addressed only to other receivers.
 */
final class KtvRooms {

    static final int OK = 0;
    static final int INVALID_PARAMETERS = 80001;
    static final int ROOM_NOT_EXIST = 80002;
    static final int ROOM_FULL = 80003;
    static final int USER_HAS_NO_PERM = 80010;
    static final int USER_NOT_IN_ROOM = 80011;
    static final int USER_OFF_LINE = 80012;
    /** All seats taken (KTVRoomActivity's "麦位已满"). */
    static final int SEATS_FULL = 80018;

    static final int HEARTBEAT_INTERVAL = 30;
    static final int SEATS = 8;
    static final int ROOM_CAPACITY = 50;

    static final int ROLE_AUDIENCE = 1;
    static final int ROLE_GUEST = 2;
    static final int ROLE_HOST = 3;
    static final int OFF_STAGE = 1;
    static final int ON_STAGE = 2;
    static final int MIC_CLOSED = 1;

    static final class KtvUser {
        long uid;
        String nickName;
        String avatar;
        boolean online;
        long lastBeat;
        String roomId;
    }

    static final class Member {
        long uid;
        String nickName;
        String avatar;
        int role;
        int mic = MIC_CLOSED;
        int onstageState = OFF_STAGE;
        int micIndex = -1;
        long loginTimestamp;
    }

    static final class OrderedSong {
        String songId;
        String uniqueId;
        long creator;
        String creatorNickName;
        long createTime;
        int order;
        String krcToken;
        String shareToken;
        int readyStatus;
        final Set<Long> reported = new HashSet<>();
    }

    static final class Message {
        long seq;
        String type;
        String message;
        long from;
        String fromName;
        long sendTime;
        /** Receivers; null for everyone in the room. */
        Set<Long> to;
    }

    static final class Room {
        String roomId;
        long creatorId;
        String creatorName;
        String subject;
        String coverImg;
        long createTime;
        int originPlay;
        boolean closed;
        final LinkedHashMap<Long, Member> members = new LinkedHashMap<>();
        OrderedSong current;
        final List<OrderedSong> queue = new ArrayList<>();
        int nextOrder = 1;
        int nextUnique = 1;
        long lastSongTime;
        int attendeeListSeq;
        int gbPersonalStateSeq;
        long seq;
        final List<Message> messages = new ArrayList<>();
        /** The message seq at which each user joined; older messages are not theirs. */
        final Map<Long, Long> joinedAt = new HashMap<>();
        String selectedSongId;
    }

    private final Catalog catalog;
    private final Map<Long, KtvUser> users = new HashMap<>();
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private long nextUid = 10001;
    private long nextRoom = 100001;
    private long lastCreateTime;

    KtvRooms(Catalog catalog) {
        this.catalog = catalog;
    }

    synchronized boolean handle(Http.Req req) throws IOException {
        if (!req.path.startsWith("/ktv_room/")) {
            return false;
        }
        JsonObject in = req.json();
        Object[] answer;
        switch (req.path.substring("/ktv_room/".length())) {
            case "login": answer = login(in); break;
            case "heartbeat": answer = heartbeat(in); break;
            case "logout": answer = logout(in); break;
            case "get_room_list": answer = roomList(in); break;
            case "create_room": answer = createRoom(in); break;
            case "login_room": answer = loginRoom(in); break;
            case "get_room_info": answer = roomInfo(in); break;
            case "get_user_info": answer = userInfo(in); break;
            case "get_onstage_attendee_list": answer = onStageList(in); break;
            case "get_ordered_songs_list": answer = orderedSongs(in); break;
            case "order_song": answer = orderSong(in); break;
            case "order_song_notify_ack": answer = notifyAck(in); break;
            case "song_download_report": answer = downloadReport(in); break;
            case "set_status": answer = setStatus(in); break;
            case "broadcast_message": answer = broadcastMessage(in); break;
            case "quit_room": answer = quitRoom(in); break;
            case "close_room": answer = closeRoom(in); break;
            default: return false;
        }
        int code = (Integer) answer[0];
        Map<String, Object> ret = Http.obj("code", code, "message", code == OK ? "succeed" : messageOf(code));
        Http.json(req.exchange, 200, Http.obj("ret", ret, "data", answer[1] == null ? new HashMap<>() : answer[1]));
        return true;
    }

    private static Object[] ok(Object data) {
        return new Object[]{OK, data};
    }

    private static Object[] error(int code) {
        return new Object[]{code, null};
    }

    private static String messageOf(int code) {
        switch (code) {
            case INVALID_PARAMETERS: return "invalid parameters";
            case ROOM_NOT_EXIST: return "room not exist";
            case ROOM_FULL: return "room full";
            case USER_HAS_NO_PERM: return "user has no permission";
            case USER_NOT_IN_ROOM: return "user not in room";
            case USER_OFF_LINE: return "user offline";
            case SEATS_FULL: return "all seats taken";
            default: return "error";
        }
    }

    // ---- users ----

    private Object[] login(JsonObject in) {
        String nickName = Http.str(in, "nick_name");
        String avatar = Http.str(in, "avatar");
        KtvUser user = null;
        for (KtvUser u : users.values()) {
            if (u.nickName.equals(nickName) && u.avatar.equals(avatar)) {
                user = u;
            }
        }
        if (user == null) {
            user = new KtvUser();
            user.uid = nextUid++;
            user.nickName = nickName;
            user.avatar = avatar;
            users.put(user.uid, user);
        }
        user.online = true;
        user.lastBeat = System.currentTimeMillis();
        return ok(Http.obj("uid", user.uid, "nick_name", user.nickName, "avatar", user.avatar));
    }

    private KtvUser onlineUser(JsonObject in, String field) {
        KtvUser user = users.get(Http.num(in, field, -1));
        return user != null && user.online ? user : null;
    }

    private Object[] heartbeat(JsonObject in) {
        KtvUser user = onlineUser(in, "uid");
        if (user == null) {
            return error(USER_OFF_LINE);
        }
        user.lastBeat = System.currentTimeMillis();
        Room room = user.roomId == null ? null : rooms.get(user.roomId);
        return ok(Http.obj("interval", HEARTBEAT_INTERVAL,
                "attendee_list_seq", room == null ? 0 : room.attendeeListSeq,
                "gb_personal_state_seq", room == null ? 0 : room.gbPersonalStateSeq));
    }

    private Object[] logout(JsonObject in) {
        KtvUser user = onlineUser(in, "uid");
        if (user == null) {
            return error(USER_OFF_LINE);
        }
        leave(user);
        user.online = false;
        return ok(null);
    }

    // ---- rooms ----

    /** Rooms newest first; begin_timestamp (when not 0) lists rooms created at or before it. */
    private Object[] roomList(JsonObject in) {
        if (onlineUser(in, "uid") == null) {
            return error(USER_OFF_LINE);
        }
        long count = Http.num(in, "count", 10);
        long begin = Http.num(in, "begin_timestamp", 0);
        List<Room> open = new ArrayList<>();
        for (Room r : rooms.values()) {
            if (!r.closed && (begin <= 0 || r.createTime <= begin)) {
                open.add(r);
            }
        }
        open.sort(Comparator.comparingLong((Room r) -> r.createTime).reversed());
        List<Object> list = new ArrayList<>();
        for (Room r : open) {
            if (list.size() >= count) {
                break;
            }
            list.add(Http.obj("room_id", r.roomId, "creator_id", r.creatorId, "creator_name", r.creatorName,
                    "subject", r.subject, "cover_img", r.coverImg, "create_time", r.createTime,
                    "on_stage_count", onStageCount(r), "online_count", r.members.size()));
        }
        return ok(Http.obj("room_list", list));
    }

    private Object[] createRoom(JsonObject in) {
        KtvUser user = onlineUser(in, "uid");
        if (user == null) {
            return error(USER_OFF_LINE);
        }
        String subject = Http.str(in, "subject");
        if (subject.isEmpty()) {
            return error(INVALID_PARAMETERS);
        }
        Room room = new Room();
        room.roomId = String.valueOf(nextRoom++);
        room.creatorId = user.uid;
        room.creatorName = Http.has(in, "nick_name") ? Http.str(in, "nick_name") : user.nickName;
        room.subject = subject;
        room.coverImg = Http.str(in, "cover_img");
        // creation times are distinct, so paging by begin_timestamp never skips a room
        room.createTime = Math.max(System.currentTimeMillis(), lastCreateTime + 1);
        lastCreateTime = room.createTime;
        rooms.put(room.roomId, room);
        return ok(roomState(room, 0));
    }

    /** Enters the room (a user in another room leaves it first); the creator enters as host on seat 0. */
    private Object[] loginRoom(JsonObject in) {
        KtvUser user = onlineUser(in, "uid");
        if (user == null) {
            return error(USER_OFF_LINE);
        }
        Room room = openRoom(in);
        if (room == null) {
            return error(ROOM_NOT_EXIST);
        }
        Member member = room.members.get(user.uid);
        if (member == null) {
            if (room.members.size() >= ROOM_CAPACITY) {
                return error(ROOM_FULL);
            }
            if (user.roomId != null && !user.roomId.equals(room.roomId)) {
                leave(user);
            }
            member = new Member();
            member.uid = user.uid;
            member.loginTimestamp = System.currentTimeMillis();
            if (user.uid == room.creatorId) {
                member.role = ROLE_HOST;
                member.onstageState = ON_STAGE;
                member.micIndex = 0;
            } else {
                member.role = ROLE_AUDIENCE;
            }
            room.members.put(user.uid, member);
            room.joinedAt.put(user.uid, room.seq);
            room.attendeeListSeq++;
            user.roomId = room.roomId;
            if (Http.has(in, "nick_name")) {
                user.nickName = Http.str(in, "nick_name");
            }
            if (Http.has(in, "avatar")) {
                user.avatar = Http.str(in, "avatar");
            }
            member.nickName = user.nickName;
            member.avatar = user.avatar;
            userListNotify(room, member, 1);
        }
        return ok(roomState(room, 0));
    }

    private Object[] roomInfo(JsonObject in) {
        Member[] member = new Member[1];
        Room room = roomOfMember(in, "uid", member);
        if (member[0] == null) {
            return error(room == null ? ROOM_NOT_EXIST : USER_NOT_IN_ROOM);
        }
        Map<String, Object> info = Http.obj("room_id", room.roomId, "creator_id", room.creatorId,
                "creator_name", room.creatorName, "subject", room.subject, "cover_img", room.coverImg,
                "create_time", room.createTime, "origin_play", room.originPlay);
        if (room.current != null) {
            info.put("song_info", songJson(room.current));
        }
        return ok(info);
    }

    /** The user named by uid in the room (uid is the user looked up). */
    private Object[] userInfo(JsonObject in) {
        KtvUser user = onlineUser(in, "uid");
        if (user == null) {
            return error(USER_OFF_LINE);
        }
        Room room = openRoom(in);
        if (room == null) {
            return error(ROOM_NOT_EXIST);
        }
        Member member = room.members.get(user.uid);
        if (member == null) {
            return error(USER_NOT_IN_ROOM);
        }
        return ok(memberJson(room, member));
    }

    private Object[] onStageList(JsonObject in) {
        Member[] member = new Member[1];
        Room room = roomOfMember(in, "uid", member);
        if (member[0] == null) {
            return error(room == null ? ROOM_NOT_EXIST : USER_NOT_IN_ROOM);
        }
        List<Member> onStage = new ArrayList<>();
        for (Member m : room.members.values()) {
            if (m.onstageState == ON_STAGE) {
                onStage.add(m);
            }
        }
        onStage.sort(Comparator.comparingInt(m -> m.micIndex));
        List<Object> list = new ArrayList<>();
        for (Member m : onStage) {
            list.add(memberJson(room, m));
        }
        return ok(Http.obj("attendee_list", list, "attendee_list_seq", room.attendeeListSeq,
                "gb_personal_state_seq", room.gbPersonalStateSeq));
    }

    private Object[] quitRoom(JsonObject in) {
        KtvUser user = onlineUser(in, "uid");
        if (user == null) {
            return error(USER_OFF_LINE);
        }
        Room room = openRoom(in);
        if (room == null) {
            return error(ROOM_NOT_EXIST);
        }
        if (!room.members.containsKey(user.uid)) {
            return error(USER_NOT_IN_ROOM);
        }
        leave(user);
        return ok(null);
    }

    /** Only the creator closes the room; everyone in it is told (6006) and it leaves the list. */
    private Object[] closeRoom(JsonObject in) {
        KtvUser user = onlineUser(in, "uid");
        if (user == null) {
            return error(USER_OFF_LINE);
        }
        Room room = openRoom(in);
        if (room == null) {
            return error(ROOM_NOT_EXIST);
        }
        if (room.creatorId != user.uid) {
            return error(USER_HAS_NO_PERM);
        }
        broadcast(room, 6006, Http.obj("room_id", room.roomId), user.uid, null);
        room.closed = true;
        for (Long uid : room.members.keySet()) {
            KtvUser u = users.get(uid);
            if (u != null && room.roomId.equals(u.roomId)) {
                u.roomId = null;
            }
        }
        room.members.clear();
        return ok(null);
    }

    /** Takes the user out of the room they are in: off stage, off the list, everyone told. */
    private void leave(KtvUser user) {
        Room room = user.roomId == null ? null : rooms.get(user.roomId);
        user.roomId = null;
        if (room == null || room.closed) {
            return;
        }
        Member member = room.members.remove(user.uid);
        if (member == null) {
            return;
        }
        room.attendeeListSeq++;
        if (member.onstageState == ON_STAGE) {
            room.gbPersonalStateSeq++;
        }
        userListNotify(room, member, -1);
        checkReady(room);
    }

    // ---- songs ----

    private Object[] orderedSongs(JsonObject in) {
        Member[] member = new Member[1];
        Room room = roomOfMember(in, "uid", member);
        if (member[0] == null) {
            return error(room == null ? ROOM_NOT_EXIST : USER_NOT_IN_ROOM);
        }
        List<Object> list = new ArrayList<>();
        for (OrderedSong s : sortedQueue(room)) {
            list.add(songJson(s));
        }
        return ok(Http.obj("songs_list", list));
    }

    /**
     * Adds a catalog song to the room: everyone hears of the added song (6009 type 1), the users on stage get
     * it to prepare (6010), and with no song playing it becomes the current one (6009 type 4).
     */
    private Object[] orderSong(JsonObject in) {
        Member[] member = new Member[1];
        Room room = roomOfMember(in, "uid", member);
        if (member[0] == null) {
            return error(room == null ? ROOM_NOT_EXIST : USER_NOT_IN_ROOM);
        }
        String songId = Http.str(in, "song_id");
        StandInData.SongItem item = catalog.data.ktvSong(songId);
        if (item == null || item.ktvLyric == 0) {
            return error(INVALID_PARAMETERS);
        }
        OrderedSong song = new OrderedSong();
        song.songId = songId;
        song.uniqueId = room.roomId + "-" + room.nextUnique++;
        song.creator = member[0].uid;
        song.creatorNickName = member[0].nickName;
        song.createTime = Math.max(System.currentTimeMillis(), room.lastSongTime + 1);
        room.lastSongTime = song.createTime;
        song.order = room.nextOrder++;
        song.shareToken = Http.str(in, "share_token");
        song.krcToken = Http.str(in, "krc_token");
        room.queue.add(song);
        List<Object> added = new ArrayList<>();
        added.add(songJson(song));
        broadcast(room, 6009, Http.obj("type", 1, "songs", added), song.creator, null);
        command(room, 6010, Http.obj("create_time", song.createTime, "creator", song.creator,
                "creator_nick_name", song.creatorNickName, "order", song.order, "share_token", song.shareToken,
                "song_id", song.songId, "unique_id", song.uniqueId), song.creator, onStageUids(room));
        if (room.current == null) {
            nextSong(room, song.creator);
        }
        return ok(Http.obj("song_uni_id", song.uniqueId));
    }

    private Object[] notifyAck(JsonObject in) {
        Member[] member = new Member[1];
        Room room = roomOfMember(in, "uid", member);
        if (member[0] == null) {
            return error(room == null ? ROOM_NOT_EXIST : USER_NOT_IN_ROOM);
        }
        return find(room, Http.str(in, "song_uni_id")) == null ? error(INVALID_PARAMETERS) : ok(null);
    }

    /** A user on stage has the song; once all of them have it, the current song is ready (6009 type 4). */
    private Object[] downloadReport(JsonObject in) {
        Member[] member = new Member[1];
        Room room = roomOfMember(in, "uid", member);
        if (member[0] == null) {
            return error(room == null ? ROOM_NOT_EXIST : USER_NOT_IN_ROOM);
        }
        OrderedSong song = find(room, Http.str(in, "song_uni_id"));
        if (song == null) {
            return error(INVALID_PARAMETERS);
        }
        song.reported.add(member[0].uid);
        checkReady(room);
        return ok(null);
    }

    private OrderedSong find(Room room, String uniqueId) {
        if (room.current != null && room.current.uniqueId.equals(uniqueId)) {
            return room.current;
        }
        for (OrderedSong s : room.queue) {
            if (s.uniqueId.equals(uniqueId)) {
                return s;
            }
        }
        return null;
    }

    private List<OrderedSong> sortedQueue(Room room) {
        List<OrderedSong> sorted = new ArrayList<>(room.queue);
        sorted.sort(Comparator.comparingInt(s -> s.order));
        return sorted;
    }

    /** The first waiting song becomes the current one; everyone is told (6009 type 4, empty when none). */
    private void nextSong(Room room, long operator) {
        List<OrderedSong> sorted = sortedQueue(room);
        room.current = sorted.isEmpty() ? null : sorted.get(0);
        List<Object> songs = new ArrayList<>();
        if (room.current != null) {
            room.queue.remove(room.current);
            room.current.readyStatus = allOnStageHave(room, room.current) ? 2 : 1;
            songs.add(songJson(room.current));
        }
        broadcast(room, 6009, Http.obj("type", 4, "songs", songs), operator, null);
    }

    private void checkReady(Room room) {
        OrderedSong current = room.current;
        if (current != null && current.readyStatus == 1 && allOnStageHave(room, current)) {
            current.readyStatus = 2;
            List<Object> songs = new ArrayList<>();
            songs.add(songJson(current));
            broadcast(room, 6009, Http.obj("type", 4, "songs", songs), current.creator, null);
        }
    }

    private boolean allOnStageHave(Room room, OrderedSong song) {
        boolean anyone = false;
        for (Member m : room.members.values()) {
            if (m.onstageState == ON_STAGE) {
                anyone = true;
                if (!song.reported.contains(m.uid)) {
                    return false;
                }
            }
        }
        return anyone;
    }

    // ---- set_status: 1 mic, 2 off stage, 3 on stage, 4 audio track, 5 next song, 6 select song, 7 cancel, 8 top ----

    private Object[] setStatus(JsonObject in) {
        Member[] operatorRef = new Member[1];
        Room room = roomOfMember(in, "uid", operatorRef);
        Member operator = operatorRef[0];
        if (operator == null) {
            return error(room == null ? ROOM_NOT_EXIST : USER_NOT_IN_ROOM);
        }
        boolean isHost = operator.role == ROLE_HOST;
        long targetUid = Http.num(in, "target_uid", operator.uid);
        int type = (int) Http.num(in, "type", 0);
        switch (type) {
            case 1: {
                Member target = room.members.get(targetUid);
                if (target == null) {
                    return error(USER_NOT_IN_ROOM);
                }
                if (target.uid != operator.uid && !isHost) {
                    return error(USER_HAS_NO_PERM);
                }
                if (target.onstageState != ON_STAGE) {
                    return error(USER_HAS_NO_PERM);
                }
                int mic = (int) Http.num(in, "mic", 0);
                if (mic != 1 && mic != 2) {
                    return error(INVALID_PARAMETERS);
                }
                target.mic = mic;
                userStateNotify(room, 1, target, operator);
                return ok(null);
            }
            case 2:
            case 3: {
                Member target = room.members.get(targetUid);
                if (target == null) {
                    return error(USER_NOT_IN_ROOM);
                }
                if (target.uid != operator.uid && !isHost) {
                    return error(USER_HAS_NO_PERM);
                }
                int state = (int) Http.num(in, "onstage_state", type == 3 ? ON_STAGE : OFF_STAGE);
                if (state == ON_STAGE) {
                    int seat = freeSeat(room, target, (int) Http.num(in, "mic_index", -1));
                    if (seat < 0) {
                        return error(SEATS_FULL);
                    }
                    target.micIndex = seat;
                    target.onstageState = ON_STAGE;
                    if (target.role == ROLE_AUDIENCE) {
                        target.role = ROLE_GUEST;
                    }
                } else {
                    target.onstageState = OFF_STAGE;
                    target.micIndex = -1;
                    target.mic = MIC_CLOSED;
                    if (target.role == ROLE_GUEST) {
                        target.role = ROLE_AUDIENCE;
                    }
                }
                room.attendeeListSeq++;
                userStateNotify(room, 2, target, operator);
                checkReady(room);
                return ok(null);
            }
            case 4: {
                if (room.current == null || (!isHost && room.current.creator != operator.uid)) {
                    return error(room.current == null ? INVALID_PARAMETERS : USER_HAS_NO_PERM);
                }
                room.originPlay = (int) Http.num(in, "origin_play", 0);
                broadcast(room, 6007, roomState(room, 4), operator.uid, null);
                return ok(null);
            }
            case 5: {
                if (room.current == null) {
                    return error(INVALID_PARAMETERS);
                }
                if (!isHost && room.current.creator != operator.uid) {
                    return error(USER_HAS_NO_PERM);
                }
                nextSong(room, operator.uid);
                return ok(null);
            }
            case 6: {
                room.selectedSongId = Http.str(in, "song_id");
                broadcast(room, 6007, roomState(room, 6), operator.uid, null);
                return ok(null);
            }
            case 7: {
                OrderedSong song = find(room, Http.str(in, "song_uni_id"));
                if (song == null) {
                    return error(INVALID_PARAMETERS);
                }
                if (!isHost && song.creator != operator.uid) {
                    return error(USER_HAS_NO_PERM);
                }
                if (song == room.current) {
                    nextSong(room, operator.uid);
                } else {
                    room.queue.remove(song);
                    List<Object> removed = new ArrayList<>();
                    removed.add(songJson(song));
                    broadcast(room, 6009, Http.obj("type", 2, "songs", removed), operator.uid, null);
                }
                return ok(null);
            }
            case 8: {
                OrderedSong song = find(room, Http.str(in, "song_uni_id"));
                if (song == null || song == room.current) {
                    return error(INVALID_PARAMETERS);
                }
                if (!isHost && song.creator != operator.uid) {
                    return error(USER_HAS_NO_PERM);
                }
                int first = Integer.MAX_VALUE;
                for (OrderedSong s : room.queue) {
                    first = Math.min(first, s.order);
                }
                if (song.order > first) {
                    song.order = first - 1;
                }
                List<Object> all = new ArrayList<>();
                for (OrderedSong s : sortedQueue(room)) {
                    all.add(songJson(s));
                }
                broadcast(room, 6009, Http.obj("type", 3, "songs", all), operator.uid, null);
                return ok(null);
            }
            default:
                return error(INVALID_PARAMETERS);
        }
    }

    /** The asked seat when it is free (or already the target's), else the first free guest seat, else -1. */
    private int freeSeat(Room room, Member target, int asked) {
        Set<Integer> taken = new HashSet<>();
        for (Member m : room.members.values()) {
            if (m != target && m.onstageState == ON_STAGE) {
                taken.add(m.micIndex);
            }
        }
        if (asked >= 0 && asked < SEATS && !taken.contains(asked)) {
            return asked;
        }
        if (target.onstageState == ON_STAGE) {
            return target.micIndex;
        }
        for (int seat = 1; seat < SEATS; seat++) {
            if (!taken.contains(seat)) {
                return seat;
            }
        }
        return -1;
    }

    /** The host's player broadcast (message = {"time", "type"}), handed to everyone in the room (6008). */
    private Object[] broadcastMessage(JsonObject in) {
        Member[] member = new Member[1];
        Room room = roomOfMember(in, "uid", member);
        if (member[0] == null) {
            return error(room == null ? ROOM_NOT_EXIST : USER_NOT_IN_ROOM);
        }
        JsonObject message;
        try {
            message = com.google.gson.JsonParser.parseString(Http.str(in, "message")).getAsJsonObject();
        } catch (RuntimeException e) {
            return error(INVALID_PARAMETERS);
        }
        broadcast(room, 6008, Http.obj("time", Http.num(message, "time", 0), "type", Http.num(message, "type", 0)),
                member[0].uid, null);
        return ok(null);
    }

    // ---- room messages (fetched by the ZEGO stand-in) ----

    /** Messages of the room for the user after the given seq (only those since the user joined). */
    synchronized Map<String, Object> messages(String roomId, long uid, long after) {
        List<Object> list = new ArrayList<>();
        Room room = rooms.get(roomId);
        if (room != null && room.joinedAt.containsKey(uid)) {
            long from = Math.max(after, room.joinedAt.get(uid));
            for (Message m : room.messages) {
                if (m.seq > from && (m.to == null || m.to.contains(uid))) {
                    list.add(Http.obj("seq", m.seq, "type", m.type, "message", m.message,
                            "from_user_id", String.valueOf(m.from), "from_user_name", m.fromName,
                            "send_time", m.sendTime));
                }
            }
        }
        return Http.obj("messages", list);
    }

    private void broadcast(Room room, int cmd, Object data, long from, Set<Long> to) {
        queue(room, "broadcast", cmd, data, from, to);
    }

    private void command(Room room, int cmd, Object data, long from, Set<Long> to) {
        queue(room, "command", cmd, data, from, to);
    }

    private void queue(Room room, String type, int cmd, Object data, long from, Set<Long> to) {
        Message m = new Message();
        m.seq = ++room.seq;
        m.type = type;
        m.message = Http.GSON.toJson(Http.obj("cmd", cmd, "data", Http.GSON.toJson(data)));
        m.from = from;
        KtvUser user = users.get(from);
        m.fromName = user == null ? "" : user.nickName;
        m.sendTime = System.currentTimeMillis();
        m.to = to;
        room.messages.add(m);
    }

    private void userListNotify(Room room, Member member, int delta) {
        List<Object> changed = new ArrayList<>();
        Map<String, Object> user = memberJson(room, member);
        user.put("room_id", Long.parseLong(room.roomId));
        user.put("delta", delta);
        changed.add(user);
        broadcast(room, 6003, Http.obj("users", changed, "online_num", room.members.size(),
                "seq", String.valueOf(room.attendeeListSeq)), member.uid, null);
    }

    private void userStateNotify(Room room, int type, Member target, Member operator) {
        room.gbPersonalStateSeq++;
        List<Object> changed = new ArrayList<>();
        changed.add(memberJson(room, target));
        broadcast(room, 6002, Http.obj("type", type, "users", changed, "operator_uid", operator.uid,
                "operator_name", operator.nickName, "gb_personal_state_seq", room.gbPersonalStateSeq,
                "timestamp", System.currentTimeMillis()), operator.uid, null);
    }

    // ---- helpers ----

    private Room openRoom(JsonObject in) {
        Room room = rooms.get(Http.str(in, "room_id"));
        return room == null || room.closed ? null : room;
    }

    /** The open room of the request and, in member[0], the member named by the field (null if not in it). */
    private Room roomOfMember(JsonObject in, String field, Member[] member) {
        Room room = openRoom(in);
        if (room != null) {
            member[0] = room.members.get(Http.num(in, field, -1));
        }
        return room;
    }

    private Set<Long> onStageUids(Room room) {
        Set<Long> uids = new HashSet<>();
        for (Member m : room.members.values()) {
            if (m.onstageState == ON_STAGE) {
                uids.add(m.uid);
            }
        }
        return uids;
    }

    private int onStageCount(Room room) {
        return onStageUids(room).size();
    }

    private Map<String, Object> roomState(Room room, int type) {
        OrderedSong cur = room.current;
        Map<String, Object> state = Http.obj("room_id", room.roomId, "subject", room.subject,
                "cover_img", room.coverImg, "create_time", room.createTime, "creator_id", room.creatorId,
                "creator_name", room.creatorName, "cur_song_creator_id", cur == null ? 0 : cur.creator,
                "cur_song_id", cur == null ? (room.selectedSongId == null ? "" : room.selectedSongId) : cur.songId,
                "cur_song_status", cur == null ? 0 : cur.readyStatus,
                "on_stage_count", onStageCount(room), "online_count", room.members.size(),
                "origin_play", room.originPlay, "type", type);
        if (cur != null) {
            state.put("extra_info", Http.obj("create_time", cur.createTime, "creator", cur.creator,
                    "creator_nick_name", cur.creatorNickName, "order", cur.order, "song_id", cur.songId));
        }
        return state;
    }

    private static Map<String, Object> memberJson(Room room, Member m) {
        return Http.obj("uid", m.uid, "room_id", room.roomId, "nick_name", m.nickName, "avatar", m.avatar,
                "role", m.role, "login_timestamp", m.loginTimestamp, "mic", m.mic, "onstage_state", m.onstageState,
                "mic_index", m.micIndex);
    }

    private static Map<String, Object> songJson(OrderedSong s) {
        return Http.obj("song_id", s.songId, "unique_id", s.uniqueId, "creator", s.creator,
                "creator_nick_name", s.creatorNickName, "create_time", s.createTime, "order", s.order,
                "krc_token", s.krcToken, "share_token", s.shareToken, "ready_status", s.readyStatus);
    }
}
