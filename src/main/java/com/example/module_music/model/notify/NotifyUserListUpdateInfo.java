package com.example.module_music.model.notify;

import com.example.module_music.model.UserInfo;

import g.j.c.t.b_2;

import java.util.ArrayList;

public class NotifyUserListUpdateInfo {

    public static class UserUpdateInfo {

        @b_2(value = "uid")
        public long uid;
        @b_2(value = "room_id")
        public long roomId;
        @b_2(value = "nick_name")
        public String nickName;
        @b_2(value = "avatar")
        public String avatar;
        @b_2(value = "role")
        public int role;
        @b_2(value = "mic")
        public int mic;
        @b_2(value = "delta")
        public int delta;
        @b_2(value = "login_timestamp")
        public long loginTimeStamp;
        @b_2(value = "mic_index")
        public int micIndex;
        @b_2(value = "onstage_state")
        public int onstageState;

        public boolean isHost() {
            return role == 3;
        }

        public boolean isAudience() {
            return role == 1;
        }

        public boolean isStageGuest() {
            return role == 2;
        }

        public boolean isOnstage() {
            return onstageState == 2;
        }

        public UserInfo toUserInfo(UserUpdateInfo userUpdateInfo) {
            return new UserInfo().setAvatar(userUpdateInfo.avatar).setMicOpen(userUpdateInfo.mic == 2)
                    .setLoginTimeStamp(userUpdateInfo.loginTimeStamp).setNickName(userUpdateInfo.nickName)
                    .setOnstageState(userUpdateInfo.onstageState).setUid(userUpdateInfo.uid).setRole(userUpdateInfo.role);
        }
    }

    @b_2(value = "users")
    public ArrayList<UserUpdateInfo> users;

    @b_2(value = "online_num")
    public int onlineNum;

    @b_2(value = "seq")
    public String seq;
}
