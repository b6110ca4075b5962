package app.coupon3

import com.linecorp.renvizo.core.model.coupon.Coupon

/** The applicable items screen's tracking name of the coupon's [target] (detailApplicableItemScreen). */
fun detailApplicableItemRoute(target: Coupon.DiscountTarget): String = target.detailApplicableItemScreen()
