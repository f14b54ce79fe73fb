package app.ad.api;

import com.example.http.api.ResponseResult;

import app.ad.model.Ad;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.POST;

/**
 * 广告数据接口
 */
public interface AdService {
    /**
     * 获取广告列表数据
     */
    @POST("/ttmusic-gateway/ttmusic-appconfig/appAd/selectAppAdList")
    Call<ResponseResult<List<Ad>>> fetchAdList();
}
