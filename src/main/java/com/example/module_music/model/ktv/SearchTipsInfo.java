package com.example.module_music.model.ktv;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson bean of the "data" of /search/tips: the suggested keywords.
 */
public class SearchTipsInfo {
    @SerializedName("tips")
    private List<String> tips;

    public List<String> getTips() {
        return tips;
    }
}
