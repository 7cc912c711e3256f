/*
 * Gson-mapped ad analytics switch: a global enable flag plus optional per-unit settings keyed by
 * string.
 */
package com.privitro.common.config

import com.google.gson.annotations.SerializedName as JsonName

data class AdAnalyticControlConfig constructor(
    @field:JsonName("enable")
    val enable: Boolean,
    @field:JsonName("unitList")
    val unitList: Map<String, AdUnit>? = null
)
