package couponui

import androidx.compose.runtime.Composable
import app.coupon.ui.description
import app.coupon.ui.fullName
import com.linecorp.renvizo.core.model.coupon.Coupon

// The discount target's texts of app.coupon.ui (CouponResources.kt), under the package that the create landing imports them from.

@Composable
fun Coupon.DiscountTarget.getDiscountTargetFullName(): String = fullName

@Composable
fun Coupon.DiscountTarget.getDescription(): String = description
