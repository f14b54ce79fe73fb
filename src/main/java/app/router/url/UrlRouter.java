package app.router.url;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Map;

/**
 * Opens a URL inside the app: http(s) pages in the web page screen, anything else as an ARouter
 * route ("/setting/about/", or "scheme://host/setting/about/?key=value", whose path is the route
 * and whose query values become extras).
 */
public final class UrlRouter {

    /** Route of WebActivity; it reads the page from the "url" extra. */
    public static final String WEB_PAGE_PATH = "/web/home/";

    private UrlRouter() {
    }

    public static boolean openUrl(Context context, String url) {
        return openUrl(context, url, null);
    }

    /**
     * Returns false when the URL is empty or no route matches it. extras are added as string
     * extras (a route's declared parameters as their declared types) and may be null.
     */
    public static boolean openUrl(Context context, String url, Map<String, String> extras) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            Postcard postcard;
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                postcard = ARouter.getInstance().build(WEB_PAGE_PATH).withString("url", url);
            } else {
                // Extras travel like the URL's own query: ARouter gives the route's declared
                // parameters their declared types (e.g. an int taskId)
                if (extras != null) {
                    Uri.Builder withExtras = uri.buildUpon();
                    for (Map.Entry<String, String> entry : extras.entrySet()) {
                        withExtras.appendQueryParameter(entry.getKey(), entry.getValue());
                    }
                    uri = withExtras.build();
                }
                postcard = ARouter.getInstance().build(uri);
            }
            if (extras != null) {
                for (Map.Entry<String, String> entry : extras.entrySet()) {
                    postcard.withString(entry.getKey(), entry.getValue());
                }
            }
            RouteResult result = new RouteResult();
            postcard.navigation(context, result);
            return result.found;
        } catch (RuntimeException e) {
            // ARouter rejects a URL without a route path ("/group/name")
            return false;
        }
    }

    /** Records whether ARouter found the route; it reports a miss before navigation returns. */
    private static final class RouteResult extends NavCallback {
        boolean found = true;

        @Override
        public void onLost(Postcard postcard) {
            found = false;
        }

        @Override
        public void onArrival(Postcard postcard) {
        }
    }
}
