/*
 * Single-method listener that receives one result of type T.
 */
package com.example.base.base;

public interface Callback<T> {

    void onResponse(T result);
}
