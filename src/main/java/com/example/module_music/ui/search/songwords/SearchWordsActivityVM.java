/*
 * Holds the state of a song search screen and fills it from two remote calls made through one
 * Retrofit-built SearchAPI. getSearchSongNameList replaces the suggestion list with each
 * successful reply. getSearchConfig sorts the returned config beans into the hot and recommended
 * key lists and then raises searchItemChanged. The key lists are changed in place, so observers
 * learn of new keys from searchItemChanged, not from the lists' own LiveData. The title strings
 * and the other fields are plain holders exposed through getters and setters.
 */
package com.example.module_music.ui.search.songwords;

import com.example.http.api.ResponseResult;
import com.example.module_music.repository.remote.MusicAPI;
import com.example.module_music.repository.remote.SearchAPI;
import com.example.module_music.repository.remote.entities.HotRecommedSearchBean;
import com.example.module_music.repository.remote.entities.SearchLenovoResultBean;

import app.net.RetrofitFactory;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SearchWordsActivityVM extends androidx.lifecycle.ViewModel {

    /**
     * Suggestion results from getSearchSongNameList; starts as an empty list and is replaced
     * whole, never appended to.
     */
    @org.jetbrains.annotations.NotNull
    private androidx.lifecycle.MutableLiveData<java.util.List<com.example.module_music.repository.remote.entities.SearchLenovoResultBean.ResultData>> loadedWords = new androidx.lifecycle.MutableLiveData<java.util.List<com.example.module_music.repository.remote.entities.SearchLenovoResultBean.ResultData>>(new java.util.ArrayList<>());
    /**
     * Sent as the argument of getSearchConfig, so it must hold the wanted value before that method
     * is called; starts at 1.
     */
    @org.jetbrains.annotations.NotNull
    private androidx.lifecycle.MutableLiveData<java.lang.Integer> searchModel = new androidx.lifecycle.MutableLiveData<java.lang.Integer>(1);
    @org.jetbrains.annotations.NotNull
    private androidx.lifecycle.MutableLiveData<java.lang.String> keywords = new androidx.lifecycle.MutableLiveData<java.lang.String>("");
    @org.jetbrains.annotations.NotNull
    private java.lang.String lastKeyword = "";
    @org.jetbrains.annotations.NotNull
    private androidx.lifecycle.MutableLiveData<java.lang.String> searchHistoryTile = new androidx.lifecycle.MutableLiveData<java.lang.String>("搜索历史");
    /**
     * Unlike the other lists this one has no initial value, so getValue returns null until
     * something sets it.
     */
    @org.jetbrains.annotations.NotNull
    private androidx.lifecycle.MutableLiveData<java.util.ArrayList<app.searchhistory.entity.SearchHistory>> searchHistoryList = new androidx.lifecycle.MutableLiveData<java.util.ArrayList<app.searchhistory.entity.SearchHistory>>();
    @org.jetbrains.annotations.NotNull
    private androidx.lifecycle.MutableLiveData<java.lang.String> recommendSearchTile = new androidx.lifecycle.MutableLiveData<java.lang.String>("推荐搜索");
    /**
     * Becomes true once a successful config reply has been sorted into the key lists; nothing in
     * this class sets it back to false.
     */
    @org.jetbrains.annotations.NotNull
    private androidx.lifecycle.MutableLiveData<java.lang.Boolean> searchItemChanged = new androidx.lifecycle.MutableLiveData<java.lang.Boolean>(false);
    /**
     * Starts as an empty list that getSearchConfig appends to in place, so the list object held
     * here stays the same across calls.
     */
    @org.jetbrains.annotations.NotNull
    private androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.example.module_music.repository.remote.entities.HotRecommedSearchBean>> recommendSearchKeys = new androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.example.module_music.repository.remote.entities.HotRecommedSearchBean>>(
            new java.util.ArrayList<>());
    @org.jetbrains.annotations.NotNull
    private androidx.lifecycle.MutableLiveData<java.lang.String> hotSearchTile = new androidx.lifecycle.MutableLiveData<java.lang.String>("热门搜索");
    @org.jetbrains.annotations.NotNull
    private androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.example.module_music.repository.remote.entities.HotRecommedSearchBean>> hotSearchKeys = new androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.example.module_music.repository.remote.entities.HotRecommedSearchBean>>(
            new java.util.ArrayList<>());
    /**
     * Built once per view model against the MusicAPI host; both request methods share it.
     */
    private final com.example.module_music.repository.remote.SearchAPI searchAPI = RetrofitFactory.create(
            (new MusicAPI()).host()).create(SearchAPI.class);

    public SearchWordsActivityVM() {
        super();
    }

    @org.jetbrains.annotations.NotNull
    public final androidx.lifecycle.MutableLiveData<java.util.List<com.example.module_music.repository.remote.entities.SearchLenovoResultBean.ResultData>> getLoadedWords() {
        return this.loadedWords;
    }

    /**
     * The setters replace the LiveData object itself, so observers attached to the previous one
     * see no later updates. Request callbacks read through the getters and write into whichever
     * object is current when the reply lands.
     */
    public final void setLoadedWords(@org.jetbrains.annotations.NotNull
    androidx.lifecycle.MutableLiveData<java.util.List<com.example.module_music.repository.remote.entities.SearchLenovoResultBean.ResultData>> loadedWords) {
        this.loadedWords = loadedWords;
    }

    @org.jetbrains.annotations.NotNull
    public final androidx.lifecycle.MutableLiveData<java.lang.Integer> getSearchModel() {
        return this.searchModel;
    }

    public final void setSearchModel(@org.jetbrains.annotations.NotNull
    androidx.lifecycle.MutableLiveData<java.lang.Integer> searchModel) {
        this.searchModel = searchModel;
    }

    @org.jetbrains.annotations.NotNull
    public final androidx.lifecycle.MutableLiveData<java.lang.String> getKeywords() {
        return this.keywords;
    }

    public final void setKeywords(@org.jetbrains.annotations.NotNull
    androidx.lifecycle.MutableLiveData<java.lang.String> keywords) {
        this.keywords = keywords;
    }

    @org.jetbrains.annotations.NotNull
    public final java.lang.String getLastKeyword() {
        return this.lastKeyword;
    }

    public final void setLastKeyword(@org.jetbrains.annotations.NotNull
    java.lang.String lastKeyword) {
        this.lastKeyword = lastKeyword;
    }

    @org.jetbrains.annotations.NotNull
    public final androidx.lifecycle.MutableLiveData<java.lang.String> getSearchHistoryTile() {
        return this.searchHistoryTile;
    }

    public final void setSearchHistoryTile(@org.jetbrains.annotations.NotNull
    androidx.lifecycle.MutableLiveData<java.lang.String> searchHistoryTile) {
        this.searchHistoryTile = searchHistoryTile;
    }

    @org.jetbrains.annotations.NotNull
    public final androidx.lifecycle.MutableLiveData<java.util.ArrayList<app.searchhistory.entity.SearchHistory>> getSearchHistoryList() {
        return this.searchHistoryList;
    }

    public final void setSearchHistoryList(@org.jetbrains.annotations.NotNull
    androidx.lifecycle.MutableLiveData<java.util.ArrayList<app.searchhistory.entity.SearchHistory>> searchHistoryList) {
        this.searchHistoryList = searchHistoryList;
    }

    @org.jetbrains.annotations.NotNull
    public final androidx.lifecycle.MutableLiveData<java.lang.String> getRecommendSearchTile() {
        return this.recommendSearchTile;
    }

    public final void setRecommendSearchTile(@org.jetbrains.annotations.NotNull
    androidx.lifecycle.MutableLiveData<java.lang.String> recommendSearchTile) {
        this.recommendSearchTile = recommendSearchTile;
    }

    @org.jetbrains.annotations.NotNull
    public final androidx.lifecycle.MutableLiveData<java.lang.Boolean> getSearchItemChanged() {
        return this.searchItemChanged;
    }

    public final void setSearchItemChanged(@org.jetbrains.annotations.NotNull
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> searchItemChanged) {
        this.searchItemChanged = searchItemChanged;
    }

    @org.jetbrains.annotations.NotNull
    public final androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.example.module_music.repository.remote.entities.HotRecommedSearchBean>> getRecommendSearchKeys() {
        return this.recommendSearchKeys;
    }

    public final void setRecommendSearchKeys(@org.jetbrains.annotations.NotNull
    androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.example.module_music.repository.remote.entities.HotRecommedSearchBean>> recommendSearchKeys) {
        this.recommendSearchKeys = recommendSearchKeys;
    }

    /**
     * Returns true when no list is set or the set list holds no beans; for the initial empty list
     * this stays true until getSearchConfig adds a bean with config type 2.
     */
    public final boolean recommendSearchKeysIsEmpty() {
        if (this.recommendSearchKeys.getValue() == null) {
            return true;
        }
        ArrayList<HotRecommedSearchBean> value = this.recommendSearchKeys.getValue();
        return value != null && value.isEmpty();
    }

    @org.jetbrains.annotations.NotNull
    public final androidx.lifecycle.MutableLiveData<java.lang.String> getHotSearchTile() {
        return this.hotSearchTile;
    }

    public final void setHotSearchTile(@org.jetbrains.annotations.NotNull
    androidx.lifecycle.MutableLiveData<java.lang.String> hotSearchTile) {
        this.hotSearchTile = hotSearchTile;
    }

    @org.jetbrains.annotations.NotNull
    public final androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.example.module_music.repository.remote.entities.HotRecommedSearchBean>> getHotSearchKeys() {
        return this.hotSearchKeys;
    }

    public final void setHotSearchKeys(@org.jetbrains.annotations.NotNull
    androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.example.module_music.repository.remote.entities.HotRecommedSearchBean>> hotSearchKeys) {
        this.hotSearchKeys = hotSearchKeys;
    }

    /**
     * Same rule as recommendSearchKeysIsEmpty, for the hot list, which fills from beans whose
     * config type is anything but 2, including null.
     */
    public final boolean hotSearchKeysIsEmpty() {
        if (this.hotSearchKeys.getValue() == null) {
            return true;
        }
        ArrayList<HotRecommedSearchBean> value = this.hotSearchKeys.getValue();
        return value != null && value.isEmpty();
    }

    /**
     * Asks for suggestions for the given text with the fixed arguments 1 and 10. On a successful
     * reply with a non-null list, it posts that list to loadedWords.
     */
    public final void getSearchSongNameList(@org.jetbrains.annotations.NotNull
    java.lang.String keywords) {
        // Calls are neither cancelled nor ordered, so when two requests overlap, the reply that
        // arrives last decides loadedWords, even if it answers the older keyword.
        searchAPI.getSearchSongNameList(1, 10, keywords)
                .enqueue(new Callback<ResponseResult<SearchLenovoResultBean>>() {
            // A network failure, a missing body, an unsuccessful result or null data all leave
            // loadedWords holding its previous list.
            @Override
            public void onFailure(Call<ResponseResult<SearchLenovoResultBean>> call, Throwable t) {
                // failures are ignored
            }

            @Override
            public void onResponse(Call<ResponseResult<SearchLenovoResultBean>> call,
                    Response<ResponseResult<SearchLenovoResultBean>> response) {
                ResponseResult<SearchLenovoResultBean> result = response.body();
                if (result != null && result.isSuccessful()) {
                    SearchLenovoResultBean data = result.getData();
                    if (data != null) {
                        List<SearchLenovoResultBean.ResultData> list = data.getList();
                        if (list != null) {
                            // postValue lets the update come from any thread and delivers it on
                            // the main thread; if several posts arrive before that, observers see
                            // only the latest.
                            SearchWordsActivityVM.this.getLoadedWords().postValue(list);
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches search config for the current searchModel value and files each returned bean under
     * the recommended or hot keys by its config type. It then signals searchItemChanged.
     */
    public final void getSearchConfig() {
        searchAPI.getSearchConfig(searchModel.getValue())
                .enqueue(new Callback<ResponseResult<List<HotRecommedSearchBean>>>() {
            @Override
            public void onFailure(Call<ResponseResult<List<HotRecommedSearchBean>>> call, Throwable t) {
                // failures are ignored
            }

            @Override
            public void onResponse(Call<ResponseResult<List<HotRecommedSearchBean>>> call,
                    Response<ResponseResult<List<HotRecommedSearchBean>>> response) {
                ResponseResult<List<HotRecommedSearchBean>> result = response.body();
                if (result != null && result.isSuccessful()) {
                    List<HotRecommedSearchBean> data = result.getData();
                    if (data != null) {
                        // Example: beans with config types 2, 1 and null put the first into
                        // recommendSearchKeys and the other two into hotSearchKeys. Nothing clears
                        // the lists first, so a second successful call appends the same beans
                        // again.
                        for (HotRecommedSearchBean bean : data) {
                            Integer searchConfigType = bean.getSearchConfigType();
                            // config type 2 goes to the recommended keys, everything else to the hot keys
                            ArrayList<HotRecommedSearchBean> target;
                            if (searchConfigType == null || searchConfigType.intValue() != 2) {
                                target = SearchWordsActivityVM.this.getHotSearchKeys().getValue();
                            } else {
                                target = SearchWordsActivityVM.this.getRecommendSearchKeys().getValue();
                            }
                            // A list is null only if null was stored into that LiveData; the bean
                            // is then dropped.
                            if (target != null) {
                                target.add(bean);
                            }
                        }
                    }
                    // Set whenever the result was successful, even when data is null. setValue
                    // must run on the main thread, so this relies on the callback being delivered
                    // there. It notifies observers even when the value is already true, so each
                    // successful reply triggers them again.
                    SearchWordsActivityVM.this.getSearchItemChanged().setValue(Boolean.TRUE);
                }
            }
        });
    }
}
