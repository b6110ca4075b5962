package shipping.method.ui

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.call
import androidx.compose.ui.unit.dp

/** The delete confirmation under the callback names that its singletons pass. */
@Composable
fun DeleteShippingMethodDialogContent(onConfirm: () -> Unit, onDismiss: () -> Unit) =
    DeleteShippingMethodDialogContent(onCancel = onDismiss, onConfirm = onConfirm)

/** The update-shop-info dialog under the callback name that the update-address popup passes. */
@Composable
fun UpdateShopInfoRequiredDialogContent(onDismiss: () -> Unit, onPrimaryBtnClick: () -> Unit) =
    UpdateShopInfoRequiredDialogContent(onDismiss = onDismiss, onConfirm = onPrimaryBtnClick)

/** The gap between two stacked dialog buttons. */
@Composable
internal fun ButtonSpacer() = androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier.height(8.dp))

/** The cannot-edit dialog in the decompiled form that its singletons call. */
@Suppress("UNUSED_PARAMETER")
fun CannotEditPickUpLocationDialogContent(
    modifier: androidx.compose.ui.Modifier?, onConfirm: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
) = composer.call { CannotEditPickupLocationDialogContent(modifier ?: androidx.compose.ui.Modifier, onConfirm) }

/** A call-to-action button's label with its icon after it (select on map). */
@Composable
internal fun app.res.ext.RecentSearchCtaButtonScope.NavTextButtonLabel(text: String, trailingIcon: androidx.compose.ui.graphics.vector.ImageVector) {
    androidx.compose.material.Text(text)
    LeadingIconSpacer()
    androidx.compose.material.Icon(trailingIcon, contentDescription = null, modifier = androidx.compose.ui.Modifier.leadingIconSize())
}

/** The Thai Post banners in the decompiled call forms that the form's banner slots use. */
fun thaiPostApiDisabledBanner(modifier: androidx.compose.ui.Modifier?, onClickLearnMore: kotlin.jvm.functions.Function0<Unit>, composer: androidx.compose.runtime.Composer, i: Int, value: Int) =
    composer.call { ThaiPostApiDisabledBanner(modifier ?: androidx.compose.ui.Modifier) { onClickLearnMore.invoke() } }


object ThaiPostApiBannerKt {
    fun ThaiPostApiAutoTrackingBanner(modifier: androidx.compose.ui.Modifier?, onLearnMoreClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        composer.call { ThaiPostApiAutoTrackingBanner(modifier ?: androidx.compose.ui.Modifier, onLearnMoreClick) }
}
