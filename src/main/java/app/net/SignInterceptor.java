/*
 * OkHttp interceptor, one shared instance, that rebuilds each request with identity and device
 * headers taken from User, App and Build and passes it down the chain. When the response comes
 * back with 401, it posts a LoginExpiredEvent on the default EventBus. The response is still
 * returned unchanged to the caller.
 */
package app.net;

import android.os.Build;

import app.net.event.LoginExpiredEvent;

import com.example.base.base.App;
import com.example.base.base.User;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the app's request headers to every backend call (the same set JsBridge.getHeaderData hands
 * to the H5 pages) and posts LoginExpiredEvent when the backend answers 401 (token invalid).
 */
public final class SignInterceptor implements Interceptor {
    public static final SignInterceptor INSTANCE = new SignInterceptor();

    /** HTTP status of the backend's "token invalid" answer. */
    private static final int TOKEN_INVALID = 401;

    private SignInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The user id is sent twice, as request-id and as customer-id.
        String customerId = User.INSTANCE.getUserId();
        // For example, brand "Google" and model "Pixel 7" give "Google_Pixel 7", which is sent as
        // both device-id and phone-model.
        String device = Build.BRAND + "_" + Build.MODEL;
        // header() replaces any value of the same name already on the request. Values from App and
        // Build pass through orEmpty; the user id and token are added as returned.
        Request request = chain.request().newBuilder()
                .header("request-id", customerId)
                .header("device-id", device)
                .header("os-version", "1")
                .header("phone-model", device)
                .header("market", orEmpty(App.getChannel()))
                .header("app-version", orEmpty(App.getVersion()))
                .header("app-version-code", orEmpty(App.getVersion()))
                .header("app-name", "1")
                .header("sdk-version", orEmpty(Build.VERSION.RELEASE))
                .header("customer-id", customerId)
                .header("access-token", User.INSTANCE.getToken())
                .build();
        Response response = chain.proceed(request);
        if (response.code() == TOKEN_INVALID) {
            // Posted on the thread that runs the call; because the response is still returned, the
            // caller sees the 401 as well.
            EventBus.getDefault().post(new LoginExpiredEvent());
        }
        return response;
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
