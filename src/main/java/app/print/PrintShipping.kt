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
     * Computed once at construction, so null, blank or any other code gives false.
     */
    val thaiPostApi: Boolean = !shippingCompanyCode.isNullOrBlank() && shippingCompanyCode == "thai-post-api"

    /**
     * Exact, case-sensitive match, so "thai-post-api" leaves this false.
     */
    val thaiPost: Boolean = !shippingCompanyCode.isNullOrBlank() && shippingCompanyCode == "thai-post"
}
