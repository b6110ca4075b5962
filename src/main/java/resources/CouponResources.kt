package resources

import androidx.compose.runtime.Composable
import app.coupon.ui.fullName
import com.linecorp.renvizo.core.model.coupon.Coupon

/** A discount type's name (the coupon editor's radio options). */
@Composable
fun discountTypeName(type: Coupon.Discount.Type): String = type.fullName
