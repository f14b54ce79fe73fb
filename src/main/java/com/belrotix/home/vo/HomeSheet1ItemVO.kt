package com.belrotix.home.vo

import com.belrotix.home.repository.remote.entities.HomeIconData

//頭像框
data class HomeSheet1ItemVO(val data: HomeIconData?) :BaseHomeItemVO
