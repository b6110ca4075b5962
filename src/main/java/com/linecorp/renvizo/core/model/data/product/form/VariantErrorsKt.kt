/*
 * Re-keys a list of variant errors by a ProductVariantIdentifier built from each pair of variant
 * values.
 */
package com.linecorp.renvizo.core.model.data.product.form

import error.Error
import product.variant.ProductVariantIdentifier
import product.variant.ProductVariantLike

fun List<ProductFieldValidationException.VariantErrors>.groupErrorsByVariant(): Map<ProductVariantLike, Map<ProductForm.ProductField, List<Error>>> =
    associate { variantErrors ->
        val variant = ProductVariantIdentifier(variantErrors.variant1Value, variantErrors.variant2Value)
        // When two items give equal identifiers, associate keeps the later item's map.
        variant to variantErrors.errorMap
    }
