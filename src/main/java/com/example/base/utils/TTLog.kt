/*
 * Splits JSON text into indented lines for logging, or returns the text whole.
 */
package com.example.base.utils

import org.json.JSONArray
import org.json.JSONObject

/**
 * Only the first character picks the parser, so text that does not start with { or [, or that
 * fails to parse, comes back as listOf(this).
 */
fun String.asJsonList(indent: Int = 4): List<String> {
    try {
        val json = when {
            startsWith("{") -> JSONObject(this).toString(indent)
            startsWith("[") -> JSONArray(this).toString(indent)
            else -> null
        }
        if (json != null) {
            val result = mutableListOf<String>()
            val lines = json.split(TTLog.LINE_SEPARATOR)
            lines.forEach { result.add(it) }
            return result
        }
    } catch (th: Exception) {
    }
    return listOf(this)
}
