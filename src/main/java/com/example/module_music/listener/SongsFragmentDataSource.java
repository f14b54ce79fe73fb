package com.example.module_music.listener;

/**
 * Loading is asynchronous: onLoadDataForEmpty and onNeedLoadData return nothing and report through
 * the given callback.
 */
public interface SongsFragmentDataSource {

    /**
     * 判断是否显示加载异常时的默认数据 显示自定义的空布局则不显示fragment的四天默认布局
     *
     * @return true 显示默认@{@see SongsFragmentDataSource#onLoadDataForEmpty()}
     */
    boolean showDefaultDataForEmpty();

    /**
     * 数据加载失败时加载自定义的数据
     */
    void onLoadDataForEmpty(SongsFragmentDataSourceCallback callback);

    /**
     * 数据加载
     *
     * @param page
     * @param pageSize
     */
    void onNeedLoadData(int page, int pageSize, SongsFragmentDataSourceCallback callback, boolean showAll);

    /**
     * 取消编辑模式的通知
     */
    void onCancelEditMode();
}
