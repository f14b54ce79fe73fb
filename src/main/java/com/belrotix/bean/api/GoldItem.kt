package com.belrotix.bean.api

/**
 * Counts and durations are nullable strings, not numbers. Parse them before doing arithmetic.
 */
data class GoldItem(
    //寶藏钻石数
    var gold: String?,
    //總視頻時長
    var sumMinute:String?,
    //兩倍過幾天告知
    var doubleGold:String?,
    //是否活动
    var stat:Int,
    //活动文字-活动期间
    var statDesc:String?,
    //涌流文字--活动期间
    var totalGold:String?,
)
