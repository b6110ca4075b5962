/*
 * Tells whether a nullable field is one weight-rate row's minimum, maximum or fee. Null gives
 * false.
 */
package shipping.error

val ErrorField?.isWeightRateField: Boolean
    get() {
        if (this == null) return false
        return listOf(
            ErrorField.WeightRateItemMinWeight,
            ErrorField.WeightRateItemMaxWeight,
            ErrorField.WeightRateItemShippingFee
        ).contains(this)
    }
