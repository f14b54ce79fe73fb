/*
 * Envelope that holds a string code, a message and a typed payload.
 */
package com.example.module_music.repository.remote.entities;

public class APIResult<T> {
    public String code;
    public String msg;
    public T data;

    /**
     * Success means code equals "0". The code must not be null, because a null code throws
     * NullPointerException here.
     */
    public boolean isSuccessful() {
        return code.equals("0");
    }

    @Override
    public String toString() {
        // Prints code and msg under the labels errCode and errMsg.
        return "APIResult{" +
                "errCode='" + code + '\'' +
                ", errMsg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
