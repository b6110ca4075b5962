/*
 * Counter payload read by Moshi; each field is nullable, so a missing key leaves null.
 */
package com.linecorp.renvizo.globalnotification.data.remote.response

import com.squareup.moshi.Json

data class CounterResponse(
    @field:Json(name = "count")
    val count: Int?,
    @field:Json(name = "readAt")
    val readAt: String?,
    @field:Json(name = "markReadAt")
    val markReadAt: String?
)
