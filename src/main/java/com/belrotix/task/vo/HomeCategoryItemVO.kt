package com.belrotix.task.vo

/**
 * 首页分类数据
 */
data class HomeCategoryItemVO(
    val name: String = "",
    val cover: String = "",
    val url: String = "",
    /**
     * 父级tag
     */
    val tag: String = "",
    /**
     * 类目Code
     */
    val code: String = ""
) : BaseHomeItemVO
