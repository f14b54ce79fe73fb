package com.belrotix.bean.api;

/**
 * Message an H5 page posts through the JS bridge: {"action": "jump", "url": ...} or
 * {"action": "task", "taskVo": {...}}.
 */
public final class JsJson {
    private String action;
    private String url;
    private TaskVO taskVo;

    public final String getAction() {
        return action;
    }

    public final String getUrl() {
        return url;
    }

    public final TaskVO getTaskVo() {
        return taskVo;
    }
}
