/*
 * Serializable option kinds, each mapped to an upper-case wire name.
 */
package com.linecorp.renvizo.core.model.evnera

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("EnumEntryName")
@Serializable
enum class EvneRaOptions {
    @SerialName("SHOP_COLLECTION")
    ShopCollection,

    @SerialName("SHOP_COUPON")
    ShopCoupon,

    /**
     * This entry has no SerialName, so it serializes as "Unknown".
     */
    Unknown,
}
