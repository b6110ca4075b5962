/*
 * Request body carrying just lineAccessToken, tagged with the identical key name.
 */
package com.linecorp.renvizo.auth.data.remote.request

import xg.SerializedName

data class SDKLoginRequest(
    @SerializedName("lineAccessToken")
    val lineAccessToken: String,
)
