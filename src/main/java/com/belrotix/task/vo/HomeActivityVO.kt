/*
 * Home activity entry with a name, cover and link, each defaulting to an empty string.
 */
package com.belrotix.task.vo

data class HomeActivityVO(
    /**
     * 活动名称
     */
    val name: String = "",
    /**
     * 封面
     */
    val cover: String = "",
    /**
     * 跳转链接
     */
    val url: String = ""
)
