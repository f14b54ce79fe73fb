package com.belrotix.home.vo

import com.belrotix.home.repository.remote.entities.HomeIconData

//聲浪
data class HomeSheet2ItemVO(val data: HomeIconData?) :BaseHomeItemVO
