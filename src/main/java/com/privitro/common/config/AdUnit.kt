/*
 * Per-unit ad analytics settings mapped by Gson field names: an enable flag, a sampling
 * percentage, and optional event allow and property deny sets.
 */
package com.privitro.common.config

import com.google.gson.annotations.SerializedName as JsonName

data class AdUnit constructor(
    @field:JsonName("enable")
    val enable: Boolean,
    @field:JsonName("samplePercent")
    val samplePercent: Int,
    @field:JsonName("eventWhiteList")
    var eventWhiteList: HashSet<String>?,
    @field:JsonName("propertyBlackList")
    var propertyBlackList: HashSet<String>?,
    @field:JsonName("sampleHit")
    var sampleHit: Boolean = false
)
