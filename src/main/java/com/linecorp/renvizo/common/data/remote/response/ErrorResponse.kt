/*
 * Wraps an error payload whose "error" key holds a nested ErrorCodeResponse object.
 */
package com.linecorp.renvizo.common.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import serialization.SerializedName

@JsonClass(generateAdapter = true)
data class ErrorResponse(
    @Json(name = "error")
    @SerializedName("error")
    val error: ErrorCodeResponse,
)
