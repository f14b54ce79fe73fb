/*
 * Read-only view of a user's profile, coin balances and VIP state; User stores values of this type
 * and UserInfo implements it.
 */
package com.example.base.base;

public interface IUser {

    /**
     * User.getUserId reads this and turns a null return into an empty string.
     */
    String customerId();

    String token();

    String nickName();

    String userAvatar();

    Integer userType();

    String openId();

    Integer currentGold(); // 当前的金币

    Integer totalPayGold(); // 当前金币充值总额

    Integer currentSilver(); // 当前的银币

    Integer totalPaySilver(); // 当前银币充值总额

    Integer appName(); // 应用名称

    String createTime(); // 注册时间

    Integer gender(); // 性别

    Integer vip(); // VIP 字段

    String vipExpiresTime();

    Integer vipTTL();
}
