package com.linecorp.renvizo.account.createaccount.data.remote.response

import serialization.JsonFieldName

data class BusinessCategoryResponse(
    @field:JsonFieldName("id") val id: Int?,
    @field:JsonFieldName("name") val name: String?
)
