/*
 * Holds a user-state change notice decoded by Gson. It carries the new global state sequence, who
 * made the change and when, an operation type, and the affected users. Each user entry is kept in
 * private fields and is mainly read by converting it to a UserInfo through toUserInfo.
 */
package com.example.module_music.model.gochat;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotifyUserStateUpdateInfo
{
    // 最新的全局状态版本号
    @SerializedName("gb_personal_state_seq")
    public int globalPersonalStateSeq;
    // 操作人的名字
    @SerializedName("operator_name")
    public String operatorName;
    // 操作人的uid
    @SerializedName("operator_uid")
    public long operatorUid;
    // 操作的时间戳
    @SerializedName("timestamp")
    public long timestamp;
    // 操作类型
    @SerializedName("type")
    public int type;
    // 用户信息列表
    @SerializedName("users")
    public ArrayList<UserStateInfo> users;


    public static class UserStateInfo
    {
        // 用户头像地址
        @SerializedName("avatar")
        private String avatar;
        /**
         * Stored unchanged and copied into UserInfo's login timestamp.
         */
        @SerializedName("login_timestamp")
        private long loginTimestamp;
        // 麦克风状态，1：关闭麦克风  2：打开麦克风
        @SerializedName("mic")
        private int mic;
        /**
         * May be null if the key is absent, and getNickName passes that through.
         */
        @SerializedName("nick_name")
        private String nickName;
        // 主播上麦状态，1：下台  2：上台
        @SerializedName("onstage_state")
        private int onstageState;
        // 主播上麦时，时间戳
        @SerializedName("onstage_timestamp")
        private long onstageTimestamp;
        // 举手状态，1：取消举手  2：举手
        @SerializedName("raise_hand")
        private int raiseHand;
        /**
         * Uses the same role codes as UserInfo: 1, 2 or 3 drive the predicates below.
         */
        @SerializedName("role")
        private int role;
        /**
         * This is the only user entry in these notices that carries its room into the converted
         * UserInfo.
         */
        @SerializedName("room_id")
        private String roomID;
        /**
         * This id is what UserInfo equality is based on after conversion.
         */
        @SerializedName("uid")
        private long uid;


        public String getNickName() {
            return this.nickName;
        }

        public int getRole() {
            return this.role;
        }

        /**
         * Returns the raw uid under a different accessor name, matching UserInfo.getUserID.
         */
        public long getUserID() {
            return this.uid;
        }

        public boolean isAudience()
        {
            return this.role == 1;
        }

        public boolean isHost()
        {
            return this.role == 3;
        }

        /**
         * True only for raise-hand code 2. A missing value (0) counts as not raised.
         */
        public boolean isRaisedHand()
        {
            return this.raiseHand == 2;
        }

        public boolean isStageGuest()
        {
            return this.role == 2;
        }

        /**
         * Copies every field into a new UserInfo through its chained setters. The mic and
         * raise-hand codes pass through booleans, so 2 stays 2 and any other value becomes 1. For
         * example, raiseHand 0 is stored as 1.
         */
        public UserInfo toUserInfo() {
            return (new UserInfo()).setRoomID(this.roomID)
                    .setUid(this.uid)
                    .setNickName(this.nickName)
                    .setAvatar(this.avatar)
                    .setRole(this.role)
                    .setLoginTimeStamp(this.loginTimestamp)
                    .setMicOpen(this.mic == 2)
                    .setRaiseHandStatus(this.raiseHand == 2)
                    .setOnstageState(this.onstageState)
                    .setOnstageTimestamp(this.onstageTimestamp);
        }
    }
}
