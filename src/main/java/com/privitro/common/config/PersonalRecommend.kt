/*
 * Gson-mapped personal-recommendation settings: a sampling percentage and a user-function flag
 * defaulting to false.
 */
package com.privitro.common.config

import com.google.gson.annotations.SerializedName as JsonName

data class PersonalRecommend constructor(
    @field:JsonName("samplePercent")
    val samplePercent: Int,
    @field:JsonName("enableUserFunction")
    val enableUserFunction: Boolean = false
)
