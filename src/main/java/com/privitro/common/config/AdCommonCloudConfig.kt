/*
 * Gson-mapped shared ad cloud settings holding an optional personal-recommendation block, null
 * when absent.
 */
package com.privitro.common.config

import com.google.gson.annotations.SerializedName as JsonName

data class AdCommonCloudConfig constructor(
    @field:JsonName("personalRecommend")
    val personalRecommend: PersonalRecommend? = null
)
