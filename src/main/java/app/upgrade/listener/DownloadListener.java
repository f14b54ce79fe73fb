/*
 * Receives a download's start, progress as a current length, state text, completion, errors and
 * pause.
 */
package app.upgrade.listener;

/**
 * 下载过程回调
 */
public interface DownloadListener {

    void onProgress(int currentLength);

    void onStart();

    void onStateChanged(String state);

    void onFinish();

    void onError(String msg);

    void pause();

}
