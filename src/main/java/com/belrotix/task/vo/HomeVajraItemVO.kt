package com.belrotix.task.vo

/**
 * 金刚位
 * 左右结构
 */
data class HomeVajraItemVO(
    val leftUrl: String,
    val leftCover: String,
    val rightUrl: String,
    val rightCover: String
) : BaseHomeItemVO {
}
