/*
 * Lists the columns a monthly traffic acquisition list can be sorted by, each with a snake_case
 * wire name.
 */
package com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Renaming an entry keeps the wire format; editing a SerialName string changes it.
 */
@Serializable
enum class MonthlyTrafficAcquisitionSortingAttribute {
    @SerialName("total_visitor")
    TotalVisitor,

    @SerialName("total_visit")
    TotalVisit,

    @SerialName("total_add_to_cart")
    TotalAddToCart,

    @SerialName("total_order")
    TotalOrder,

    @SerialName("total_conversion_value")
    TotalConversionValue,
}
