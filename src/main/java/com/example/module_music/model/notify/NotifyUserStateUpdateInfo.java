package com.example.module_music.model.notify;

import com.example.module_music.model.UserInfo;

import g.j.c.t.b_2;

import java.util.ArrayList;

public class NotifyUserStateUpdateInfo {

    @b_2(value = "type")
    public int type;

    @b_2(value = "users")
    public ArrayList<UserInfo> users;

    @b_2(value = "operator_uid")
    public long operatorUid;

    @b_2(value = "operator_name")
    public String operatorName;

    @b_2(value = "gb_personal_state_seq")
    public int globalPersonalStateSeq;

    @b_2(value = "timestamp")
    public long timestamp;

    public static class UserStateInfo {
        @b_2(value = "uid")
        private long uid;

        @b_2(value = "room_id")
        private String roomID;

        @b_2(value = "nick_name")
        private String nickName;

        @b_2(value = "avatar")
        private String avatar;

        // 角色(1:普通观众;2:连麦观众;3:主持人(房间拥有者))
        @b_2(value = "role")
        private int role;

        @b_2(value = "mic_index")
        private int micIndex;

        @b_2(value = "login_timestamp")
        private long loginTimestamp;

        /**
         * 麦克风状态（1: 按下，关闭麦克风状态；2: 抬起，打开麦克风状态）
         */
        @b_2(value = "mic")
        private int mic;

        /**
         * 用户的上台连麦状态，枚举值。
         */
        @b_2(value = "onstage_state")
        private int onstageState;

        public String getNickName() {
            return nickName;
        }

        public int getRole() {
            return role;
        }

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
