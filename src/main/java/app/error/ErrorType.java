/*
 * Error categories that ErrorListener.onError receives; exactly two values exist.
 */
package app.error;

/**
 * 错误类型
 */
public enum ErrorType {
    SourceError,
    Unknown
}
