/*
 * Gathers preorder bulk-edit validation failures into option, due-date and due-period error lists.
 * The lists are either passed in directly or read from a map of raw codes through errorsFor.
 * errorCount and message sum up the failures.
 */
package com.linecorp.renvizo.core.model.data.product.form

import error.Error
import com.linecorp.renvizo.core.model.data.error.ErrorCode

data class ProductPreorderBulkEditFieldValidationException(
    val optionErrors: List<Error>,
    val dueDateErrors: List<Error>,
    val duePeriodErrors: List<Error>,
) : Exception() {
    /**
     * Reads only the "option", "shipping_date" and "shipping_period" keys and ignores any others.
     */
    constructor(
        errorMap: Map<String, List<String>>,
    ) : this(
        errorsFor(errorMap, "option"),
        errorsFor(errorMap, "shipping_date"),
        errorsFor(errorMap, "shipping_period"),
    )

    val errorCount
        get() = listOf(optionErrors, dueDateErrors, duePeriodErrors).sumOf { it.size }

    override val message: String
        get() = "Failed to bulk edit product's preorder info due to $errorCount errors"

    companion object {
        private fun errorsFor(
            errorMap: Map<String, List<String>>,
            key: String,
        ): List<Error> {
            // A missing key gives an empty list, and any code for which find returns null is
            // dropped.
            return errorMap[key]
                ?.mapNotNull {
                    ErrorCode.lookup.find(it)
                }
                ?: emptyList()
        }
    }
}
