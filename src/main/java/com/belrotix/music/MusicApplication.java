/*
 * Application entry that sets up shared services at startup, but only in the main process.
 * initApplication always sets up local storage and app channel info and pre-initializes
 * statistics. Networking, databases, routing, login helpers, upgrade, downloads, RTC, ads and an
 * initial login run only once the user agreement has been accepted. Many steps publish results
 * through static fields such as ClientHolder, ServiceHolder, UpgradeManager and ContextHolder, so
 * order matters; for example, UpgradeManager.application is set before the downloader setup reads
 * it. The class also forwards memory callbacks to Glide and task reports from SingleSongManager to
 * TaskRepository.
 */
package com.belrotix.music;

import android.app.Application;
import android.content.BroadcastReceiver;

import androidx.room.Room;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$app;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$home;
import com.alibaba.android.arouter.routes.ARouter$$Group$$music;
import com.alibaba.android.arouter.routes.ARouter$$Group$$setting;
import com.alibaba.android.arouter.routes.ARouter$$Group$$web;
import com.bumptech.glide.Glide;
import app.ad.api.AdListCallback;
import app.ad.api.AdServiceHolder;
import app.ad.model.Ad;
import com.example.base.base.App;
import com.example.base.base.User;
import com.example.base.common.OneKeyLoginHelper;
import com.example.base.common.RegisterWxHelper;
import com.example.base.common.URLHandlerHelper;
import com.example.base.config.AppConfig;
import com.example.base.statistics.TTCTAggregationStatistics;
import com.example.base.utils.ChannelInfo;
import com.example.base.utils.MMKVSpUtils;
import com.example.base.utils.ProcessUtils;
import com.example.base.utils.TTLog;
import com.example.commponent_file.download.DownloaderService;
import app.holder.ClientHolder;
import app.holder.ServiceHolder;
import com.example.db.search.database.SearchDataBase;
import com.example.db.song.database.SongDataBase;
import app.download.config.DownloadConstants;
import com.example.http.api.ResponseResult;
import com.example.module_music.listener.OnTaskListener;
import com.example.module_music.manager.SingleSongManager;
import com.example.module_music.model.LoginInfo;
import com.example.module_music.protocol.ILoginCallback;
import com.example.module_music.rtc.RTCSDKManager;
import com.example.module_music.ui.ktvroom.LoginInfoManager;
import app.net.ConfigHolder;
import app.net.RetrofitFactory;
import app.net.SignInterceptor;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.sdk.init.core.InitHelper;
import com.belrotix.common.ContextHolder;
import app.music.core.AppProvider;
import com.belrotix.core.callback.ActivityLifecycleHandler;
import app.login.callback.LoginUrlHandler;
import app.login.callback.WxRegisterCallback;
import com.belrotix.task.repository.TaskRepository;
import com.belrotix.upgrade.config.UpgradeConfig;
import com.belrotix.upgrade.manager.UpgradeManager;

import java.util.List;

import retrofit2.Callback;

public class MusicApplication extends Application implements DownloadConstants, OnTaskListener {
    public BroadcastReceiver broadcastReceiver;
    /**
     * Set in onCreate for every process, including processes that skip initApplication.
     */
    public static MusicApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Other processes get only the static instance; every holder that initApplication fills
        // stays unset there.
        if (ProcessUtils.isMainProcess(this)) {
            initApplication();
        }
    }

    public void initApplication() {
        //mmkv
        MMKVSpUtils.init(this);
        App.init(this, ChannelInfo.getChannelName(this));
        User.INSTANCE.output();
        //注册聚合统计后台
        TTCTAggregationStatistics.preInit(this,App.getChannel());
        DownloaderService.musicApplication = this;
        // Without an accepted agreement, nothing below runs in this call.
        if (AppConfig.hasAgreement()) {
            getApplicationContext();
            // The env is fixed here before ConfigHolder.config.host() is read for
            // RetrofitFactory.init.
            ConfigHolder.config.setEnv("dev");
            RetrofitFactory factory = RetrofitFactory.INSTANCE;
            SignInterceptor interceptor = SignInterceptor.INSTANCE;
            // The sign interceptor is registered before RetrofitFactory.init is called.
            RetrofitFactory.interceptors.add(interceptor);
            RetrofitFactory.init(ConfigHolder.config.host(), null);
            AppProvider provider = new AppProvider(this);
            TTCTAggregationStatistics.initStatistics(this,App.getChannel());
            registerActivityLifecycleCallbacks(new ActivityLifecycleHandler(provider));
            // allowMainThreadQueries lets the DAO run on the UI thread.
            // fallbackToDestructiveMigration drops and recreates the tables when the schema
            // version changes without a migration, so stored songs are lost on such an upgrade.
            SongDataBase dataBase = Room.databaseBuilder(this, SongDataBase.class,
                    "ttct_song_room").allowMainThreadQueries().fallbackToDestructiveMigration().build();
            ClientHolder.client = dataBase.songDao();
            // A second, separate database file holds search data.
            SearchDataBase searchDataBase = Room.databaseBuilder(this, SearchDataBase.class,
                    "room").allowMainThreadQueries().fallbackToDestructiveMigration().build();
            ServiceHolder.service = searchDataBase.getSearchDao();
            try {
                // Any Throwable from this SDK init is caught and ignored, so startup continues
                // either way.
                InitHelper.instance.init(getBaseContext(), null);
            } catch (Throwable e) {
            }
            // ARouter finds its generated route groups by scanning the APK's dex files; they are
            // added through its public API too, so the routes resolve where no dex file is scanned.
            try {
                LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
                LogisticsCenter.addRouteGroupDynamic("app", new ARouter$$Group$$app());
                LogisticsCenter.addRouteGroupDynamic("home", new ARouter$$Group$$home());
                LogisticsCenter.addRouteGroupDynamic("music", new ARouter$$Group$$music());
                LogisticsCenter.addRouteGroupDynamic("setting", new ARouter$$Group$$setting());
                LogisticsCenter.addRouteGroupDynamic("web", new ARouter$$Group$$web());
            } catch (ReflectiveOperationException e) {
                // A reflection failure here is rethrown unchecked, so it stops startup, unlike the
                // SDK init above.
                throw new IllegalStateException(e);
            }
            // ARouter is initialized only after the route groups have been registered.
            ARouter.init(this);
            //微信注册
            RegisterWxHelper.init(WxRegisterCallback.INSTANCE);
            // Both helpers share the same LoginUrlHandler singleton.
            OneKeyLoginHelper.init(LoginUrlHandler.INSTANCE);
            URLHandlerHelper.init(LoginUrlHandler.INSTANCE);
            // Registers this application as the task listener, so reports arrive in onReport.
            SingleSongManager.setOnTaskListener(this);
            UpgradeConfig upgradeConfig = new UpgradeConfig();
            // Upgrades are enabled and shown to the user (not silent), and the user is not forced
            // to install them.
            upgradeConfig.enabled = true;
            upgradeConfig.silent = false;
            upgradeConfig.forced = false;
            upgradeConfig.iconRes = R.mipmap.icon_weixin;
            // The UpgradeManager fields are set directly, and application must be set before it is
            // read a few lines below.
            UpgradeManager.initialized = true;
            UpgradeManager.application = this;
            UpgradeManager.config = upgradeConfig;
            ContextHolder.application = this;
            // file downloads use 30 s connect and read timeouts
            FileDownloadUrlConnection.Configuration configuration = new FileDownloadUrlConnection.Configuration();
            configuration.readTimeout(30000);
            configuration.connectTimeout(30000);
            FileDownloadUrlConnection.Creator creator = new FileDownloadUrlConnection.Creator(configuration);
            // Reads the value set just above, so this is this application.
            Application application = UpgradeManager.application;
            FileDownloader.setupOnApplicationOnCreate(application).connectionCreator(creator);
            RTCSDKManager.getInstance().init(this);
            TTLog.INSTANCE.setEnable(true);
            AdServiceHolder adServiceHolder = AdServiceHolder.instance;
            // The double cast fits AdListCallback to the generic Callback type; the request is
            // queued asynchronously and AdListCallback handles the result.
            AdServiceHolder.instance.adService.fetchAdList().enqueue((Callback<ResponseResult<List<Ad>>>) (Callback) new AdListCallback());
            // Logs in with empty user and password strings; only errCode 0 stores the returned
            // info, and any other code is ignored.
            LoginInfoManager.getInstance().loginUser("", "", new ILoginCallback<LoginInfo>() {
                @Override
                public void onLogin(int errCode, LoginInfo loginInfo) {
                    if (errCode == 0) {
                        LoginInfoManager.getInstance().setLoginInfo(loginInfo);
                    }
                }
            });
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ProcessUtils.isMainProcess(this);
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Lets Glide release its memory caches.
        Glide.get(this).onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // When the UI is hidden, Glide also clears its memory as on low memory; every level is
        // then passed on to Glide's own trim.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).onLowMemory();
        }
        Glide.get(this).onTrimMemory(level);
    }

    @Override
    public void onReport(int type, int id) {
        // Forwards each report to the task repository singleton.
        TaskRepository.Companion.getInstance().reportTask(id, type);
    }

}
