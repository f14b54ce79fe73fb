package com.belrotix.bean.wxapi;

/**
 * Body of the backend's WeChat bind (LoginAPI.bindWeChat): the WeChat identity and profile to
 * attach to the current user.
 */
public final class WXBindUserInfo {
    private final String openId;
    private final String unionId;
    private final String nickName;
    private final String userAvatar;

    public WXBindUserInfo(String openId, String unionId, String nickName, String userAvatar) {
        this.openId = openId;
        this.unionId = unionId;
        this.nickName = nickName;
        this.userAvatar = userAvatar;
    }
}
