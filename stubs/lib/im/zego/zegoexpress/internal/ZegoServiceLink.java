// Stand-in for the ZEGO Express SDK (not served): the link from the stand-in to the service that answers it.
// The real SDK talks to ZEGO's servers; here every answer (catalog requests, song requests, lyrics,
// resources, room messages, network probes) is an HTTP GET to the KTV stand-in server:
// http://ktv-test.example:8090/zego<path>?<query>.
package im.zego.zegoexpress.internal;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ZegoServiceLink {

    /** The stand-in's own error code for a call it could not carry out or its service could not answer (not a code of the real SDK). */
    public static final int STAND_IN_ERROR = 1017999;

    private static final String BASE_URL = "http://ktv-test.example:8090/zego";

    private static final HttpSource SOURCE = new HttpSource(BASE_URL);

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final ExecutorService WORKER = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "zego-stand-in");
        t.setDaemon(true);
        return t;
    });

    private ZegoServiceLink() {
    }

    /** Answers one request of the stand-in service with its body (JSON text). */
    public static String get(String path, Map<String, String> query) throws IOException {
        return SOURCE.get(path, query);
    }

    /** Runs work off the main thread, as the real SDK does its network work. */
    public static void async(Runnable work) {
        WORKER.execute(work);
    }

    /** Callbacks of the SDK arrive on the main thread. */
    public static void post(Runnable callback) {
        MAIN.post(callback);
    }

    public static void postDelayed(Runnable callback, long delayMillis) {
        MAIN.postDelayed(callback, delayMillis);
    }

    public static void cancel(Runnable callback) {
        MAIN.removeCallbacks(callback);
    }

    /** Runs now when called on the main thread, else posts it there. */
    public static void onMain(Runnable work) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            work.run();
        } else {
            MAIN.post(work);
        }
    }

    /** GET base + path + "?" + query; a status other than 200 is an IOException. */
    private static final class HttpSource {
        private final String mBaseUrl;

        HttpSource(String baseUrl) {
            mBaseUrl = baseUrl;
        }

        String get(String path, Map<String, String> query) throws IOException {
            StringBuilder url = new StringBuilder(mBaseUrl).append(path);
            if (query != null && !query.isEmpty()) {
                char sep = '?';
                for (Map.Entry<String, String> e : query.entrySet()) {
                    url.append(sep).append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
                    sep = '&';
                }
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url.toString()).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            try {
                int status = conn.getResponseCode();
                if (status != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + status + " for " + url);
                }
                try (InputStream in = conn.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                    return out.toString("UTF-8");
                }
            } finally {
                conn.disconnect();
            }
        }
    }
}
