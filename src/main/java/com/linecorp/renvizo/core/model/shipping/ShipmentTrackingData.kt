/*
 * Holds an order's shipment tracking state, with a nested status enum whose entries decode from
 * upper-case wire names.
 */
package com.linecorp.renvizo.core.model.shipping

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * trackingUrl and lmOrderNo are nullable, so callers must handle their absence.
 */
data class ShipmentTrackingData(
    val orderNo: String,
    val displayStatus: DisplayStatus,
    val trackingUrl: String?,
    val lmOrderNo: String?
) {
    @Serializable
    enum class DisplayStatus {
        @SerialName("MANUAL_SHIPPED")
        ManualShipped,

        @SerialName("PACKING_ORDER")
        PackingOrder,

        @SerialName("FINDING_YOUR_RIDER")
        FindingYourRider,

        /** Rider is on the way to pick up the shipment
         */
        @SerialName("HEADING_TO_PICKUP")
        HeadingToPickup,

        @SerialName("HEADING_TO_YOU")
        HeadingToYou,

        @SerialName("DELIVERED_ORDER")
        DeliveredOrder,

        @SerialName("ORDER_COMPLETED")
        OrderCompleted,

        @SerialName("RIDER_CANCELED")
        RiderCanceled,

        /**
         * The entry name differs from its wire name LS_ORDER_ABORTED, and serialization uses the
         * SerialName.
         */
        @SerialName("LS_ORDER_ABORTED")
        NorleRaOrderAborted,

        @SerialName("EXCEPTION_RETURN_TO_SELLER")
        ExceptionReturnToSeller,

        @SerialName("EXCEPTION_SELLER_WITHDRAWAL")
        ExceptionSellerWithdrawal,

        @SerialName("EXCEPTION_PARCEL_LOST")
        ExceptionParcelLost,

        /**
         * Unknown has no SerialName, so it is encoded and decoded by its own name, Unknown.
         */
        Unknown
    }
}
