package com.linecorp.renvizo.core.model.data.product.form

import error.Error
import product.variant.ProductVariantLike

/**
 * @param topLevelFieldErrors a map of {field to its errors}.
 * E.g., `{(NAME, [cannot be blank])}`.
 * @param variantFieldErrors a list of {variant key set to its errors}.
 * E.g., `[{(variant1Value = "red", variant2Value = "L"), {(AMOUNT, [not enough]), ([IMAGE, [missing]))},
 * {(variant1Value = "blue", variant2Value = "XL"), {(AMOUNT, [less than 0])}}`.
 */
data class ProductFieldValidationException(
    val topLevelFieldErrors: Map<ProductForm.TopLevelField, List<Error>>,
    val variantFieldErrors: List<VariantErrors>,
) : Exception() {

    data class VariantErrors(
        override val variant1Value: String?,
        override val variant2Value: String?,
        val errorMap: Map<ProductForm.ProductField, List<Error>>,
    ) : ProductVariantLike

    /**
     * Top-level errors count one per field, but variant errors count one per error. For example,
     * NAME with two errors plus one variant with AMOUNT and IMAGE errors gives 1 + 2 = 3.
     */
    val errorCount
        get() = topLevelFieldErrors.size +
                variantFieldErrors.sumOf { variantErrors -> variantErrors.errorMap.values.sumOf { it.size } }

    override val message: String
        get() = "Failed to create/update a product due to $errorCount errors."
}
