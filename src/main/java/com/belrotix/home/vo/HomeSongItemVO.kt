/*
 * Five string fields, all defaulting to empty, so HomeSongItemVO() with no arguments is valid.
 */
package com.belrotix.home.vo

data class HomeSongItemVO(
    val name: String = "",
    val cover: String = "",
    val url: String = "",
    val tag: String = "",
    val code: String = "",
) : BaseHomeItemVO
