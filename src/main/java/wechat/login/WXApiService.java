/*
 * Retrofit declarations for the WeChat OAuth endpoints. One exchanges an authorization code for an
 * access token; the other fetches user info using a token and open id.
 */
package wechat.login;

import com.belrotix.bean.wxapi.WXAuthObject;
import com.belrotix.bean.wxapi.WXUserInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 微信登录API
 *
 */

public interface WXApiService {

    @GET("/sns/oauth2/access_token")
    Call<WXAuthObject> getAccessToken(@Query("appid") String appId, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grantType);

    @GET("/sns/userinfo")
    Call<WXUserInfo> getUserInfo(@Query("access_token") String accessToken, @Query("openid") String openId,@Query("lang") String lang);

}
