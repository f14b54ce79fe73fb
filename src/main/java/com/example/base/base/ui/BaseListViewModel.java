/*
 * Tracks paging for a list: willNum is the page to request next, curPage the last page loaded, and
 * lastPage the final page once a load reports it. pullToRefresh and pullToUp choose willNum, the
 * caller loads that page, then notifyCurrentPageUpdated records the outcome.
 */
package com.example.base.base.ui;

import androidx.lifecycle.ViewModel;

/**
 * ExplainDesc    : 用于列表 Adapter的 ViewModel，可以选择在 pullToUp或pullToRefresh中请求/刷新，以便更新分页信息
 */
public class BaseListViewModel extends ViewModel {
    private int willNum = 1;
    private int curPage = 1;
    /**
     * -1 means the final page is not known yet, so hasNextPage stays true.
     */
    private int lastPage = -1;

    public final int getWillNum() {
        return willNum;
    }

    public final void setWillNum(int value) {
        willNum = value;
    }

    public final boolean hasNextPage() {
        return curPage != lastPage;
    }

    public final boolean isRefresh() {
        return willNum == 1;
    }

    /**
     * Call after a load succeeds: with willNum 3 and isLastPage true, curPage and lastPage both
     * become 3 and hasNextPage turns false.
     */
    public final void notifyCurrentPageUpdated(boolean isLastPage) {
        curPage = willNum;
        if (isLastPage) {
            lastPage = curPage;
        } else {
            lastPage = -1;
        }
    }

    public void pullToUp() {
        // Based on curPage, not willNum, so calling it twice before a load completes still asks
        // for the same page.
        willNum = curPage + 1;
    }

    public void pullToRefresh() {
        willNum = 1;
    }
}
