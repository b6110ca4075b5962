package com.linecorp.renvizo.account.createaccount.data.remote.response

import serialization.JsonFieldName

/**
 * All fields are nullable; the domain mapping turns absent values into -1 or empty strings.
 */
data class CreateAccountResponse(
    @field:JsonFieldName("botId") val botId: Int?,
    @field:JsonFieldName("basicSearchId") val basicSearchId: String?,
    @field:JsonFieldName("mid") val mid: String?
)
