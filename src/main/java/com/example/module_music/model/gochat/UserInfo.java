/*
 * Central user model shared by the list, state and raise-hand payloads. Gson fills it from JSON,
 * and the notice classes build it through chained setters that each return this. Identity depends
 * only on uid, so collections treat two objects with the same uid as one user. The update method
 * refreshes an existing object in place from a newer copy.
 */
package com.example.module_music.model.gochat;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class UserInfo
{
    @SerializedName("avatar")
    private String avatar;

    @SerializedName("login_timestamp")
    private long loginTimeStamp;

    // 麦克风状态，1：关闭麦克风  2：打开麦克风
    @SerializedName("mic")
    private int mic;

    @SerializedName("nick_name")
    private String nickName;
    // 主播上麦状态，1：下台  2：上台
    @SerializedName("onstage_state")
    private int onstageState;
    // 用户角色, 1:听众 2:主播嘉宾 3:主持人
    @SerializedName("role")
    private int role;

    @SerializedName("room_id")
    private String roomId;
    // 举手状态，1：取消举手  2：举手
    @SerializedName("raise_hand")
    private int raiseHand;
    // 主播上麦时，时间戳
    @SerializedName("onstage_timestamp")
    private long onstageTimestamp;

    @SerializedName("uid")
    private long uid;


    /**
     * Compares uid only, so two objects with uid 7 but different nicknames are equal. The getClass
     * check makes instances of different classes unequal even with the same uid.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserInfo userInfo = (UserInfo) o;
        return uid == userInfo.uid;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public long getLoginTimeStamp() {
        return this.loginTimeStamp;
    }

    public String getNickName() {
        return this.nickName;
    }

    public int getOnstageState() {
        return this.onstageState;
    }

    public long getOnstageTimestamp() {
        return this.onstageTimestamp;
    }

    public int getRole() {
        return this.role;
    }

    public long getUserID() {
        return this.uid;
    }

    /**
     * Hashes the uid alone, consistent with equals, so changing uid on an object already in a
     * HashSet would strand it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(uid);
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
     * True only for code 2. Code 1 and an unset 0 both read as closed.
     */
    public boolean isMicOpen()
    {
        return this.mic == 2;
    }

    public boolean isOnstage()
    {
        return this.onstageState == 2;
    }

    public boolean isRaisedHand()
    {
        return this.raiseHand == 2;
    }

    public boolean isStageGuest() {
        return this.role == 2;
    }

    public UserInfo setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    public UserInfo setLoginTimeStamp(long loginTimeStamp) {
        this.loginTimeStamp = loginTimeStamp;
        return this;
    }

    /**
     * Stores 2 for true and 1 for false, never leaving the unset value 0.
     */
    public UserInfo setMicOpen(boolean isMicOpen)
    {
        this.mic = isMicOpen ? 2 : 1;
        return this;
    }

    public UserInfo setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public UserInfo setOnstageState(int onstageState)
    {
        this.onstageState = onstageState;
        return this;
    }

    public UserInfo setOnstageTimestamp(long onstageTimestamp)
    {
        this.onstageTimestamp = onstageTimestamp;
        return this;
    }

    /**
     * Uses the same two codes as the mic: true stores 2 and false stores 1.
     */
    public UserInfo setRaiseHandStatus(boolean isRaisedHand)
    {
        this.raiseHand = isRaisedHand ? 2 : 1;
        return this;
    }

    public UserInfo setRole(int role) {
        this.role = role;
        return this;
    }

    public UserInfo setRoomID(String roomID) {
        this.roomId = roomID;
        return this;
    }

    public UserInfo setUid(long uid) {
        this.uid = uid;
        return this;
    }

    /**
     * Overwrites every field except uid and roomId, so equality and hash code stay the same and
     * the object keeps its place in sets and maps. A null argument throws NullPointerException.
     */
    public void update(UserInfo newInfo)
    {
        this.nickName = newInfo.nickName;
        this.avatar = newInfo.avatar;
        this.role = newInfo.role;
        this.loginTimeStamp = newInfo.loginTimeStamp;
        this.mic = newInfo.mic;
        this.raiseHand = newInfo.raiseHand;
        this.onstageState = newInfo.onstageState;
        this.onstageTimestamp = newInfo.onstageTimestamp;
    }
}
