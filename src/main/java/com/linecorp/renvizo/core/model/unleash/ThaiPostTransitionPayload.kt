/*
 * Serializable pair of end values, one for dev and one for prod.
 */
package com.linecorp.renvizo.core.model.unleash

import kotlinx.serialization.Serializable

@Serializable
data class ThaiPostTransitionPayload(
    val endAtDev: Long,
    val endAtProd: Long,
)
