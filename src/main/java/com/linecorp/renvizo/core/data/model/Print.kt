/*
 * Builds print objects from a network print order and a print shop. These are product lines,
 * recipient and sender contacts, shipping details and a shop reference. Each function reads only
 * its receiver, so callers combine the results themselves.
 */
package com.linecorp.renvizo.core.data.model

import com.linecorp.renvizo.core.network.model.order.print.NetworkPrintOrder
import com.linecorp.renvizo.core.network.model.order.print.NetworkPrintShop
import app.print.PrintContact
import app.print.PrintOrientation
import app.print.PrintProduct
import app.print.PrintShipping

/**
 * Produces one PrintProduct per order product, in the same order.
 */
fun NetworkPrintOrder.asExternalPrintProducts() = products.map {
    PrintProduct(
        id = it.id,
        name = it.name,
        variant1 = it.variant1,
        variant2 = it.variant2,
        quantity = it.quantity,
        sku = it.sku
    )
}

/**
 * Parts are joined with single spaces. A null part becomes "", which leaves a double space. For
 * example, "12 Road", null, "Bang Rak" and "Bangkok" become "12 Road  Bang Rak Bangkok".
 */
fun NetworkPrintOrder.asExternalPrintRecipientContact() = PrintContact(
    address = listOf(
        shippingAddress.address,
        shippingAddress.subDistrict ?: "",
        shippingAddress.district ?: "",
        shippingAddress.province
    ).joinToString(" "),
    phoneNumber = shippingAddress.phoneNumber,
    country = shippingAddress.country,
    name = shippingAddress.recipientName,
    postalCode = shippingAddress.postalCode
)

/**
 * The sender address uses only the address, district and province, with no sub-district.
 */
fun NetworkPrintShop.asExternalPrintSenderContact() = PrintContact(
    address = listOf(
        address,
        district ?: "",
        province
    ).joinToString(" "),
    phoneNumber = telephone,
    country = country,
    name = shopName,
    postalCode = postcode
)

/**
 * The payment type and order type come from the order's cached shop channel fields.
 */
fun NetworkPrintOrder.asExternalPrintShipping() = PrintShipping(
    total = total,
    orderNo = orderNo,
    paymentType = cachedShopPaymentChannelType,
    orderType = cachedShopShipmentChannelName,
    shipmentCompanyCode = shipmentCompanyCode,
    trackingNumber = trackingNumber
)


/**
 * Only the shop's searchId is carried over, as thirdPartyId.
 */
fun NetworkPrintShop.asExternalPrintShop() = PrintOrientation(
    thirdPartyId = searchId
)
