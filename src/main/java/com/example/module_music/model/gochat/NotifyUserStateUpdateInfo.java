package com.example.module_music.model.gochat;

import g.j.c.t.b_2;

import java.util.ArrayList;

public class NotifyUserStateUpdateInfo
{
    // 最新的全局状态版本号
    @b_2("gb_personal_state_seq")
    public int globalPersonalStateSeq;
    // 操作人的名字
    @b_2("operator_name")
    public String operatorName;
    // 操作人的uid
    @b_2("operator_uid")
    public long operatorUid;
    // 操作的时间戳
    @b_2("timestamp")
    public long timestamp;
    // 操作类型
    @b_2("type")
    public int type;
    // 用户信息列表
    @b_2("users")
    public ArrayList<UserStateInfo> users;


    /**
     * Unlike UserUpdateInfo, these fields are private and are read through getters or toUserInfo.
     */
    public static class UserStateInfo
    {
        // 用户头像地址
        @b_2("avatar")
        private String avatar;
        @b_2("login_timestamp")
        private long loginTimestamp;
        // 麦克风状态，1：关闭麦克风  2：打开麦克风
        @b_2("mic")
        private int mic;
        @b_2("nick_name")
        private String nickName;
        // 主播上麦状态，1：下台  2：上台
        @b_2("onstage_state")
        private int onstageState;
        // 主播上麦时，时间戳
        @b_2("onstage_timestamp")
        private long onstageTimestamp;
        // 举手状态，1：取消举手  2：举手
        @b_2("raise_hand")
        private int raiseHand;
        @b_2("role")
        private int role;
        @b_2("room_id")
        private String roomID;
        @b_2("uid")
        private long uid;


        public String getNickName() {
            return this.nickName;
        }

        public int getRole() {
            return this.role;
        }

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
         * Only 2 counts as raised; 1 and an unset 0 both read as not raised.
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
         * mic and raiseHand pass through booleans, so 2 stays 2 and any other value, including 0,
         * is stored as 1.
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
