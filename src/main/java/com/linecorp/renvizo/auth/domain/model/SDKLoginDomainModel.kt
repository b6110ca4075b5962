/*
 * Carries an access token string together with a Long expiry value.
 */
package com.linecorp.renvizo.auth.domain.model

import xg.c_2

data class SDKLoginDomainModel(
    @c_2("accessToken")
    val accessToken: String,
    @c_2("expiresIn")
    val expiresIn: Long
)
