/*
 * Data class holding an integer flag, an integer percentage and nullable display text.
 */
package com.belrotix.bean.api

data class GoldCoin(
    //是否是全服数据
    var globalStat:Int,
    //    年轻化指数
    var percentage:Int,
    //    今日年轻化水晶数
    var displayGold:String?,
)
