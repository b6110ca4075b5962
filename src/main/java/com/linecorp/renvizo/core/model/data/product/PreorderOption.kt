/*
 * Preorder mode, either off or enabled by a shipping period or a shipping date.
 */
package com.linecorp.renvizo.core.model.data.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PreorderOption {
    @SerialName("NO_PREORDER")
    NoPreorder,

    @SerialName("SHIPPING_PERIOD")
    EnabledByPeriod,

    @SerialName("SHIPPING_DATE")
    EnabledByDate,
    ;

    /**
     * True for both the period and the date modes.
     */
    val enabled get() = this != NoPreorder
}
