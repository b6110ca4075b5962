/*
 * An exception that carries a list of shipping errors; its message gives only their count.
 */
package com.linecorp.renvizo.core.model.data.settings.shop.shipping_method

import shipping.error.ShippingError

class ShippingMethodFormException(
    val causes: List<ShippingError>
) : Exception(
    "Failed to get, create, update or delete shipment method due to ${causes.size} errors."
)
