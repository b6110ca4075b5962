/*
 * Serializable wrapper that holds one decoded payload under the JSON key data.
 */
package com.linecorp.renvizo.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkResponse<T>(
    override val data: T,
) : BaseResponse<T>
