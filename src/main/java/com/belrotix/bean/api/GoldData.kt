/*
 * Holds nullable total text, an integer flag, nullable button text and an optional GoldItem list.
 */
package com.belrotix.bean.api

data class GoldData(
    //寶藏庫數量
    var totalGold: String?,
    // 是否年轻化
    var globalStat: Int,
    //上半部文字提示个性化
    var buttonText: String?,
    var goldList:List<GoldItem>?,
)
