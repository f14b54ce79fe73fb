/*
 * Callback that receives an ErrorType category plus free-text details of a failure.
 */
package app.listener;

import app.error.ErrorType;

/**
 * 错误监听器
 */
public interface ErrorListener {
    void onError(ErrorType errorType, String errorInfo);
}
