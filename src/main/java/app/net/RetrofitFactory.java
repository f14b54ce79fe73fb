package app.net;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instances of the app, one per base URL, on one OkHttp client that carries
 * the interceptors added before init. Callbacks are delivered on the main thread.
 */
public final class RetrofitFactory {
    public static final RetrofitFactory INSTANCE = new RetrofitFactory();

    /**
     * Always null; callers should go through INSTANCE.
     */
    public static final RetrofitFactory EMPTY = null;

    /** Added to the client built by init, in this order. */
    public static final List<Interceptor> interceptors = new ArrayList<>();

    private static final Map<String, Retrofit> retrofits = new HashMap<>();
    private static OkHttpClient client;

    private RetrofitFactory() {
    }

    /**
     * Builds the shared client (or takes the given one) and the Retrofit of the default host.
     * Instances built before are dropped, so later create calls use the new client.
     */
    public static synchronized void init(String host, OkHttpClient okHttpClient) {
        client = okHttpClient != null ? okHttpClient : buildClient();
        retrofits.clear();
        create(host);
    }

    /**
     * The Retrofit for the given base URL, built on first use.
     */
    public static synchronized Retrofit create(String host) {
        Retrofit retrofit = retrofits.get(host);
        if (retrofit == null) {
            if (client == null) {
                client = buildClient();
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new MainThreadExecutor())
                    .build();
            retrofits.put(host, retrofit);
        }
        return retrofit;
    }

    /** Same as create. */
    public static Retrofit getInstance(String host) {
        return create(host);
    }

    /** Same as create. */
    public static Retrofit retrofit(String host) {
        return create(host);
    }

    private static OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        return builder.build();
    }

    /** Posts callbacks to the main looper, as Retrofit does on a device. */
    private static final class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }
}
