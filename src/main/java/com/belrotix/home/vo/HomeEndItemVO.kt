/*
 * Same shape as the banner item, but as a separate class it never equals one with the same title.
 */
package com.belrotix.home.vo

data class HomeEndItemVO(val title: String) :BaseHomeItemVO
