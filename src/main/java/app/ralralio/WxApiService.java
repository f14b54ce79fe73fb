/*
 * Retrofit service for an OAuth account-binding flow. getAccessToken exchanges an authorization
 * code for an access token and openid, and getUserInfo fetches the profile for that pair.
 * bindWxInfo then posts the profile along with the app's user token. The callbacks run these calls
 * in that order, each reply feeding the next request.
 */
package app.ralralio;

import com.example.http.api.ResponseResult;
import com.belrotix.bean.wxapi.WXAuthObject;
import com.belrotix.bean.wxapi.WXUserInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WxApiService {
    @GET("/sns/oauth2/access_token")
    Call<WXAuthObject> getAccessToken(@Query("appid") String appId, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grantType);

    @GET("/sns/userinfo")
    Call<WXUserInfo> getUserInfo(@Query("access_token") String accessToken, @Query("openid") String openId, @Query("lang") String lang);

    @POST("/hlplay/user/bindWxInfo")
    Call<ResponseResult<String>> bindWxInfo(@Query("ut") String userToken, @Body WXUserInfo userInfo);
}
