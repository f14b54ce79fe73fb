/*
 * Exposes native methods to page script through WebView's JavaScript interface. postNative hands a
 * JSON command to the app's command handler, and gotoLogin starts the login flow. getHeaderData
 * and getUserData return request headers and profile fields as JSON strings. They read the shared
 * User singleton at call time and turn missing fields into empty strings or zeros. WebView calls
 * these methods on its own background thread, not the UI thread.
 */
package app.web.bridge;

import android.app.Activity;
import android.os.Build;
import android.webkit.JavascriptInterface;

import com.example.base.base.App;
import com.example.base.base.IUser;
import com.example.base.base.User;
import com.example.base.common.OneKeyLoginHelper;
import com.example.base.utils.ActivityCollector;
import com.google.gson.Gson;
import com.belrotix.bean.api.JsJson;
import com.belrotix.task.repository.DoJsonKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class JsBridge {
    public static final JsBridgeCompanion Companion = new JsBridgeCompanion(null);
    /**
     * The page's host activity; the constructor rejects null, and postNative and every log call
     * use it.
     */
    public final Activity activity;

    static {
        new ArrayList<>();
    }

    public static final class JsBridgeCompanion {
        public JsBridgeCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public JsBridge(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @JavascriptInterface
    public final void postNative(String str) {
        // A null message from the page is ignored silently.
        if (str != null) {
            Activity activity = this.activity;
            if (activity != null) {
                // Messages that arrive once the activity is no longer valid are dropped before any
                // parsing.
                if (ActivityCollector.isInvalidActivity(activity)) {
                    return;
                }
                // Malformed JSON makes fromJson throw. Empty input makes it return null, which
                // then fails the not-null check below; either way the exception is thrown back
                // into the bridge call.
                Object parsed = new Gson().fromJson(str, JsJson.class);
                // Primitives.wrap leaves a non-primitive class unchanged, so this is a checked
                // cast to JsJson.
                JsJson jsJson = com.google.gson.internal.Primitives.wrap(JsJson.class).cast(parsed);
                Intrinsics.checkNotNullExpressionValue(jsJson, "j");
                DoJsonKt.doIt(jsJson, activity);
                // Logging happens only after doIt returns, so a command that throws is never
                // logged.
                DebugLogger.debugLog(this.activity, Intrinsics.stringPlus("postNative --- ", str));
            }
        }
    }

    @JavascriptInterface
    public final String getHeaderData() {
        // LinkedHashMap keeps insertion order, so the JSON keys come out in the order they are put
        // here.
        Map linkedHashMap = new LinkedHashMap();
        User user = User.INSTANCE;
        IUser value = user.getCurrentUser().getValue();
        String str = "";
        String str2;
        if (value == null || (str2 = value.customerId()) == null) {
            str2 = "";
        }
        // Both request-id and customer-id carry the customer id, or "" when no user is signed in.
        linkedHashMap.put("request-id", str2);
        // device-id and phone-model are the same brand_model string, e.g. brand B and model M give
        // B_M.
        linkedHashMap.put("device-id", ((Object) Build.BRAND) + "_" + ((Object) Build.MODEL));
        linkedHashMap.put("os-version", "1");
        linkedHashMap.put("phone-model", ((Object) Build.BRAND) + "_" + ((Object) Build.MODEL));
        String channel = App.getChannel();
        Intrinsics.checkNotNullExpressionValue(channel, "getChannel()");
        linkedHashMap.put("market", channel);
        String version = App.getVersion();
        Intrinsics.checkNotNullExpressionValue(version, "getVersion()");
        // app-version and app-version-code both carry the same App.getVersion() value.
        linkedHashMap.put("app-version", version);
        String version2 = App.getVersion();
        Intrinsics.checkNotNullExpressionValue(version2, "getVersion()");
        linkedHashMap.put("app-version-code", version2);
        linkedHashMap.put("app-name", "1");
        String str3 = Build.VERSION.RELEASE;
        Intrinsics.checkNotNullExpressionValue(str3, "RELEASE");
        linkedHashMap.put("sdk-version", str3);
        IUser value1 = user.getCurrentUser().getValue();
        String str4;
        if (value1 == null || (str4 = value1.customerId()) == null) {
            str4 = "";
        }
        linkedHashMap.put("customer-id", str4);
        IUser value2 = user.getCurrentUser().getValue();
        if (value2 != null) {
            String token = value2.token();
            if (token != null) {
                str = token;
            }
        }
        // An absent user or token yields an empty access-token value rather than omitting the key.
        linkedHashMap.put("access-token", str);
        // keep the access token out of the log
        Map logMap = new LinkedHashMap(linkedHashMap);
        logMap.remove("access-token");
        DebugLogger.debugLog(this.activity, Intrinsics.stringPlus("getHeaderData --- ", new Gson().toJson(logMap)));
        String h2 = new Gson().toJson(linkedHashMap);
        Intrinsics.checkNotNullExpressionValue(h2, "Gson().toJson(map)");
        return h2;
    }

    @JavascriptInterface
    public final String getUserData() {
        // Every field re-reads the current user, and missing values become "" for text or "0" for
        // numbers.
        Map linkedHashMap = new LinkedHashMap();
        User user = User.INSTANCE;
        IUser value = user.getCurrentUser().getValue();
        String str = "";
        String str2;
        if (value == null || (str2 = value.customerId()) == null) {
            str2 = "";
        }
        linkedHashMap.put("customerId", str2);
        IUser value1 = user.getCurrentUser().getValue();
        String str3;
        if (value1 == null || (str3 = value1.nickName()) == null) {
            str3 = "";
        }
        linkedHashMap.put("nickName", str3);
        IUser value2 = user.getCurrentUser().getValue();
        int i2 = 0;
        int vip;
        Integer integer;
        if (value2 != null && (integer = value2.vip()) != null) {
            vip = integer;
        } else {
            vip = 0;
        }
        // Numbers are sent as strings, e.g. vip 3 becomes "3", so every value in this JSON is a
        // string.
        linkedHashMap.put("vip", String.valueOf(vip));
        IUser value3 = user.getCurrentUser().getValue();
        String str4;
        if (value3 == null || (str4 = value3.userAvatar()) == null) {
            str4 = "";
        }
        linkedHashMap.put("userAvatar", str4);
        IUser value4 = user.getCurrentUser().getValue();
        int currentGold;
        Integer integer1;
        if (value4 != null && (integer1 = value4.currentGold()) != null) {
            currentGold = integer1;
        } else {
            currentGold = 0;
        }
        linkedHashMap.put("currentGold", String.valueOf(currentGold));
        IUser value5 = user.getCurrentUser().getValue();
        int totalPayGold;
        Integer integer2;
        if (value5 != null && (integer2 = value5.totalPayGold()) != null) {
            totalPayGold = integer2;
        } else {
            totalPayGold = 0;
        }
        linkedHashMap.put("totalPayGold", String.valueOf(totalPayGold));
        IUser value6 = user.getCurrentUser().getValue();
        int currentSilver;
        Integer integer3;
        if (value6 != null && (integer3 = value6.currentSilver()) != null) {
            currentSilver = integer3;
        } else {
            currentSilver = 0;
        }
        linkedHashMap.put("currentSilver", String.valueOf(currentSilver));
        IUser value7 = user.getCurrentUser().getValue();
        int totalPaySilver;
        Integer integer4;
        if (value7 != null && (integer4 = value7.totalPaySilver()) != null) {
            totalPaySilver = integer4;
        } else {
            totalPaySilver = 0;
        }
        linkedHashMap.put("totalPaySilver", String.valueOf(totalPaySilver));
        IUser value8 = user.getCurrentUser().getValue();
        if (value8 != null) {
            Integer gender = value8.gender();
            if (gender != null) {
                i2 = gender;
            }
        }
        linkedHashMap.put("gender", String.valueOf(i2));
        IUser value9 = user.getCurrentUser().getValue();
        if (value9 != null) {
            String expiresTime = value9.vipExpiresTime();
            if (expiresTime != null) {
                str = expiresTime;
            }
        }
        linkedHashMap.put("vipExpiresTime", str);
        DebugLogger.debugLog(this.activity, Intrinsics.stringPlus("getHlData --- ", new Gson().toJson(linkedHashMap)));
        String h2 = new Gson().toJson(linkedHashMap);
        Intrinsics.checkNotNullExpressionValue(h2, "Gson().toJson(map)");
        return h2;
    }

    @JavascriptInterface
    public final void gotoLogin() {
        // Opens the login flow from the bridge's activity; nothing is returned to the page.
        OneKeyLoginHelper.startLogin(this.activity, "4", null);
    }
}
