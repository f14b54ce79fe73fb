/*
 * Models a room participant as Gson reads it: uid, room id, nick name, avatar, role, login time,
 * mic state, stage state and mic index. Role, mic and stage state are ints that the is-methods
 * compare with fixed values, and setMicOpen writes those same values back. Setters return this so
 * calls can chain. update copies every field except uid and roomId from another instance. Equality
 * and hash use uid alone, so two objects with the same uid match in sets and maps.
 */
package com.example.module_music.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class UserInfo {

    @SerializedName("uid")
    private long uid;
    @SerializedName("room_id")
    private String roomId;
    @SerializedName("nick_name")
    private String nickName;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("role")
    private int role;
    @SerializedName("login_timestamp")
    private long loginTimeStamp;
    @SerializedName("mic")
    private int mic; // 麦克风状态，1 麦克没开，2 麦克开启
    @SerializedName("onstage_state")
    private int onstageState;
    @SerializedName("mic_index")
    private int micIndex; // mic 的序号

    public UserInfo(){}

    /**
     * roomId and avatar stay null and the state ints stay 0, so isMicOpen and isOnstage are false
     * and none of the three role checks match until setters run.
     */
    public UserInfo(long userId, String userName, int role) {
        this.uid = userId;
        this.nickName = userName;
        this.role = role;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getLoginTimeStamp() {
        return loginTimeStamp;
    }

    public int getMic() {
        return mic;
    }

    public int getMicIndex() {
        return micIndex;
    }

    public String getNickName() {
        return nickName;
    }

    public int getOnstageState() {
        return onstageState;
    }

    public int getRole() {
        return role;
    }

    public long getUserID() {
        return uid;
    }

    /**
     * isAudience, isStageGuest and isHost test for role 1, 2 and 3; any other role, including the
     * default 0, makes all three false.
     */
    public boolean isAudience() {
        return this.role == 1;
    }

    public boolean isHost() {
        return this.role == 3;
    }

    public boolean isStageGuest() {
        return this.role == 2;
    }

    public boolean isMicOpen() {
        return this.mic == 2;
    }

    public boolean isOnstage() {
        return onstageState == 2;
    }

    public UserInfo setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    public UserInfo setLoginTimeStamp(long loginTimeStamp) {
        this.loginTimeStamp = loginTimeStamp;
        return this;
    }

    public UserInfo setMicIndex(int micIndex) {
        this.micIndex = micIndex;
        return this;
    }

    /**
     * Writes 2 for open and 1 for closed, the same values isMicOpen tests, so setMicOpen(true)
     * makes isMicOpen() true.
     */
    public UserInfo setMicOpen(boolean open) {
         if (open) {
             this.mic = 2;
         } else {
             this.mic = 1;
         }
        return this;
    }

    public UserInfo setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public UserInfo setOnstageState(int onstageState) {
        this.onstageState = onstageState;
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

    public UserInfo setUid(long userId) {
        this.uid = userId;
        return this;
    }

    /**
     * uid and roomId are left unchanged; a null argument throws NullPointerException on the first
     * field read.
     */
    public void update(UserInfo userInfo) {
        this.nickName = userInfo.nickName;
        this.avatar = userInfo.avatar;
        this.role = userInfo.role;
        this.loginTimeStamp = userInfo.loginTimeStamp;
        this.mic = userInfo.mic;
        this.onstageState = userInfo.onstageState;
        this.micIndex = userInfo.micIndex;
    }

    @Override
    public boolean equals(Object o) {
        // 对象相等,返回true
        if (this == o) {
            return true;
        }
        // 发现其中有个是null，或者类型不一样，返回false
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        UserInfo o1 = (UserInfo) o;

        // Only uid decides equality, so two objects with different nick names or roles but the
        // same uid are equal, which matches hashCode below.
        return uid == o1.uid;
    }

    @Override
    public int hashCode() {
        // Hashes uid alone to stay consistent with equals. Changing uid through setUid while the
        // object is in a HashSet, or is a HashMap key, makes it impossible to find there.
        return Objects.hash(uid);
    }
}
