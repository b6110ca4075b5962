/*
 * Holds one error entry from a remote response: two non-null strings read from the JSON keys
 * "_error" and "code".
 */
package com.linecorp.renvizo.common.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import serialization.SerializedName

@JsonClass(generateAdapter = true)
data class ErrorCodeResponse(
    @Json(name = "_error")
    @SerializedName("_error")
    val _error: String,
    @Json(name = "code")
    @SerializedName("code")
    val code: String,
)
