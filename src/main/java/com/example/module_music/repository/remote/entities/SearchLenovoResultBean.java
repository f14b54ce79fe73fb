/*
 * Paged search result that SearchAPI.getSearchSongNameList returns. The outer bean carries paging
 * fields such as page number, page size, totals and first or last page flags, plus a list of
 * ResultData hits. Each hit pairs a Song source with a HighLightBean that holds music and singer
 * name strings. All fields start null and are filled either through the setters or by whatever
 * maps the response.
 */
package com.example.module_music.repository.remote.entities;

import com.belrotix.bean.song.Song;

import java.io.Serializable;
import java.util.List;

public final class SearchLenovoResultBean implements Serializable {
    /**
     * The paging numbers are boxed, so each may be null, and unboxing one, as in int n =
     * getTotalPage(), then throws NullPointerException.
     */
    private Integer filterNo;
    private Boolean firstPage;
    private Integer firstResult;
    private Boolean lastPage;

    /**
     * Unlike APIListData, this list is never initialized, so getList returns null until setList is
     * called.
     */
    private List<ResultData> list;
    private Integer nextPage;
    private Integer pageNo;
    private Integer pageSize;
    private Integer prePage;
    private Integer totalCount;
    private Integer totalPage;

    /**
     * Non-static inner class: creating one needs an enclosing bean, as in bean.new ResultData(),
     * and each instance keeps a reference to that outer bean.
     */
    public final class ResultData implements Serializable {
        private SearchLenovoResultBean.HighLightBean highlight;
        /**
         * source holds the matched song, and highlight holds the name strings for the same hit.
         */
        private Song source;

        public final SearchLenovoResultBean.HighLightBean getHighlight() {
            return this.highlight;
        }

        public final Song getSource() {
            return this.source;
        }

        public final void setHighlight(SearchLenovoResultBean.HighLightBean highlight) {
            this.highlight = highlight;
        }

        public final void setSource(Song source) {
            this.source = source;
        }
    }

    /**
     * Also a non-static inner class, so the same enclosing-instance rule as for ResultData
     * applies.
     */
    public final class HighLightBean implements Serializable {
        private String musicName;
        private String singerName;

        public final String getMusicName() {
            return this.musicName;
        }

        public final String getSingerName() {
            return this.singerName;
        }

        public final void setMusicName(String musicName) {
            this.musicName = musicName;
        }

        public final void setSingerName(String singerName) {
            this.singerName = singerName;
        }
    }

    /**
     * The no-argument constructor leaves every field null, including list.
     */
    public SearchLenovoResultBean() {
    }

    /**
     * Each getter and setter reads or writes a single field, with no checks between related fields
     * such as pageNo and totalPage.
     */
    public final Integer getFilterNo() {
        return this.filterNo;
    }

    public final Boolean getFirstPage() {
        return this.firstPage;
    }


    public final Integer getFirstResult() {
        return this.firstResult;
    }

    public final Boolean getLastPage() {
        return this.lastPage;
    }


    /**
     * Returns the stored list reference itself, so changes made through it also change this bean.
     */
    public final List<ResultData> getList() {
        return this.list;
    }

    /**
     * nextPage and prePage are stored as given, and nothing here derives them from pageNo.
     */
    public final Integer getNextPage() {
        return this.nextPage;
    }

    public final Integer getPageNo() {
        return this.pageNo;
    }


    public final Integer getPageSize() {
        return this.pageSize;
    }

    public final Integer getPrePage() {
        return this.prePage;
    }

    public final Integer getTotalCount() {
        return this.totalCount;
    }

    public final Integer getTotalPage() {
        return this.totalPage;
    }

    public final void setFilterNo(Integer filterNo) {
        this.filterNo = filterNo;
    }

    public final void setFirstPage(Boolean firstPage) {
        this.firstPage = firstPage;
    }

    public final void setFirstResult(Integer firstResult) {
        this.firstResult = firstResult;
    }

    public final void setLastPage(Boolean lastPage) {
        this.lastPage = lastPage;
    }

    /**
     * Stores the given list without copying it, so later changes to the caller's list show through
     * getList.
     */
    public final void setList(List<ResultData> list) {
        this.list = list;
    }

    public final void setNextPage(Integer nextPage) {
        this.nextPage = nextPage;
    }

    public final void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public final void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public final void setPrePage(Integer prePage) {
        this.prePage = prePage;
    }

    public final void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public final void setTotalPage(Integer totalPage) {
        this.totalPage = totalPage;
    }
}
