/*
 * Holds the shipping block of a printout and derives two carrier flags from the shipping company
 * code when it is built. The companion invoke renames the mappers' arguments onto these fields.
 */
package app.print

import com.linecorp.renvizo.core.model.data.order.print.PaymentChannelType

data class PrintShipping(
    val amount: String,
    val orderNo: String,
    val paymentChannelType: PaymentChannelType,
    val shipmentChannelName: String,
    val shippingCompanyCode: String?,
    val trackingNumber: String?
) {
    /**
     * Both flags are computed once, at construction, by exact string comparison. A null or blank
     * code makes both false. For example, "thai-post-api" sets only thaiPostApi, and "thai-post"
     * sets only thaiPost.
     */
    val thaiPostApi: Boolean = !shippingCompanyCode.isNullOrBlank() && shippingCompanyCode == "thai-post-api"

    val thaiPost: Boolean = !shippingCompanyCode.isNullOrBlank() && shippingCompanyCode == "thai-post"

    companion object {
        /** The shipping block in the print mappers' form (the order's total, payment type and shipment channel). */
        operator fun invoke(
            total: String,
            orderNo: String,
            paymentType: PaymentChannelType,
            orderType: String,
            shipmentCompanyCode: String?,
            trackingNumber: String?,
        ) = PrintShipping(
            amount = total,
            orderNo = orderNo,
            paymentChannelType = paymentType,
            shipmentChannelName = orderType,
            shippingCompanyCode = shipmentCompanyCode,
            trackingNumber = trackingNumber,
        )
    }
}
