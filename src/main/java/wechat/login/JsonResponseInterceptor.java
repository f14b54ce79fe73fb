/*
 * OkHttp interceptor that passes each request on as an unchanged copy and rebuilds the response
 * body from the text it reads. One shared instance is exposed as the static field.
 */
package wechat.login;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 把响应体按JSON解析后重新写回，解析失败时原样写回
 */
public final class JsonResponseInterceptor implements Interceptor {
    public static final JsonResponseInterceptor instance = new JsonResponseInterceptor();

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // The rebuilt request keeps the original's URL, headers and body.
        Request modifieRequest = builder.build();

        Response response = chain.proceed(modifieRequest);
        String originalResponse = "";
        try {
            // string() consumes the body, so both branches below must attach a new body built from
            // the text read here.
            originalResponse = response.body().string();
            JSONObject jsonObject = new JSONObject(originalResponse);
            response = response.newBuilder().body(ResponseBody.create(response.body().contentType(), jsonObject.toString())).build();
            return response;
        } catch (IOException e) {
            // Read failures are rethrown, so they reach OkHttp's caller unchanged.
            throw e;
        } catch (Exception e) {
            response = response.newBuilder().body(ResponseBody.create(response.body().contentType(), originalResponse)).build();
            return response;
        }
    }
}
