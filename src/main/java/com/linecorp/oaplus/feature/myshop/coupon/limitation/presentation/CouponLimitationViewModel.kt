package com.linecorp.oaplus.feature.myshop.coupon.limitation.presentation

/** The coupon limitation's view model under the package that its category list names. */
typealias CouponLimitationViewModel = com.linecorp.renvizo.feature.myshop.coupon.limitation.presentation.CouponLimitationViewModel
