/*
 * Title-only BaseHomeItemVO; two instances are equal when their titles match.
 */
package com.belrotix.home.vo

data class HomeTitle1ItemVO (val title: String) :BaseHomeItemVO
