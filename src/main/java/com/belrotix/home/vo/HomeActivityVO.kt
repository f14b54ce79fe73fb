/*
 * Immutable name, cover and url strings, each defaulting to empty; unlike the item types here, it
 * is not a BaseHomeItemVO.
 */
package com.belrotix.home.vo

data class HomeActivityVO(
    val name: String = "",
    val cover: String = "",
    val url: String = "",
)
