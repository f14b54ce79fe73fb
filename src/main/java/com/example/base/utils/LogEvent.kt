/*
 * Holds one log record: its priority, tag, text and a stack trace element.
 */
package com.example.base.utils

data class LogEvent(
    val priority: TTLog.Priority,
    val tag: String,
    val content: String,
    val stackTraceElement: StackTraceElement
)
