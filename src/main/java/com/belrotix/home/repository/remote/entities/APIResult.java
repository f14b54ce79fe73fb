/*
 * Generic reply envelope holding a code, a message and a payload; a reply counts as successful
 * when the code equals the string "0".
 */
package com.belrotix.home.repository.remote.entities;

public class APIResult<T> {

    public String code;

    public String msg;

    public T data;

    public boolean isSuccessful() {
        // The code must be non-null; a null code makes equals throw NullPointerException.
        if (code.equals("0")) {
            return true;
        }
        return false;
    }

    public APIResult() {
    }

    @Override
    public String toString() {
        return "APIResult{" +
                "errCode='" + code + '\'' +
                ", errMsg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
