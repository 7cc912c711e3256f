package com.privitro.common.config

import god.JsonName

data class AdCommonCloudConfig constructor(
    @field:JsonName("personalRecommend")
    val personalRecommend: PersonalRecommend? = null
)
