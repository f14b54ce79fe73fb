package com.belrotix.bean.wxapi;

/**
 * Answer of WeChat's /sns/userinfo; posted as is to the backend's bindWxInfo.
 */
public final class WXUserInfo {
    public String openid;
    public String nickname;
    public Integer sex;
    public String province;
    public String city;
    public String country;
    public String headimgurl;
    public String unionid;
}
