/*
 * Shared int and string constants for the song list screens: empty-state modes, API source kinds,
 * adapter view types, argument keys and song kinds.
 */
package com.example.module_music.ui.song;

public class SongsConstant {

    public static final int EMPTY_MODE_EMPTY = 0;

    /**
     * There is no mode 1 here; SongsFragmentViewModel uses this value as the starting emptyMode.
     */
    public static final int EMPTY_MODE_NONE = 2;

    public static final int API_CATEGORY = 0;

    public static final int API_DOWNLOAD = 1;

    public static final int API_LIKE = 2;

    public static final int API_RECENT = 3;

    public static final int API_SEARCH = 4;

    public static final int API_HOT = 5;

    public static final int API_NEW = 6;

    public static final int VIEW_TYPE_SONG = 0;

    public static final int VIEW_TYPE_LOAD_MORE = 1;

    public static final int VIEW_TYPE_EMPTY_TOP = 2;

    public static final int VIEW_TYPE_TITLE = 3;

    public static final java.lang.String ARG_TYPE = "pageType";

    public static final java.lang.String ARG_NAME = "type_name";

    public static final java.lang.String ARG_CURRENT_TYPE = "currentType";

    /**
     * A string, unlike the int TYPE_ constants below, so it cannot be compared with them directly.
     */
    public static final java.lang.String TYPE_RINGTONE = "5";

    public static final int TYPE_SONG = 0;

    public static final int TYPE_K = 1;

    public SongsConstant() {
        super();
    }
}
