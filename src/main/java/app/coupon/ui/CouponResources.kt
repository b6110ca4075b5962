/*
 * Maps the coupon model's status, action, discount type and discount target values to what the UI
 * shows for them: localized strings, drawable ids, palette colors and status badge colors. The
 * @Composable getters resolve text with stringResource, so they can only be read during
 * composition. The @StringRes fullNameRes getters and getDiscountTargetName return the same text
 * as an id or through a Context, so code outside composition gets identical wording. Every mapping
 * except contentColor is a when expression with no else branch, so a new value fails to compile
 * until a resource is chosen here.
 */
package app.coupon.ui

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.campaigns.R
import app.ui.AppColors
import app.ui.component.StatusColor
import com.linecorp.renvizo.core.model.coupon.Coupon
import com.linecorp.renvizo.core.model.coupon.CouponAction
import com.linecorp.renvizo.core.model.coupon.CouponStatus

/**
 * 최종 사용자에게 보여지는 쿠폰 상태의 타이틀 엘리먼트
 */
val CouponStatus.fullName
    /**
     * The string is resolved during composition, so it follows the current configuration's locale;
     * Unknown shares the generic label_unknown text used elsewhere.
     */
    @Composable get() =
        when (this) {
            CouponStatus.Scheduled -> stringResource(R.string.coupon_status_scheduled)
            CouponStatus.Active -> stringResource(R.string.coupon_status_active)
            CouponStatus.Ended -> stringResource(R.string.coupon_status_ended)
            CouponStatus.Paused -> stringResource(R.string.coupon_status_paused)
            CouponStatus.Unknown -> stringResource(R.string.label_unknown)
        }

/**
 * 쿠폰에 대한 작업을 설명하는 짧은 텍스트를 반환합니다.
 */
val CouponAction.fullName
    @Composable get() =
        when (this) {
            CouponAction.Resume -> stringResource(R.string.coupon_action_resume)
            CouponAction.Pause -> stringResource(R.string.coupon_action_pause)
            CouponAction.Preview -> stringResource(R.string.coupon_action_preview)
            CouponAction.Edit -> stringResource(R.string.coupon_action_edit)
            CouponAction.CopyCode -> stringResource(R.string.coupon_action_copy_code)
            CouponAction.CopyLink -> stringResource(R.string.coupon_action_copy_link)
            CouponAction.Duplicate -> stringResource(R.string.coupon_action_duplicate)
            CouponAction.Delete -> stringResource(R.string.coupon_action_delete)
        }

/**
 * 쿠폰 작업 전용 아이콘 Icon 의 painter resource id 를 포함합니다.
 */
val CouponAction.icon
    /**
     * These are plain resource ids, not composable, so they can be read outside composition.
     */
    @DrawableRes get() =
        when (this) {
            CouponAction.Resume -> R.drawable.ic_action_resume
            CouponAction.Pause -> R.drawable.ic_action_pause
            CouponAction.Preview -> R.drawable.ic_action_preview
            CouponAction.Edit -> R.drawable.ic_action_edit
            CouponAction.CopyCode -> R.drawable.ic_action_copy_code
            CouponAction.CopyLink -> R.drawable.ic_action_copy_link
            CouponAction.Duplicate -> R.drawable.ic_action_duplicate
            CouponAction.Delete -> R.drawable.ic_action_delete
        }

/**
 * Only Delete gets a separate color. Every other action, including any added later, falls to
 * paletteColor3 through else, so the compiler gives no warning about new actions here.
 */
val CouponAction.contentColor
    @Composable get() =
        when (this) {
            CouponAction.Delete -> AppColors.paletteColor19
            else -> AppColors.paletteColor3
        }

val Coupon.Discount.Type.fullName
    /**
     * Delegates to fullNameRes, so the composable text and any id-based lookup always match.
     */
    @Composable get() = stringResource(fullNameRes)

val Coupon.Discount.Type.fullNameRes
    /**
     * Unknown maps to the same label_unknown string that CouponStatus.Unknown uses.
     */
    @StringRes get() =
        when (this) {
            Coupon.Discount.Type.FreeShipping -> R.string.coupon_discount_type_free_shipping
            Coupon.Discount.Type.Fixed -> R.string.coupon_discount_type_fixed
            Coupon.Discount.Type.Percentage -> R.string.coupon_discount_type_percentage
            Coupon.Discount.Type.Unknown -> R.string.label_unknown
        }

val Coupon.DiscountTarget.fullName
    @Composable get() = stringResource(fullNameRes)

val Coupon.DiscountTarget.fullNameRes
    /**
     * Shared by fullName and getDiscountTargetName, so both produce the same name for a target.
     */
    @StringRes get() =
        when (this) {
            Coupon.DiscountTarget.Shipping -> R.string.coupon_discount_target_shipping
            Coupon.DiscountTarget.Product -> R.string.coupon_discount_target_product
        }

val Coupon.DiscountTarget.applicableForAllText
    /**
     * Chooses one of two per-target ids, then resolves it with a single stringResource call.
     */
    @Composable get() = stringResource(
        when (this) {
            Coupon.DiscountTarget.Shipping -> R.string.coupon_discount_target_shipping_applicable_for_all
            Coupon.DiscountTarget.Product -> R.string.coupon_discount_target_product_applicable_for_all
        }
    )

val Coupon.DiscountTarget.applicableSpecificallyText
    /**
     * The counterpart of applicableForAllText, for a coupon limited to specific items of that
     * target.
     */
    @Composable get() = stringResource(
        when (this) {
            Coupon.DiscountTarget.Shipping -> R.string.coupon_discount_target_shipping_applicable_specifically
            Coupon.DiscountTarget.Product -> R.string.coupon_discount_target_product_applicable_specifically
        }
    )

val Coupon.DiscountTarget.description
    @Composable get() = stringResource(
        when (this) {
            Coupon.DiscountTarget.Shipping -> R.string.coupon_discount_target_shipping_description
            Coupon.DiscountTarget.Product -> R.string.coupon_discount_target_product_description
        }
    )

/**
 * Reads the same id as fullName through a Context, so it works where no composition is running.
 */
fun Coupon.DiscountTarget.getDiscountTargetName(context: Context): String =
    context.getString(fullNameRes)

/**
 * A plain getter, not composable. Ended and Unknown both map to Neutral, so their badges look the
 * same.
 */
val CouponStatus.badgeType: StatusColor
    get() =
        when (this) {
            CouponStatus.Scheduled -> StatusColor.Info
            CouponStatus.Active -> StatusColor.Success
            CouponStatus.Paused -> StatusColor.Warning
            CouponStatus.Ended -> StatusColor.Neutral
            CouponStatus.Unknown -> StatusColor.Neutral
        }
