/*
 * Lists the gifting choices, each mapped to an upper-case serialized name.
 */
package com.linecorp.renvizo.core.model.data.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class GiftOption {
    @SerialName("ALLOW_GIFT")
    AllowGift,

    @SerialName("GIFT_ONLY")
    GiftOnly,

    @SerialName("NO_GIFT")
    NoGift;

    /**
     * Default and defaultOption() both give AllowGift.
     */
    companion object {
        val Default = AllowGift

        fun defaultOption() = Default
    }
}
