package app.ad.model;

import java.io.Serializable;

/**
 * 应用广告对象
 */
public final class Ad implements Serializable {
    private Integer adId; // 广告编号
    private String adName;          //广告名称
    private Integer adType;     //广告类型
    private String adSource; // 广告来源
    private Integer adSort; // 广告顺序
    private String renderingStyle;  //广告样式
    private String regDay;
    private String adPosition; // 广告位置

    private String otherPosition;		// 备用广告位置
    private Integer showMaxTimesDay;     //单日展示上限

    /**
     * 广告位置，为 null 时取备用广告位置
     */
    public final String getPositionKey() {
        // Falls back to the spare position when adPosition is null; returns null if both are null.
        return adPosition == null ? otherPosition : adPosition;
    }
}
