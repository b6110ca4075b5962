/*
 * Request body whose only field is lineAccessToken, under that same key.
 */
package com.linecorp.renvizo.auth.data.remote.request

import xg.SerializedName

data class RefreshTokenRequest(
    @SerializedName("lineAccessToken")
    val lineAccessToken: String
)
