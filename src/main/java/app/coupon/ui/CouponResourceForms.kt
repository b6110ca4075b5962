package app.coupon.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.call
import app.ui.component.StatusColor
import com.linecorp.renvizo.core.model.coupon.Coupon
import com.linecorp.renvizo.core.model.coupon.CouponAction
import com.linecorp.renvizo.core.model.coupon.CouponStatus

// The names, icons and colours of CouponResources.kt in the call forms of the listing's and the detail's screens.

@Composable
fun CouponAction.getActionFullName(): String = fullName
@Composable
@JvmName("getActionFullNameOf")
fun getActionFullName(action: CouponAction): String = action.fullName
fun CouponAction.getActionIcon(): Int = icon
@JvmName("getActionIconOf")
fun getActionIcon(action: CouponAction): Int = action.icon

@Composable
fun CouponStatus.getStatusFullName(): String = fullName
@Composable
@JvmName("getStatusFullNameOf")
fun getStatusFullName(status: CouponStatus): String = status.fullName
fun CouponStatus.getBadgeType(): StatusColor = badgeType

fun Coupon.Discount.Type.getDiscountTypeFullNameRes(): Int = fullNameRes
@Composable
fun Coupon.DiscountTarget.getDiscountTargetFullName(): String = fullName
@Composable
@JvmName("getDiscountTargetFullNameOf")
fun getDiscountTargetFullName(target: Coupon.DiscountTarget): String = target.fullName
@Composable
fun getApplicableForAllText(target: Coupon.DiscountTarget): String = target.applicableForAllText
@Composable
fun getApplicableSpecificallyText(target: Coupon.DiscountTarget): String = target.applicableSpecificallyText

/** The coupon's id under the name that its link reads. */
val Coupon.id2: String get() = id

/** The status's name in the decompiled call form of the coupon list item's badge (the composer handed over). */
@JvmName("getStatusFullNameCall")
fun CouponStatus.getStatusFullName(composer: androidx.compose.runtime.Composer, changed: Int): String =
    composer.call { fullName }
@Composable
@JvmName("getContentColorOf")
fun getContentColor(action: CouponAction): androidx.compose.ui.graphics.Color = action.contentColor

@Composable
fun Coupon.Discount.Type.getDiscountTypeFullName(): String = fullName

/** The discount type's name in the decompiled call form of the editor's radio label. */
fun discountTypeLabel(type: Coupon.Discount.Type, composer: androidx.compose.runtime.Composer, changed: Int): String =
    composer.call { type.fullName }
