/*
 * Reads and updates the RoomInfo held by the KTVRoomManager singleton. The update methods change
 * the current RoomInfo and pass it back through setRoomInfo, except removeSongInfo, which only
 * clears the field. The getters never throw on a missing room or song. Instead they return a
 * sentinel: null, -1 or -2, true or false depending on the method. Changes are logged under the
 * "commponent_file" tag.
 */
package com.example.module_music.ui.ktvroom;

import android.text.TextUtils;
import android.util.Log;

import com.example.module_music.model.RoomInfo;
import com.example.module_music.model.notify.NotifyOrderListUpdateInfo;

/**
 * 方便统一更新管理 roomInfo 的信息
 */
public class RoomInfoHelp {
    public static final String TAG = "RoomInfoHelp";

    /**
     * 更新房间信息
     */
    public static void updateRoomInfo(RoomInfo roomInfo) {
        // String concatenation turns a null roomInfo into the text "null", so logging never throws
        // here.
        String content = ("updateRoomInfo" + roomInfo);
        if (content != null) {
            Log.d("commponent_file", content);
        }
        KTVRoomManager.getInstance().setRoomInfo(roomInfo);
    }

    /**
     * 更新当前播放的歌曲信息 - 更新房间信息中当前播放的歌曲信息
     */
    public static void updateSongInfo(NotifyOrderListUpdateInfo.SongsDTO songInfo) {
        RoomInfo roomInfo = KTVRoomManager.getInstance().getRoomInfo();
        // Updates are dropped silently when no room is set or no song is given; they are not
        // queued for later.
        if (roomInfo == null) {
            return;
        }
        if (songInfo == null) {
            return;
        }
        String content = "updateSongInfo" + songInfo;
        if (content != null) {
            Log.d("commponent_file", content);
        }
        // The room's existing song object is reused when present, so these seven fields are
        // overwritten in place; a new object is made only when the room had none.
        RoomInfo.SongInfoDTO songInfoDTO = roomInfo.getSongInfo();
        if (songInfoDTO == null) {
            songInfoDTO = new RoomInfo.SongInfoDTO();
        }

        songInfoDTO.setSongId(songInfo.getSongId());
        songInfoDTO.setCreateTime(songInfo.getCreateTime());
        songInfoDTO.setCreator(songInfo.getCreator());
        songInfoDTO.setCreatorNickName(songInfo.getCreatorNickName());
        songInfoDTO.setShareToken(songInfo.getShareToken());
        songInfoDTO.setKrcToken(songInfo.getKrcToken());
        songInfoDTO.setUniqueId(songInfo.getUniqueId());
        roomInfo.setSongInfo(songInfoDTO);
        // The same object goes back through the setter, so KTVRoomManager is told of the change,
        // not just mutated.
        KTVRoomManager.getInstance().setRoomInfo(roomInfo);
    }

    /**
     * 移除正在播放的歌曲信息
     */
    public static void removeSongInfo() {
        Log.d("commponent_file", "removeSongInfo");
        RoomInfo roomInfo = KTVRoomManager.getInstance().getRoomInfo();
        if (roomInfo == null) {
            return;
        }
        // Only clears the field on the held object; unlike the update methods, it does not pass
        // the object back to setRoomInfo.
        roomInfo.setSongInfo(null);
    }

    /**
     * 更新唱歌模式
     */
    public static void updateOriginPlay(int originPlay) {
        String content = ("updateOriginPlay" + originPlay);
        if (content != null) {
            Log.d("commponent_file", content);
        }
        RoomInfo roomInfo = KTVRoomManager.getInstance().getRoomInfo();
        if (roomInfo == null) {
            return;
        }
        // The value is stored as given with no range check; isAccompany treats only 0 as
        // accompaniment.
        roomInfo.setOriginPlay(originPlay);
        KTVRoomManager.getInstance().setRoomInfo(roomInfo);
    }


    /**
     * Returns -1 when there is no room and -2 when there is no current song, so callers can tell
     * the two cases apart.
     */
    public static long getSongCreatorId() {
        RoomInfo roomInfo = KTVRoomManager.getInstance().getRoomInfo();
        if (roomInfo == null) {
            return -1;
        }
        if (roomInfo.getSongInfo() == null) {
            return -2;
        }
        return roomInfo.getSongInfo().getCreator();
    }

    public static String getSongId() {
        if (KTVRoomManager.getInstance().getRoomInfo() == null) {
            return null;
        }
        if (KTVRoomManager.getInstance().getRoomInfo().getSongInfo() == null) {
            return null;
        }
        // An empty string is turned into null, so callers need only one null check; the same
        // pattern is used by getToken and getUniqueId.
        if (TextUtils.isEmpty(KTVRoomManager.getInstance().getRoomInfo().getSongInfo().getSongId())) {
            return null;
        }
        return KTVRoomManager.getInstance().getRoomInfo().getSongInfo().getSongId();
    }


    public static String getToken() {
        if (KTVRoomManager.getInstance().getRoomInfo() == null) {
            return null;
        }
        if (KTVRoomManager.getInstance().getRoomInfo().getSongInfo() == null) {
            return null;
        }
        if (TextUtils.isEmpty(KTVRoomManager.getInstance().getRoomInfo().getSongInfo().getShareToken())) {
            return null;
        }
        return KTVRoomManager.getInstance().getRoomInfo().getSongInfo().getShareToken();
    }

    public static String getUniqueId() {
        if (KTVRoomManager.getInstance().getRoomInfo() == null) {
            return null;
        }
        if (KTVRoomManager.getInstance().getRoomInfo().getSongInfo() == null) {
            return null;
        }
        if (TextUtils.isEmpty(KTVRoomManager.getInstance().getRoomInfo().getSongInfo().getUniqueId())) {
            return null;
        }
        return KTVRoomManager.getInstance().getRoomInfo().getSongInfo().getUniqueId();
    }

    /**
     * 是否在唱伴奏
     */
    public static boolean isAccompany() {
        RoomInfo roomInfo = KTVRoomManager.getInstance().getRoomInfo();
        if (roomInfo == null) {
            // With no room, accompaniment is assumed. Otherwise originPlay 0 gives true and any
            // other value, for example 1 after updateOriginPlay(1), gives false.
            return true;
        }
        return roomInfo.getOriginPlay() == 0 ? true : false;
    }

    /**
     * Uses the same three checks as getSongId, so it is true exactly when getSongId would return a
     * non-null id.
     */
    public static boolean isSongInfoExist() {
        if (KTVRoomManager.getInstance().getRoomInfo() == null) {
            return false;
        }
        if (KTVRoomManager.getInstance().getRoomInfo().getSongInfo() == null) {
            return false;
        }
        if (TextUtils.isEmpty(KTVRoomManager.getInstance().getRoomInfo().getSongInfo().getSongId())) {
            return false;
        }
        return true;
    }
}
