/*
 * Validates promotion form inputs and returns a FieldError, or null when the value is acceptable.
 * The String overloads parse their input and delegate to the typed checks, so text that does not
 * parse is treated like a missing value.
 */
package com.linecorp.oaplus.feature.welmetia.model

import app.form.PromotionPriceType
import com.linecorp.oaplus.core.model.data.error.ErrorCode
import errors.FieldError

fun validateLimitPerUser(limit: String) = validateLimitPerUser(limit.toIntOrNull())
fun validateQuota(quota: String) = validateQuota(quota.toIntOrNull())
fun validateSellingPrice(
    sellingPrice: String,
    type: PromotionPriceType,
    mustSpecify: Boolean = false,
): FieldError? = validateSellingPrice(sellingPrice.toFloatOrNull(), type, mustSpecify)

fun validateLimitPerUser(limit: Int?): FieldError? {
    // The limit is optional, so a missing value passes. Zero or a negative value fails.
    if (limit == null) return null
    if (limit <= 0) return ErrorCode.CODE_15070
    return null
}

fun validateQuota(quota: Int?): FieldError? {
    // The quota is required, so a missing value fails just as zero or a negative one does.
    if (quota == null || quota <= 0) return ErrorCode.CODE_15060
    return null
}

fun validateSellingPrice(
    sellingPrice: Float?,
    type: PromotionPriceType,
    mustSpecify: Boolean = false,
): FieldError? {
    val hasPrice = (sellingPrice != null) && !sellingPrice.isNaN() && !sellingPrice.isInfinite()
    return when (type) {
        PromotionPriceType.Absolute -> {
            if (mustSpecify && !hasPrice) return ErrorCode.Required
            // Without mustSpecify, a missing value passes. A value that parsed to NaN or infinity,
            // such as "1e40" overflowing Float, still fails.
            if (!mustSpecify && sellingPrice != null && !hasPrice) return ErrorCode.Required
            null
        }
        PromotionPriceType.Percentage-> {
            // Percentage prices always need a finite value, whatever mustSpecify says.
            if (!hasPrice) return ErrorCode.CODE_15051
            null
        }
    }
}
