package com.example.module_music.model;

/**
 * One song category tab of the KTV song list; the setters chain.
 */
public class SongCategoryBean {
    private String categoryName;
    private String categoryId;

    public String getCategoryName() {
        return categoryName;
    }

    public SongCategoryBean setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    public SongCategoryBean setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }
}
