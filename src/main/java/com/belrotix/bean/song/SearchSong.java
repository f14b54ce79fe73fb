package com.belrotix.bean.song;

import java.io.Serializable;

/**
 * One keyword-search hit: the matched song under "source".
 */
public final class SearchSong implements Serializable {
    private Song source;

    public final Song getSource() {
        return source;
    }
}
