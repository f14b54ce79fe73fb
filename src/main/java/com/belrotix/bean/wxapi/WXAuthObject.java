package com.belrotix.bean.wxapi;

/**
 * Answer of WeChat's /sns/oauth2/access_token.
 */
public final class WXAuthObject {
    public String access_token;
    public String openid;
}
