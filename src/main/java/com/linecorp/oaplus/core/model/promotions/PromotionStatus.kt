package com.linecorp.oaplus.core.model.promotions

/** The promotion's status under the package that the promotion names' file takes it from. */
typealias PromotionStatus = com.linecorp.renvizo.core.model.promotions.PromotionStatus
