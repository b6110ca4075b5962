package com.linecorp.oaplus.feature.myshop.coupon.limitation.domain.model

/** The coupon limitation's models under the package that its category list names. */
typealias CouponLimitationCategory = com.linecorp.renvizo.feature.myshop.coupon.limitation.domain.model.CouponLimitationCategory
typealias CouponLimitationPreference = com.linecorp.renvizo.feature.myshop.coupon.limitation.domain.model.CouponLimitationPreference
