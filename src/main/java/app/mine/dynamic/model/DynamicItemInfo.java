/*
 * Serializable value holder with eleven private fields: seven strings and four nullable Integer
 * counts for messages, shares, gifts and likes.
 */
package app.mine.dynamic.model;

import java.io.Serializable;

public final class DynamicItemInfo implements Serializable {
    private String upData;
    private String userName;
    private String musicListenPeopleNum;
    private String userIvUrl;
    private String musicName;
    private String musicIconUrl;
    private String content;
    private Integer msgNum;
    private Integer shareNum;
    private Integer giftNum;
    private Integer likeNum;
}
