package com.privitro.common.config

import god.JsonName

data class PersonalRecommend constructor(
    @field:JsonName("samplePercent")
    val samplePercent: Int,
    @field:JsonName("enableUserFunction")
    val enableUserFunction: Boolean = false
)
