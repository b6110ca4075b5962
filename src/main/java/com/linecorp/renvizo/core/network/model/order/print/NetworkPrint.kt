/*
 * Serializable print payload that pairs a list of orders with a single shop.
 */
package com.linecorp.renvizo.core.network.model.order.print

import kotlinx.serialization.Serializable

@Serializable
data class NetworkPrint(
    val orders: List<NetworkPrintOrder>,
    val shop: NetworkPrintShop,
)
