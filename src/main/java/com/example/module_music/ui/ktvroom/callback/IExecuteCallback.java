package com.example.module_music.ui.ktvroom.callback;

import com.example.module_music.base.Constants;

/**
 * Describe: 状态回调
 **/
public interface IExecuteCallback {
    /**
     * 回调
     */
    void onSuccess(Constants.OperationType type);

    /**
     * 回调
     * @param error 错误码
     */
    void onFailed(int error, Constants.OperationType type);
}
