package coupontracking

import app.coupon3.listingFilterScreen
import app.coupon3.trackingValue
import coupon.editor.DateTimeField
import coupon.listing2.FilterTag
import coupon2.CouponKind

/** The coupon tracking names under the names that the listing's filter actions import (app.coupon3's). */
fun CouponKind.couponRoutePrefix(): String = listingFilterScreen()

fun FilterTag.couponStatusTrackingValue(): String = trackingValue()

fun DateTimeField.timeFieldTrackingValue(): String = trackingValue()
