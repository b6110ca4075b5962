/*
 * Response with non-null accessToken and expiresIn, unlike RefreshTokenResponse, where both may be
 * null.
 */
package com.linecorp.renvizo.auth.data.remote.response

import xg.SerializedName

data class SDKLoginResponse(
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("expiresIn")
    val expiresIn: Long,
)
