/*
 * Home list entry that carries only a title string, as a BaseHomeItemVO.
 */
package com.belrotix.home.vo

data class HomeTitle2ItemVO(
    val title: String,
): BaseHomeItemVO
