/*
 * Plain data holder that implements IUser so a user profile decoded from JSON can be handed around
 * through the interface. Each field has a JavaBean getter and setter plus an IUser accessor. Both
 * kinds read the same field, so a setter's change shows through either path. The VIP value lives
 * in the field isVip and is exposed by both isVip() and vip(). Serializable lets the object be
 * written with Java serialization.
 */
package com.example.base.base;

import java.io.Serializable;

public final class UserInfo implements IUser, Serializable {

    /**
     * Read through customerId() by User.getUserId, which maps null to an empty string.
     */
    private String customerId;

    /**
     * Read through token() by User.getToken, which maps null to an empty string.
     */
    private String token;

    private String nickName;

    private String userAvatar;

    /**
     * Counts and codes are boxed Integers, so a JSON object without the key leaves null rather
     * than 0; unboxing such a value throws.
     */
    private Integer userType;

    private String openId;

    /**
     * Null when the source JSON lacks this key; callers must check before doing arithmetic.
     */
    private Integer currentGold; // 当前的金币

    private Integer totalPayGold; // 当前金币充值总额

    private Integer currentSilver; // 当前的银币

    private Integer totalPaySilver; // 当前银币充值总额

    private Integer appName; // 应用名称

    private String createTime; // 注册时间

    private Integer gender; // 性别

    /**
     * Gson matches JSON keys to field names by default, so this field is filled from a key named
     * isVip, not vip.
     */
    private Integer isVip; // VIP 字段

    private String vipExpiresTime;

    /**
     * Boxed like the other numeric fields, so it may be null.
     */
    private Integer vipTTL;

    /**
     * JavaBean accessors for app code; Gson reads and writes the fields directly by reflection,
     * not through these methods.
     */
    public final String getCustomerId() {
        return customerId;
    }

    public final void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public final String getToken() {
        return token;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final String getNickName() {
        return nickName;
    }

    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public final String getUserAvatar() {
        return userAvatar;
    }

    public final void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public final Integer getUserType() {
        return userType;
    }

    public final void setUserType(Integer userType) {
        this.userType = userType;
    }

    public final String getOpenId() {
        return openId;
    }

    public final void setOpenId(String openId) {
        this.openId = openId;
    }

    public final Integer getCurrentGold() {
        return currentGold;
    }

    public final void setCurrentGold(Integer currentGold) {
        this.currentGold = currentGold;
    }

    public final Integer getTotalPayGold() {
        return totalPayGold;
    }

    public final void setTotalPayGold(Integer totalPayGold) {
        this.totalPayGold = totalPayGold;
    }

    public final Integer getCurrentSilver() {
        return currentSilver;
    }

    public final void setCurrentSilver(Integer currentSilver) {
        this.currentSilver = currentSilver;
    }

    public final Integer getTotalPaySilver() {
        return totalPaySilver;
    }

    public final void setTotalPaySilver(Integer totalPaySilver) {
        this.totalPaySilver = totalPaySilver;
    }

    public final Integer getAppName() {
        return appName;
    }

    public final void setAppName(Integer appName) {
        this.appName = appName;
    }

    public final String getCreateTime() {
        return createTime;
    }

    public final void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public final Integer getGender() {
        return gender;
    }

    public final void setGender(Integer gender) {
        this.gender = gender;
    }

    /**
     * Returns an Integer, not a boolean, despite the is prefix; it gives the same value as vip().
     */
    public final Integer isVip() {
        return isVip;
    }

    /**
     * Writes isVip, the field that both isVip() and vip() return.
     */
    public final void setVip(Integer isVip) {
        this.isVip = isVip;
    }

    public final String getVipExpiresTime() {
        return vipExpiresTime;
    }

    public final void setVipExpiresTime(String vipExpiresTime) {
        this.vipExpiresTime = vipExpiresTime;
    }

    public final Integer getVipTTL() {
        return vipTTL;
    }

    public final void setVipTTL(Integer vipTTL) {
        this.vipTTL = vipTTL;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, token included.
        return "UserInfo(customerId=" + customerId + ", token=" + token + ", nickName=" + nickName + ", userAvatar=" + userAvatar + ", userType=" + userType + ", openId=" + openId + ", currentGold=" + currentGold + ", totalPayGold=" + totalPayGold + ", currentSilver=" + currentSilver + ", totalPaySilver=" + totalPaySilver + ", appName=" + appName + ", createTime=" + createTime + ", gender=" + gender + ", isVip=" + isVip + ", vipExpiresTime=" + vipExpiresTime + ", vipTTL=" + vipTTL + ')';
    }

    /**
     * The IUser accessors below return the same fields as the getters above, with no defaults for
     * null.
     */
    @Override
    public String customerId() {
        return customerId;
    }

    @Override
    public String token() {
        return token;
    }

    @Override
    public String nickName() {
        return nickName;
    }

    @Override
    public String userAvatar() {
        return userAvatar;
    }

    @Override
    public Integer userType() {
        return userType;
    }

    @Override
    public String openId() {
        return openId;
    }

    @Override
    public Integer currentGold() {
        return currentGold;
    }

    @Override
    public Integer totalPayGold() {
        return totalPayGold;
    }

    @Override
    public Integer currentSilver() {
        return currentSilver;
    }

    @Override
    public Integer totalPaySilver() {
        return totalPaySilver;
    }

    @Override
    public Integer appName() {
        return appName;
    }

    @Override
    public String createTime() {
        return createTime;
    }

    @Override
    public Integer gender() {
        return gender;
    }

    /**
     * Maps the interface name vip onto the isVip field.
     */
    @Override
    public Integer vip() {
        return isVip;
    }

    @Override
    public String vipExpiresTime() {
        return vipExpiresTime;
    }

    @Override
    public Integer vipTTL() {
        return vipTTL;
    }
}
