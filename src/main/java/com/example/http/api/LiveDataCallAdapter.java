/*
 * Adapts a Retrofit call into LiveData that holds a single `ResponseResult`. The request is only
 * enqueued once an observer first makes the LiveData active. A transport failure becomes a failure
 * result built from the exception message; any HTTP response is passed whole to
 * `ResponseResult.onResponse`. Either result is posted as the LiveData value.
 */
package com.example.http.api;

import androidx.lifecycle.LiveData;

import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<ResponseResult<R>>> {
    /**
     * The body type Retrofit reports through `responseType()` when choosing a converter for the
     * response.
     */
    private Type responseType;

    public LiveDataCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public LiveData<ResponseResult<R>> adapt(Call<R> call) {
        return new LiveData<ResponseResult<R>>() {
            // Per-LiveData flag, so observers going inactive and active again never enqueue the
            // same call twice.
            public AtomicBoolean started = new AtomicBoolean(false);

            @Override
            public void onActive() {
                super.onActive();
                // Enqueue the call only on the first activation
                if (started.compareAndSet(false, true)) {
                    call.enqueue(new Callback<R>() {
                        @Override
                        public void onFailure(Call<R> enqueuedCall, Throwable e) {
                            // Only the exception message is kept, which may be null for exceptions
                            // created without one.
                            ResponseResult result = ResponseResult.onFailure(e.getMessage());
                            // `postValue` can be called from any thread and hands the value to
                            // observers on the main thread.
                            postValue(result);
                        }

                        @Override
                        public void onResponse(Call<R> enqueuedCall, Response<R> response) {
                            // The whole response, including non-2xx status codes, goes to
                            // `ResponseResult.onResponse` to classify.
                            ResponseResult result = ResponseResult.onResponse(response);
                            postValue(result);
                        }
                    });
                }
            }
        };
    }

    @Override
    public Type responseType() {
        return responseType;
    }
}
