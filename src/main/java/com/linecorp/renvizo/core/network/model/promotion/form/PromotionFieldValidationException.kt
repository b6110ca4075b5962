/*
 * Holds validation failures for a promotion form: errors keyed by top-level attribute, and
 * per-variant errors keyed by rule type. The message is built once, when the exception is
 * constructed, from both collections.
 */
package com.linecorp.renvizo.core.network.model.promotion.form

import error.Error
import promotion.PromotionField.PromotionAttribute
import promotion.PromotionField.RuleType

class PromotionFieldValidationException(
    val topLevelFieldErrors: Map<PromotionAttribute, List<Error>>,
    val discountFieldErrors: List<VariantErrors>
) : PromotionException() {
    data class VariantErrors(
        val productId: Long,
        val productSnapshotId: Long,
        val errorMap: Map<RuleType, List<Error>>
    )

    // Sum of all variant-level errors plus one per top-level field with errors
    override val message: String = buildString {
        val fieldErrorCount = discountFieldErrors.fold(0) { acc, value ->
            acc + value.errorMap.values.fold(0) { _acc, value -> _acc + value.count() }
        }
        append("Failed to create/update a promotion due to ")
        /**
         * Example: variant error lists of sizes 2, 1 and 3, plus two top-level attributes with
         * errors, give 6 + 2 = 8.
         */
        append(fieldErrorCount + topLevelFieldErrors.size)
        append(" errors.")
    }
}
