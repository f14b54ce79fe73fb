/*
 * Gson-mapped user list update: a list of per-user entries, an online count and a sequence string.
 * Each entry can classify its role and stage state and convert itself into the shared UserInfo
 * model.
 */
package com.example.module_music.model.notify;

import com.example.module_music.model.UserInfo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotifyUserListUpdateInfo {

    public static class UserUpdateInfo {

        @SerializedName(value = "uid")
        public long uid;
        @SerializedName(value = "room_id")
        public long roomId;
        @SerializedName(value = "nick_name")
        public String nickName;
        @SerializedName(value = "avatar")
        public String avatar;
        @SerializedName(value = "role")
        public int role;
        @SerializedName(value = "mic")
        public int mic;
        @SerializedName(value = "delta")
        public int delta;
        @SerializedName(value = "login_timestamp")
        public long loginTimeStamp;
        @SerializedName(value = "mic_index")
        public int micIndex;
        @SerializedName(value = "onstage_state")
        public int onstageState;

        /**
         * Role codes are 3 host, 1 audience and 2 stage guest, matching the role comment in
         * NotifyUserStateUpdateInfo; any other value makes all three checks false.
         */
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
         * True only for onstage_state 2; every other value, including the default 0, counts as not
         * on stage.
         */
        public boolean isOnstage() {
            return onstageState == 2;
        }

        /**
         * Copies from the argument, not from this entry. Mic code 2 becomes micOpen true and any
         * other code becomes false; roomId and delta are not copied.
         */
        public UserInfo toUserInfo(UserUpdateInfo userUpdateInfo) {
            return new UserInfo().setAvatar(userUpdateInfo.avatar).setMicOpen(userUpdateInfo.mic == 2)
                    .setLoginTimeStamp(userUpdateInfo.loginTimeStamp).setNickName(userUpdateInfo.nickName)
                    .setOnstageState(userUpdateInfo.onstageState).setUid(userUpdateInfo.uid).setRole(userUpdateInfo.role)
                    .setMicIndex(userUpdateInfo.micIndex);
        }
    }

    @SerializedName(value = "users")
    public ArrayList<UserUpdateInfo> users;

    @SerializedName(value = "online_num")
    public int onlineNum;

    /**
     * Sequence is kept as a String, unlike the int sequence in NotifyUserStateUpdateInfo.
     */
    @SerializedName(value = "seq")
    public String seq;
}
