package com.example.http.api;

import java.io.IOException;

import retrofit2.Response;

/**
 * Envelope of every backend answer: {"code": "200", "message": "...", "data": ...}. Both
 * Code.SUCCESS and Code.SUCCESS2 mean success.
 */
public class ResponseResult<T> {
    private String code;
    private String message;
    private T data;

    public final boolean isSuccessful() {
        return Code.SUCCESS.equals(code) || Code.SUCCESS2.equals(code);
    }

    public final String getMessage() {
        return message;
    }

    public final T getData() {
        return data;
    }

    /**
     * Wraps a plain HTTP answer: a 2xx body becomes the data of a success, anything else a server
     * error carrying the error body (or the status line) as its message.
     */
    public static <T> ResponseResult<T> onResponse(Response<T> response) {
        ResponseResult<T> result = new ResponseResult<>();
        if (response.isSuccessful()) {
            result.code = Code.SUCCESS;
            result.message = response.message();
            result.data = response.body();
        } else {
            result.code = Code.SERVER_ERROR;
            String message = null;
            try {
                message = response.errorBody() == null ? null : response.errorBody().string();
            } catch (IOException ignored) {
            }
            result.message = message == null || message.isEmpty() ? response.message() : message;
        }
        return result;
    }

    /** A request that got no answer (no connection, timeout, unreadable body). */
    public static <T> ResponseResult<T> onFailure(String message) {
        ResponseResult<T> result = new ResponseResult<>();
        result.code = Code.NETWORK_ERROR;
        result.message = message;
        return result;
    }
}
