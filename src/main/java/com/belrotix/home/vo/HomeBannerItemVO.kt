/*
 * Wraps one required title string as a BaseHomeItemVO.
 */
package com.belrotix.home.vo

data class HomeBannerItemVO(val title: String) :BaseHomeItemVO
