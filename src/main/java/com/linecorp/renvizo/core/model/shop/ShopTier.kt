/*
 * Serializable shop tier enum whose three entries decode from the NEWBIE, GROWING and ACTIVE
 * strings.
 */
package com.linecorp.renvizo.core.model.shop

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ShopTier {
    @SerialName("NEWBIE")
    Newbie,

    @SerialName("GROWING")
    Growing,

    @SerialName("ACTIVE")
    Active,
}
