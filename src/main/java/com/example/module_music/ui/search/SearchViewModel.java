package com.example.module_music.ui.search;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.searchhistory.entity.SearchHistory;

/**
 * Display state of one search-history row: the keyword it shows.
 */
public final class SearchViewModel extends ViewModel {

    public final MutableLiveData<CharSequence> singerName = new MutableLiveData<>("");

    public final void setSinger(SearchHistory history) {
        singerName.setValue(history.name);
    }
}
