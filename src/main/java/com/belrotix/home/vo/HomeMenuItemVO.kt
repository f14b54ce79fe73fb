/*
 * BaseHomeItemVO whose only field, name, defaults to "menu" when omitted.
 */
package com.belrotix.home.vo

data class HomeMenuItemVO(val name: String = "menu",) :BaseHomeItemVO
