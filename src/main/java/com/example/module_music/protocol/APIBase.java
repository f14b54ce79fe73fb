/*
 * Sends JSON requests over two channels, the music SDK's extended request and a direct OkHttp
 * POST, and turns each reply into a result code, a message and a Gson-parsed data object. Both
 * paths share one Gson instance and one main-looper Handler, so every callback runs on the main
 * thread whatever thread produced the reply. Result codes are the server code on success, the SDK
 * error code when the SDK call fails, -1 when the manager is not initialized, -2 on HTTP transport
 * failure and -3 when the reply cannot be parsed. Request bodies are normally built with
 * builder().
 */
package com.example.module_music.protocol;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.example.module_music.rtc.ZGKTVCopyrightedMusicManager;
import com.example.module_music.rtc.callbacks.ISDKRequestCallback;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 提供网络请求和json拼接的辅助方法.
 */

public class APIBase {
    private static final String TAG = "APIBase";
    /**
     * Shared by both request paths and exposed through getGson; a Gson instance can be used from
     * several threads.
     */
    private static Gson mGson = new Gson();
    /**
     * Bound to the main looper; every callback in this class is posted here rather than run on the
     * network or SDK thread.
     */
    private static final Handler okHandler = new Handler(Looper.getMainLooper());

    public static class OkHttpInstance {
        /**
         * Marked volatile so the double-checked lock in getInstance cannot publish a half-built
         * instance to another thread.
         */
        private static volatile OkHttpInstance instance;
        private OkHttpClient mOkHttpClient;

        private OkHttpInstance() {
            mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();

        }

        /**
         * Creates the single client lazily on the first call, with a 15 s connect timeout and 20 s
         * write and read timeouts. Later calls return the same client, so connections and threads
         * are shared.
         */
        public static OkHttpClient getInstance() {
            if (instance == null) {
                synchronized (OkHttpInstance.class) {
                    if (instance == null) {
                        instance = new OkHttpInstance();
                    }
                }
            }

            return instance.mOkHttpClient;
        }

    }

    /**
     * Returns a fresh builder on each call; each builder holds its own JSONObject.
     */
    public static JsonBuilder builder() {
        return new JsonBuilder();
    }

    public static Gson getGson() {
        return mGson;
    }

    /**
     * 通过SDK通道发送请求
     *
     * @param api       请求路径
     * @param reqJson   请求参数json
     * @param respClass 返回data解析的类型
     * @param callback  结果回调（主线程）
     * @param <T>
     */
    public static <T> void postSDKRequest(final String api, final String reqJson, final Class<T> respClass, final IPostSDKRequestCallback<T> callback) {
        // Fails fast with -1 and an empty message when the SDK manager is not initialized. The
        // result is still posted, so the callback never runs inside this call.
        if (!ZGKTVCopyrightedMusicManager.getInstance().isInitialized()) {
            if (callback != null) {
                okHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(-1, "", null);
                    }
                });
            }
            return;
        }

        ZGKTVCopyrightedMusicManager.getInstance().sendExtendedRequest(api, reqJson, new ISDKRequestCallback() {
            @Override
            public void onResponse(int errorCode, String biz, String jsonResult) {
                Log.d(TAG, "--url--" + biz + "--reqJson---" + reqJson + "----result-" + jsonResult);
                Log.d(TAG, "--errorCode--" + errorCode + "--url---" + biz + "----result-" + jsonResult);

                // Only SDK error code 0 means a reply arrived; any other code is passed through
                // unchanged with an empty message and null data.
                if (errorCode == 0) {
                    try {
                        String requestId = "";
                        JSONObject jsonObject = new JSONObject(jsonResult);
                        // request_id, code and message are required: getString or getInt throws
                        // when one is missing, which lands in the outer catch and reports -3.
                        requestId = jsonObject.getString("request_id");
                        int retcode = jsonObject.getInt("code");
                        String retmsg = jsonObject.getString("message");
                        String dataJson = "";
                        // The data key is optional: a missing key, a null or a non-object value
                        // such as an array leaves dataJson empty, and Gson returns null for an
                        // empty string. Example: {"request_id":"r","code":0,"message":"ok"} yields
                        // onResponse(0, "ok", null).
                        try {
                            JSONObject data = jsonObject.getJSONObject("data");
                            dataJson = data.toString();
                        } catch (Exception ignored) {
                        }
                        Log.d(TAG, "--requestId--" + requestId + "--retcode---" + retcode + "----retmsg-" + retmsg);

                        if (callback != null) {
                            // Parsing runs on the SDK callback thread before posting, so a Gson
                            // failure here also takes the -3 path.
                            final T bean = getGson().fromJson(dataJson, respClass);
                            final int finalRetcode = retcode;
                            final String finalRetmsg = retmsg;
                            okHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onResponse(finalRetcode, finalRetmsg, bean);
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any parse failure, including malformed jsonResult, is reported as -3
                        // with an empty message and null data.
                        if (callback != null) {
                            okHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onResponse(-3, "", null);
                                }
                            });
                        }
                    }
                } else {
                    if (callback != null) {
                        final int finalErrorCode = errorCode;
                        okHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(finalErrorCode, "", null);
                            }
                        });
                    }
                }

            }
        });
    }

    /**
     * Posts json to a fixed test host joined with api, then reads a reply whose code and message
     * sit inside a "ret" object, unlike the flat envelope that postSDKRequest reads.
     */
    public static <T> void asyncPost(final String api, final String json, final Class<T> classType, final IAsyncPostCallback<T> callback) {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        final RequestBody body = RequestBody.Companion.create(json, mediaType);
        // 发起请求
        final Request request = new Request.Builder()
                .url("http://ktv-test.example:8090" + api)
                .post(body)
                .build();
        // enqueue runs the request on OkHttp's dispatcher threads; both callbacks below then move
        // the result to the main thread.
        Call call = OkHttpInstance.getInstance().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure: " + e.getMessage());
                // Transport failures such as timeouts or refused connections report -2 with an
                // empty message and null data.
                if (callback != null) {
                    okHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(-2, "", null);
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                String respJson = "";
                try {
                    // If reading the body fails, respJson stays empty and the JSONObject parse
                    // below throws, so the caller gets -3.
                    respJson = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.d(TAG, "onResponse: api: " + call.request().url().toString());
                Log.d(TAG, "onResponse: reqJson: " + json);
                Log.d(TAG, "onResponse: respJson: " + respJson);

                try {
                    JSONObject jsonObject = new JSONObject(respJson);
                    // The result code comes only from the body's ret object; an HTTP error status
                    // with a non-JSON body therefore ends in -3.
                    JSONObject ret = jsonObject.getJSONObject("ret");
                    final int retcode = ret.getInt("code");
                    final String retmsg = ret.getString("message");

                    String dataJson = "";
                    // Same optional-data rule as the SDK path: a missing or non-object data value
                    // gives a null bean together with the server's code.
                    try {
                        JSONObject data = jsonObject.getJSONObject("data");
                        dataJson = data.toString();
                    } catch (Exception ignored) {
                    }
                    if (callback != null) {
                        //解析，二次回调
                        final T bean = mGson.fromJson(dataJson, classType);
                        okHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(retcode, retmsg, bean);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        okHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(-3, "", null);
                            }
                        });
                    }
                }
            }
        });
    }
}
