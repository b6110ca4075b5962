package app.coupon.detail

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
