package shipping.error

/**
 * Errors whose fieldName is null.
 */
fun List<ShippingError>.hasFieldlessError(): Boolean {
    if (isEmpty()) return false
    return any { it.lacksFieldName == true }
}

fun List<ShippingError>.firstFieldlessError(): ShippingError? {
    if (isEmpty()) return null
    return this.firstOrNull { it.lacksFieldName == true }
}
