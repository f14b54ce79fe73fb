/*
 * Gson-mapped user state change: a type code, the affected users, the operator, a sequence number
 * and a timestamp. The users list is parsed straight into UserInfo. The nested UserStateInfo is a
 * separate wire shape that converts itself into UserInfo through toUserInfo.
 */
package com.example.module_music.model.notify;

import com.example.module_music.model.UserInfo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotifyUserStateUpdateInfo {

    @SerializedName(value = "type")
    public int type;

    /**
     * Parsed directly as UserInfo objects, so this list never passes through
     * UserStateInfo.toUserInfo; it is null when the key is absent.
     */
    @SerializedName(value = "users")
    public ArrayList<UserInfo> users;

    @SerializedName(value = "operator_uid")
    public long operatorUid;

    @SerializedName(value = "operator_name")
    public String operatorName;

    /**
     * Integer sequence read from gb_personal_state_seq; this class does no ordering or duplicate
     * check on it.
     */
    @SerializedName(value = "gb_personal_state_seq")
    public int globalPersonalStateSeq;

    @SerializedName(value = "timestamp")
    public long timestamp;

    public static class UserStateInfo {
        @SerializedName(value = "uid")
        private long uid;

        @SerializedName(value = "room_id")
        private String roomID;

        @SerializedName(value = "nick_name")
        private String nickName;

        @SerializedName(value = "avatar")
        private String avatar;

        // 角色(1:普通观众;2:连麦观众;3:主持人(房间拥有者))
        @SerializedName(value = "role")
        private int role;

        @SerializedName(value = "mic_index")
        private int micIndex;

        @SerializedName(value = "login_timestamp")
        private long loginTimestamp;

        /**
         * 麦克风状态（1: 按下，关闭麦克风状态；2: 抬起，打开麦克风状态）
         */
        @SerializedName(value = "mic")
        private int mic;

        /**
         * 用户的上台连麦状态，枚举值。
         */
        @SerializedName(value = "onstage_state")
        private int onstageState;

        public String getNickName() {
            return nickName;
        }

        public int getRole() {
            return role;
        }

        /**
         * Returns the uid field; the getter's name differs from the JSON key.
         */
        public long getUserID() {
            return uid;
        }

        public boolean isHost() {
            return role == 3;
        }

        public boolean isAudience() {
            return role == 1;
        }


        public boolean isStageGuest() {
            return role == 2;
        }


        /**
         * Copies every wire field, room id included, into a new UserInfo. Only mic code 2 yields
         * micOpen true, so 1, 0 or any unknown code maps to closed.
         */
        public UserInfo toUserInfo() {
            return new UserInfo()
                    .setRoomID(roomID)
                    .setUid(uid)
                    .setNickName(nickName)
                    .setAvatar(avatar)
                    .setRole(role)
                    .setMicIndex(micIndex)
                    .setLoginTimeStamp(loginTimestamp)
                    .setMicOpen(mic == 2)
                    .setOnstageState(onstageState);
        }
    }
}
