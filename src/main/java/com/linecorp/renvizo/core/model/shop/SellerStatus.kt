/*
 * Serializable seller status with two states, read from the NORMAL and SUSPENDED wire strings.
 */
package com.linecorp.renvizo.core.model.shop

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SellerStatus {
    @SerialName("NORMAL")
    Normal,

    @SerialName("SUSPENDED")
    Suspended
}
