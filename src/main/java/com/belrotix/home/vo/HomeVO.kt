/*
 * Holds an optional HomeActivityVO and the ordered list of BaseHomeItemVO home entries.
 */
package com.belrotix.home.vo

data class HomeVO(
    val activityVO: HomeActivityVO?,
    val homes: ArrayList<BaseHomeItemVO>
)
