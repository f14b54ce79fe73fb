/*
 * Serves as the shared entry point for home-screen network and cache work. The constructor builds
 * the three API services and the cache DAO once. loadHomePage fires three independent async
 * requests, and their results land in LiveData holders for observers. loginRegister registers the
 * device and stores the returned user, and only then calls loadHomePage. The account calls (bind,
 * cancel, logout, user info) each enqueue one request and leave the reply to their own callback
 * class. saveHomeConfig writes a config to the cache as JSON.
 */
package com.belrotix.home.repository;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.cache.CacheProvider;
import app.cache.dao.CacheDao;
import app.cache.entity.CacheEntry;
import app.net.RetrofitFactory;
import app.toast.ToastUtils;

import com.example.base.base.App;
import com.example.base.base.User;
import com.example.base.base.UserInfo;
import com.example.db.homepage.database.CacheDatabase;
import com.example.http.api.ResponseResult;
import com.google.gson.Gson;
import com.belrotix.bean.wxapi.WXBindUserInfo;
import com.belrotix.home.repository.remote.ConfigAPI;
import com.belrotix.home.repository.remote.HomeAPI;
import com.belrotix.home.repository.remote.LoginAPI;
import com.belrotix.home.repository.remote.WeatherAPI;
import com.belrotix.home.repository.remote.entities.BannerBean;
import com.belrotix.home.repository.remote.entities.BannerData;
import com.belrotix.home.repository.remote.entities.HomeConfig;
import com.belrotix.home.repository.remote.entities.HomeIconData;
import com.belrotix.home.repository.remote.entities.WeatherData;

import kotlin.jvm.functions.Function1;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HomeRepository {


    private final ConfigAPI configAPI;
    private final ConfigAPI weatherAPI;
    private final LoginAPI loginAPI;
    private final CacheDao dao;

    /**
     * This shared instance is created when the class loads, so the constructor's Retrofit and
     * database lookups run at that point. Companion.getHomeRepository returns this same object.
     * The public constructor can still make separate instances, each with its own LiveData
     * holders.
     */
    public static final HomeRepository homeRepository = new HomeRepository();

    private MutableLiveData<WeatherData> mWeatherData = new MutableLiveData<>();
    private MutableLiveData<List<HomeIconData>> mHomeIconData = new MutableLiveData<>();
    private MutableLiveData<List<BannerData>> mBannerData = new MutableLiveData<>();

    public HomeRepository() {
        // The config and login services share the HomeAPI host. The weather service uses
        // WeatherAPI's host with the ConfigAPI interface, and loadHomePage calls
        // getWeatherForecast through it.
        configAPI = RetrofitFactory.getInstance(new HomeAPI().host()).create(ConfigAPI.class);
        weatherAPI = RetrofitFactory.getInstance(new WeatherAPI().host()).create(ConfigAPI.class);
        loginAPI = RetrofitFactory.getInstance(new HomeAPI().host()).create(LoginAPI.class);
        // The database is taken from CacheProvider and cast to CacheDatabase. If another database
        // type is held there, this line throws ClassCastException during construction.
        dao = ((CacheDatabase) CacheProvider.database.getValue()).getCacheDao();
    }


    public final MutableLiveData<WeatherData> getMWeatherData() {
        return mWeatherData;
    }

    /**
     * Swapping a holder does not move its existing observers. They stay on the old object, and
     * later results go only to the new one.
     */
    public final void setMWeatherData(MutableLiveData<WeatherData> mWeatherData) {
        this.mWeatherData = mWeatherData;
    }

    public final MutableLiveData<List<HomeIconData>> getMHomeIconData() {
        return mHomeIconData;
    }

    public final void setMHomeIconData(MutableLiveData<List<HomeIconData>> mHomeIconData) {
        this.mHomeIconData = mHomeIconData;
    }

    public final MutableLiveData<List<BannerData>> getMBannerData() {
        return mBannerData;
    }

    public final void setMBannerData(MutableLiveData<List<BannerData>> mBannerData) {
        this.mBannerData = mBannerData;
    }


    /**
     * The three requests run at the same time with no ordering between them. Each one writes its
     * holder only when its reply is valid, and failures are dropped. After a failed load, a holder
     * keeps its previous value, or stays empty.
     */
    public final void loadHomePage() {

        configAPI.selectAppBannerList(new BannerBean("1")).enqueue(new Callback<ResponseResult<List<BannerData>>>() {
            @Override
            public void onFailure(Call<ResponseResult<List<BannerData>>> call, Throwable t) {
            }

            @Override
            public void onResponse(Call<ResponseResult<List<BannerData>>> call, Response<ResponseResult<List<BannerData>>> response) {
                ResponseResult<List<BannerData>> result = response.body();
                if (result != null && result.isSuccessful()) {
                    ResponseResult<List<BannerData>> body = response.body();
                    if (body != null) {
                        List<BannerData> data = body.getData();
                        if (data != null) {
                            // setValue must be called on the main thread. Retrofit's Android
                            // default delivers enqueue callbacks on the main thread.
                            HomeRepository.this.getMBannerData().setValue(data);
                        }
                    }

                }
            }
        });

        configAPI.getIconList().enqueue(new Callback<ResponseResult<List<HomeIconData>>>() {
            @Override
            public void onFailure(Call<ResponseResult<List<HomeIconData>>> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<ResponseResult<List<HomeIconData>>> call, Response<ResponseResult<List<HomeIconData>>> response) {
                ResponseResult<List<HomeIconData>> result = response.body();
                if (result != null && result.isSuccessful()) {
                    ResponseResult<List<HomeIconData>> body = response.body();
                    if (body != null) {
                        List<HomeIconData> data = body.getData();
                        if (data != null) {
                            HomeRepository.this.getMHomeIconData().setValue(data);
                        }
                    }

                }

            }
        });

        // The weather reply is a plain WeatherData rather than a ResponseResult wrapper, so the
        // only check is for a null body.
        weatherAPI.getWeatherForecast().enqueue(new Callback<WeatherData>() {
            @Override
            public void onFailure(Call<WeatherData> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<WeatherData> call, Response<WeatherData> response) {
                WeatherData body = response.body();
                if (body != null) {
                    HomeRepository.this.getMWeatherData().setValue(body);
                }
            }
        });

    }


    public final void saveHomeConfig(String key, HomeConfig homeConfig) {
        // Serializes the config with a new Gson and stores it under key. The insert runs on the
        // caller's thread.
        dao.insert(new CacheEntry(key, new Gson().toJson(homeConfig), null, 4));
    }


    public final void loginRegister() {
        loginAPI.deviceRegister().enqueue(new Callback<ResponseResult<UserInfo>>() {
            @Override
            public void onFailure(Call<ResponseResult<UserInfo>> call, Throwable t) {
                String message = t.getMessage();
                // The null check keeps a null message away from Log.d, which rejects null.
                if (message != null) {
                    Log.d("commponent_file", message);
                }
                ToastUtils.showLeftToast(App.getContext(), "登录失败,请重新登录");
            }

            @Override
            public void onResponse(Call<ResponseResult<UserInfo>> call, Response<ResponseResult<UserInfo>> response) {
                ResponseResult<UserInfo> result = response.body();
                if (result != null && result.isSuccessful()) {
                    ResponseResult<UserInfo> body = response.body();
                    if (body != null) {
                        UserInfo data = body.getData();
                        if (data != null) {
                            User.INSTANCE.inject(data);
                            // Home data is requested only after the registered user is stored. A
                            // failed or empty registration never triggers loadHomePage.
                            HomeRepository.this.loadHomePage();
                        }
                    }
                }
            }
        });

    }


    /**
     * 微信登录成功后,回调信息绑定获取身份唯一标识
     * **/
    public final void bindWxInfo(WXBindUserInfo info, final Function1<? super Boolean, Void> callback) {
        // Hands the callback to BindWxInfoCallback, which calls it with true or false depending on
        // the reply.
        loginAPI.bindWeChat(info).enqueue(new BindWxInfoCallback(callback));
    }


    /**
     * 注销账号
     * **/
    public final void cancellationUser() {
        loginAPI.cancellationUser().enqueue(new CancellationUserCallback());

    }

    /**
     * 注销登录
     * **/
    public final void logoutUser() {

        loginAPI.logoutUser().enqueue(new LogoutUserCallback());
    }


    /**
     * 获取用户详细信息
     * **/
    public final void getUserInfo() {
        loginAPI.getUserInfo().enqueue(new GetUserInfoCallback());
    }

    /**
     * Holds the static accessor. Its private constructor makes this the only Companion instance.
     */
    public static final HomeRepository.Companion Companion = new HomeRepository.Companion();

    public static final class Companion {

        public final HomeRepository getHomeRepository() {
            return HomeRepository.homeRepository;
        }

        private Companion() {
        }

    }
}
