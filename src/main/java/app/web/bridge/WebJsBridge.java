/*
 * Methods marked @JavascriptInterface are callable from page script in a WebView, which on Android
 * invokes them on a background thread rather than the main thread. The bridge keeps only a weak
 * reference to the hosting activity, so login and message dispatch silently do nothing once that
 * activity is gone. WeChat binding is forwarded as an EventBus post. The two getters snapshot the
 * current user and device into JSON strings, turning missing user fields into empty strings or
 * zeros.
 */
package app.web.bridge;

import android.app.Activity;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.example.base.base.App;
import com.example.base.base.IUser;
import com.example.base.base.User;
import com.example.base.common.OneKeyLoginHelper;
import com.example.base.utils.ActivityCollector;
import com.google.gson.Gson;
import com.belrotix.bean.api.JsJson;
import com.belrotix.task.repository.DoJsonKt;
import com.belrotix.web.ui.WebviewPromotionViewmodel;

import app.web.event.BindWx;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

// 这个类提供JS调用Java的方法
public final class WebJsBridge {

    /**
     * Weak so the bridge does not keep the activity reachable; every reader must handle get()
     * returning null, as gotoLogin and postNative do.
     */
    public WeakReference<Activity> activity;

    @JavascriptInterface
    public final void gotoLogin() {
        Activity activity = this.activity.get();
        if (activity != null) {
            OneKeyLoginHelper.startLogin(activity, "4", null);
        }
    }

    @JavascriptInterface
    public final void postNative(String json) {
        // A null message from script is dropped before any parsing.
        if (json == null) {
            return;
        }
        Activity activity = this.activity.get();
        if (activity == null) {
            return;
        }
        // An activity that still exists but is judged invalid by the collector is treated the same
        // as a collected one.
        if (ActivityCollector.isInvalidActivity(activity)) {
            return;
        }
        // Malformed JSON makes Gson throw JsonSyntaxException, which is not caught here and so
        // leaves the bridge call.
        JsJson j = new Gson().fromJson(json, JsJson.class);
        DoJsonKt.doIt(j, activity);
    }

    @JavascriptInterface
    public final void bindWx() {
        // Posting needs no activity reference, so this call is not affected by the activity being
        // gone.
        EventBus.getDefault().post(new BindWx());
    }

    @JavascriptInterface
    public final String getHeaderData() {
        // LinkedHashMap keeps insertion order, so the JSON keys appear in exactly the order they
        // are put below.
        Map<String, String> map = new LinkedHashMap<>();
        // Each user-derived entry reads the current user on its own; a null user or null field
        // becomes an empty string.
        IUser requestUser = User.INSTANCE.getCurrentUser().getValue();
        String requestId = requestUser != null ? requestUser.customerId() : null;
        map.put("request-id", requestId != null ? requestId : "");
        // device-id and phone-model share one format, brand and model joined by an underscore,
        // e.g. brand "Acme" and model "X1" give "Acme_X1".
        map.put("device-id", Build.BRAND + "_" + Build.MODEL);
        map.put("os-version", "1");
        map.put("phone-model", Build.BRAND + "_" + Build.MODEL);
        map.put("market", App.getChannel());
        map.put("app-version", App.getVersion());
        // app-version-code carries the same version string as app-version.
        map.put("app-version-code", App.getVersion());
        map.put("app-name", "1");
        map.put("sdk-version", Build.VERSION.RELEASE);
        IUser customerUser = User.INSTANCE.getCurrentUser().getValue();
        String customerId = customerUser != null ? customerUser.customerId() : null;
        map.put("customer-id", customerId != null ? customerId : "");
        IUser tokenUser = User.INSTANCE.getCurrentUser().getValue();
        String token = tokenUser != null ? tokenUser.token() : null;
        map.put("access-token", token != null ? token : "");
        // A logged-out user yields request-id, customer-id and access-token all as "".
        return new Gson().toJson(map);
    }

    @JavascriptInterface
    public final String getUserData() {
        Map<String, String> map = new LinkedHashMap<>();

        // Every value ends up a String: a null user or field gives "" for text fields and "0" for
        // numeric ones.
        IUser user = User.INSTANCE.getCurrentUser().getValue();
        String customerId = user != null ? user.customerId() : null;
        map.put("customerId", customerId != null ? customerId : "");

        user = User.INSTANCE.getCurrentUser().getValue();
        String nickName = user != null ? user.nickName() : null;
        map.put("nickName", nickName != null ? nickName : "");

        user = User.INSTANCE.getCurrentUser().getValue();
        Integer vip = user != null ? user.vip() : null;
        // String.valueOf on the boxed Integer formats it as text, e.g. vip 2 becomes "2".
        map.put("vip", String.valueOf(vip != null ? vip : 0));

        user = User.INSTANCE.getCurrentUser().getValue();
        String userAvatar = user != null ? user.userAvatar() : null;
        map.put("userAvatar", userAvatar != null ? userAvatar : "");

        user = User.INSTANCE.getCurrentUser().getValue();
        Integer currentGold = user != null ? user.currentGold() : null;
        map.put("currentGold", String.valueOf(currentGold != null ? currentGold : 0));

        user = User.INSTANCE.getCurrentUser().getValue();
        Integer totalPayGold = user != null ? user.totalPayGold() : null;
        map.put("totalPayGold", String.valueOf(totalPayGold != null ? totalPayGold : 0));

        user = User.INSTANCE.getCurrentUser().getValue();
        Integer currentSilver = user != null ? user.currentSilver() : null;
        map.put("currentSilver", String.valueOf(currentSilver != null ? currentSilver : 0));

        user = User.INSTANCE.getCurrentUser().getValue();
        Integer totalPaySilver = user != null ? user.totalPaySilver() : null;
        map.put("totalPaySilver", String.valueOf(totalPaySilver != null ? totalPaySilver : 0));

        user = User.INSTANCE.getCurrentUser().getValue();
        Integer gender = user != null ? user.gender() : null;
        map.put("gender", String.valueOf(gender != null ? gender : 0));

        user = User.INSTANCE.getCurrentUser().getValue();
        String vipExpiresTime = user != null ? user.vipExpiresTime() : null;
        map.put("vipExpiresTime", vipExpiresTime != null ? vipExpiresTime : "");

        return new Gson().toJson(map);
    }

    public WebJsBridge(AppCompatActivity act, WebView webView) {
        activity = new WeakReference<>(act);
        // Obtains (creating if needed) the activity-scoped promotion view model.
        new ViewModelProvider(act).get(WebviewPromotionViewmodel.class);
    }
}
