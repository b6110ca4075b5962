/*
 * Request body whose single markReadAt string Moshi writes under the key markReadAt.
 */
package com.linecorp.renvizo.globalnotification.data.remote.request

import com.squareup.moshi.Json

data class MarkReadAllCounterRequest(
    @field:Json(name = "markReadAt")
    val markReadAt: String
)
