package couponutil

import app.coupon3.creationLandingClickTarget
import com.linecorp.renvizo.core.model.coupon.Coupon

/** The create landing's click target of a discount target (app.coupon3's), under the name that the landing logs it by. */
fun logTypeTerm(discountTarget: Coupon.DiscountTarget): String = discountTarget.creationLandingClickTarget()
