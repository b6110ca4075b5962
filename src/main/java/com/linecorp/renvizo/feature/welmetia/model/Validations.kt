package com.linecorp.renvizo.feature.welmetia.model

import app.form.PromotionPriceType
import errors.FieldError
import com.linecorp.oaplus.feature.welmetia.model.validateLimitPerUser as limitRule
import com.linecorp.oaplus.feature.welmetia.model.validateQuota as quotaRule
import com.linecorp.oaplus.feature.welmetia.model.validateSellingPrice as priceRule

// The discount form's rules (the promotion rules' file) under the package that the editor imports them from.

fun validateLimitPerUser(limit: String): FieldError? = limitRule(limit)
fun validateLimitPerUser(limit: Int?): FieldError? = limitRule(limit)
fun validateQuota(quota: String): FieldError? = quotaRule(quota)
fun validateQuota(quota: Int?): FieldError? = quotaRule(quota)
fun validateSellingPrice(sellingPrice: String, type: PromotionPriceType, mustSpecify: Boolean = false): FieldError? =
    priceRule(sellingPrice, type, mustSpecify)
fun validateSellingPrice(sellingPrice: Float?, type: PromotionPriceType, mustSpecify: Boolean = false): FieldError? =
    priceRule(sellingPrice, type, mustSpecify)

// The same rules in the receiver form that the editor's form calls.
@JvmName("limitPerUserOf") fun Int?.validateLimitPerUser(): FieldError? = limitRule(this)
@JvmName("quotaOf") fun Int?.validateQuota(): FieldError? = quotaRule(this)
@JvmName("sellingPriceOf") fun Float?.validateSellingPrice(type: PromotionPriceType): FieldError? = priceRule(this, type, false)
