package shipment

import com.linecorp.renvizo.core.model.data.order.shipment.ShipmentStatus
import datetime.DateTime

/**
 * Shipment information of an order.
 * @param customerName Name of the customer
 * @param generatedId Generated ID of the shipment
 * @param id ID of the shipment
 * @param lastUpdated Last updated timestamp of the shipping information
 * @param latestPrint Last printed timestamp of the shipping information
 * @param orderNo Order number
 * @param recipientName Name of the recipient
 * @param shipmentStatus Status of the shipment
 * @param shippingName Shipping name
 * @param amount Shipment amount
 * @param shipmentCompanyCode Code of the shipment company
 * @param additionalShipmentName Additional shipment name
 */
data class Shipment(
    val customerName: String,
    val generatedId: Int,
    val id: Int,
    val lastUpdated: DateTime,
    val latestPrint: DateTime?,
    val orderNo: String,
    val recipientName: String,
    val shipmentStatus: ShipmentStatus,
    val shippingName: String,
    val amount: String,
    val shipmentCompanyCode: String?,
    val additionalShipmentName: String?,
) {
    /**
     * True only for an exact, case-sensitive match on "thai-post-api"; a null or blank code gives
     * false.
     */
    val isThaiPostApi = !shipmentCompanyCode.isNullOrBlank() && shipmentCompanyCode == "thai-post-api"

    // Thai Post API shipments that have not been printed yet
    val isPrintPending = isThaiPostApi && latestPrint == null
    /**
     * Exact, case-sensitive match; a null additionalShipmentName gives false.
     */
    val isAutoTracking = additionalShipmentName == "AUTO_TRACKING"

    /**
     * Empty companion so extension functions can be declared on Shipment.Companion.
     */
    companion object
}
