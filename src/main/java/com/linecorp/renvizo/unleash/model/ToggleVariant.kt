/*
 * Named variant, enabled by default, with an optional Unleash payload.
 */
package com.linecorp.renvizo.unleash.model

import io.getunleash.data.Payload

data class ToggleVariant(
    val name: String,
    val enabled: Boolean = true,
    val payload: Payload? = null,
)
