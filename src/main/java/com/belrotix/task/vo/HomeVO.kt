package com.belrotix.task.vo

/**
 * 主页数据机构
 */
data class HomeVO(
    /**
     * 活动VO
     */
    val activityVO: HomeActivityVO?,
    /**
     * 主页所有数据项
     */
    val homes: ArrayList<BaseHomeItemVO>
)
