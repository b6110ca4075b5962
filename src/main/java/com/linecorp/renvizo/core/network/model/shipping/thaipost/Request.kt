/*
 * Serializable request body carrying only a phone number string.
 */
package com.linecorp.renvizo.core.network.model.shipping.thaipost

import kotlinx.serialization.Serializable

@Serializable
data class Request(
  val phoneNumber: String,
)
