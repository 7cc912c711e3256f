package com.privitro.common.config

import god.JsonName

data class AdAnalyticControlConfig constructor(
    @field:JsonName("enable")
    val enable: Boolean,
    @field:JsonName("unitList")
    val unitList: Map<String, AdUnit>? = null
)
