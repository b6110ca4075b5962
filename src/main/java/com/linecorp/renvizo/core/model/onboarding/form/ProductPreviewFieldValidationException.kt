/*
 * An exception that carries validation errors grouped by product field and reports how many there
 * are in its message.
 */
package com.linecorp.renvizo.core.model.onboarding.form

import error.Error
import app.form2.ProductField

data class ProductPreviewFieldValidationException(
    val errors: Map<ProductField, List<Error>>
) : Exception() {
    /**
     * This counts the fields that have errors, not the individual errors.
     */
    val errorCount: Int
        get() = errors.size

    override val message: String
        get() = "Failed to create/update onboarding product due to $errorCount errors."
}
