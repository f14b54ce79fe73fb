/*
 * Holds a user-list change notice decoded by Gson: an online count plus per-user entries. Each
 * entry can be turned into a UserInfo for the shared list model. Fields are public, so callers
 * read and write them directly.
 */
package com.example.module_music.model.gochat;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotifyUserListUpdateInfo
{
    // 在线人数统计数据
    @SerializedName("online_num")
    public int onlineNum;
    // 用户信息数据
    @SerializedName("users")
    public ArrayList<UserUpdateInfo> users;

    /**
     * One user's change record. Its role and stage predicates match codes exactly, so any unlisted
     * code, such as 0 from a missing key, makes every predicate false.
     */
    public static class UserUpdateInfo
    {
        // 用户头像
        @SerializedName("avatar")
        public String avatar;
        // 增减变化信息
        @SerializedName("delta")
        public int delta;
        // 用户登录时间戳
        @SerializedName("login_timestamp")
        public long loginTimeStamp;
        // 用户麦克风状态, 1:关闭麦克风 2:打开麦克风
        @SerializedName("mic")
        public int mic;
        // 用户昵称
        @SerializedName("nick_name")
        public String nickName;
        // GC用户主播上麦状态, 1:下台 2:上台
        @SerializedName("onstage_state")
        public int onstageState;
        // GC用户主播上麦时间
        @SerializedName("onstage_timestamp")
        public long onstageTimeStamp;
        // 用户角色, 1:听众 2:主播嘉宾 3:主持人
        @SerializedName("role")
        public int role;
        @SerializedName("room_id")
        public String roomId;
        // 增减用户网络状态
        @SerializedName("type")
        public int type;
        @SerializedName("uid")
        public long uid;


        public boolean isAudience()
        {
            return this.role == 1;
        }

        public boolean isHost()
        {
            return this.role == 3;
        }

        public boolean isOnstage()
        {
            // Only state 2 counts as on stage, so 1 and a missing 0 both give false.
            return this.onstageState == 2;
        }

        public boolean isStageGuest()
        {
            return this.role == 2;
        }

        /**
         * Builds the result from the argument's fields only and never reads this object, so
         * a.toUserInfo(b) copies b. The mic is reduced to a boolean: 2 stays 2, and any other
         * value, such as 0, becomes 1. The roomId, delta and type fields are not copied.
         * Raise-hand is never set, so the new UserInfo reports isRaisedHand false.
         */
        public UserInfo toUserInfo(UserUpdateInfo updateInfo) {
            return new UserInfo()
                    .setAvatar(updateInfo.avatar)
                    .setMicOpen(updateInfo.mic == 2)
                    .setLoginTimeStamp(updateInfo.loginTimeStamp)
                    .setNickName(updateInfo.nickName)
                    .setOnstageState(updateInfo.onstageState)
                    .setOnstageTimestamp(updateInfo.onstageTimeStamp)
                    .setUid(updateInfo.uid)
                    .setRole(updateInfo.role);
        }
    }
}
