/*
 * Response with nullable accessToken and expiresIn, so callers must handle either being absent.
 */
package com.linecorp.renvizo.auth.data.remote.response

import xg.SerializedName

data class RefreshTokenResponse(
    @SerializedName("accessToken")
    val accessToken: String?,
    @SerializedName("expiresIn")
    val expiresIn: Long?,
)
