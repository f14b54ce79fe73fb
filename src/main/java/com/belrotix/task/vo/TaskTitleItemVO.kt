package com.belrotix.task.vo

/**
 * 标题项
 */
data class TaskTitleItemVO(
    val title: String
) : BaseHomeItemVO
