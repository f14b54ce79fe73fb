package com.belrotix.task.vo

/**
 * 菜单项
 */
data class HomeMenuItemVO(
    /**
     * 名称
     */
    val name: String = "menu",
) : BaseHomeItemVO
