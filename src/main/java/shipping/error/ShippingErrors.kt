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

/** Whether an error belongs to the weight ranges: the ranges as a whole or one range's weights or fee. */
fun isWeightRateField(field: ErrorField?) = field == ErrorField.CustomWeightRange || field == ErrorField.WeightRateItemMinWeight ||
    field == ErrorField.WeightRateItemMaxWeight || field == ErrorField.WeightRateItemShippingFee
