/*
 * Describes a print order as decoded from JSON with kotlinx.serialization: each property reads a
 * snake_case key named by @SerialName, the payment channel type goes through
 * PaymentChannelTypeSerializer, and the "items" array decodes into nested ProductItem entries.
 */
package com.linecorp.renvizo.core.network.model.order.print

import app.serialization.PaymentChannelTypeSerializer
import com.linecorp.renvizo.core.model.data.order.print.PaymentChannelType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * shipmentCompanyCode and trackingNumber accept null but have no default values, so under default
 * Json settings their keys must still be present; total is kept as a String.
 */
@Serializable
data class NetworkPrintOrder(
    @SerialName("cached_shop_payment_channel_type")
    @Serializable(with = PaymentChannelTypeSerializer::class)
    val cachedShopPaymentChannelType: PaymentChannelType,
    @SerialName("cached_shop_shipment_channel_name")
    val cachedShopShipmentChannelName: String,
    @SerialName("items")
    val products: List<ProductItem>,
    @SerialName("order_no")
    val orderNo: String,
    @SerialName("shipping_address")
    val shippingAddress: NetworkPrintOrderShippingAddress,
    @SerialName("total")
    val total: String,
    @SerialName("shipment_company_code")
    val shipmentCompanyCode: String?,
    @SerialName("tracking_number")
    val trackingNumber: String?
) {
    /**
     * variant1 and variant2 default to null, so an item lacking either key still decodes, while
     * id, name, quantity and sku are required.
     */
    @Serializable
    data class ProductItem(
        @SerialName("product_id")
        val id: Long,
        @SerialName("product_name")
        val name: String,
        @SerialName("variant_option_value1")
        val variant1: String? = null,
        @SerialName("variant_option_value2")
        val variant2: String? = null,
        @SerialName("quantity")
        val quantity: Int,
        @SerialName("sku")
        val sku: String
    )
}
