package app.coupon.detail

import androidx.compose.runtime.call
import app.common2.formatMoney
import app.coupon.viewmodel.CouponDetailViewModel

/** The detail's pause button's call: the coupon is paused. */
internal fun CouponDetailViewModel.dismiss() = pause()

/** The error placeholder's refresh button in the call form of the detail: shown only while [visible]. */
@androidx.compose.runtime.Composable
internal fun app.ui.component.GenericErrorPlaceholderScope.refreshButton(visible: Boolean, onClick: () -> Unit) {
    if (visible) refreshButton(onClick = onClick)
}

/** The clipboard's setText and an annotated string's text under the short names that the detail's copy actions call. */
internal fun androidx.compose.ui.platform.ClipboardManager.c(text: androidx.compose.ui.text.AnnotatedString) = setText(text)
internal fun androidx.compose.ui.text.AnnotatedString.j(): String = text

/** A detail route's text, in the property form that the detail's actions navigate by. */
internal val app.coupon.route.CouponRoute.CouponScreenRoute.route: String get() = getRoute()

/** An editor route's text, in the same property form (the detail's duplicate action). */
internal val app.coupon.route.CouponRoute.GalvoLixRoute.route: String get() = getRoute()

/** An editor route's text, in the call form that the detail's edit action navigates by. */
internal fun app.coupon.route.CouponRoute.GalvoLixRoute.toRoute(): String = getRoute()

/** Back in the detail's decompiled back action. */
internal fun androidx.navigation.NavController.k0(): Boolean = popBackStack()

/** The app bar's back button in the decompiled form of the detail's navigation slot (a null modifier is the default). */
internal fun app.ui.component.AppBarNavScope.BackNavigationIcon(
    modifier: androidx.compose.ui.Modifier?, onClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
) = composer.call { BackButton(modifier ?: androidx.compose.ui.Modifier, onClick) }

/** The scope's changed-flags bits in the decompiled calls: a stable object. */
internal val app.ui.component.AppBarNavScope.STABLE: Int get() = 0

/** A state flag's value, as the detail's rows read whether their value may be copied. */
internal fun isDiscountStateTrue(state: androidx.compose.runtime.State<Boolean>): Boolean = state.value
@JvmName("isDiscountStateTrueOf")
internal fun androidx.compose.runtime.State<Boolean>.isDiscountStateTrue(): Boolean = value

/** The coupon's minimum spending, as the conditions row shows it ("none" without one). */
internal fun com.linecorp.renvizo.core.model.coupon.Coupon.discountText(context: android.content.Context): String =
    minimumSpendingCriteria?.formatMoney(true)
        ?: context.getString(app.coupon.R.string.coupon_minimum_spending_none)

/** The coupon result that a detail piece holds as state, as its decompiled body reads it. */
internal fun couponResultCastOf(state: androidx.compose.runtime.State<com.linecorp.renvizo.core.common.result.Result<com.linecorp.renvizo.core.model.coupon.Coupon>>) = state.value

/** The detail's sections under the names the detail's list items call them by (the screen's section contents). */
@androidx.compose.runtime.Composable
internal fun detailsSection(r: com.linecorp.renvizo.core.common.result.Result<com.linecorp.renvizo.core.model.coupon.Coupon>, modifier: androidx.compose.ui.Modifier) =
    detailsSectionContent(r, modifier)

internal fun discountInfoSection(
    couponResult: com.linecorp.renvizo.core.common.result.Result<com.linecorp.renvizo.core.model.coupon.Coupon>, modifier: androidx.compose.ui.Modifier,
    composer: androidx.compose.runtime.Composer, changed: Int, index: Int,
) = composer.call { discountInfoSectionContent(couponResult, modifier) }

/** [onClick] opens the applicable items' list (the count button), [onBoxClick] the items' row. */
internal fun applicableItemsSection(
    couponResult: com.linecorp.renvizo.core.common.result.Result<com.linecorp.renvizo.core.model.coupon.Coupon>, onClick: () -> Unit, onBoxClick: () -> Unit,
    modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer, changed: Int, index: Int,
) = composer.call { applicableItemsSectionContent(couponResult, onBoxClick, onClick, modifier) }

internal fun termsAndConditionsSection(
    couponResult: com.linecorp.renvizo.core.common.result.Result<com.linecorp.renvizo.core.model.coupon.Coupon>, onExpandedChange: (Boolean) -> Unit,
    modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer, changed: Int, index: Int,
) = composer.call { termsAndConditionsSectionContent(couponResult, onExpandedChange, modifier) }

/** The applicable items' count button text in the decompiled form. */
internal fun formatApplicableItemCount(
    target: com.linecorp.renvizo.core.model.coupon.Coupon.DiscountTarget?, count: Int, composer: androidx.compose.runtime.Composer, changed: Int,
): String = composer.call { formatApplicableItemCountContent(target, count) }

/** An editor route's text under the name the detail's edit action navigates by. */
internal val app.coupon.route.CouponRoute.GalvoLixRoute.defaultArguments: String get() = getRoute()
