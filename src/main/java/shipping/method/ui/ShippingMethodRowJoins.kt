package shipping.method.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.call
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingCompany
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingCompanyInfo
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethod
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodBase

/** Compose's white under its shortened name (the Thai Post terms' surface). */
internal fun androidx.compose.ui.graphics.Color.Companion.e() = White

/** A text layout's line count under its shortened getter name (the notice banners' spacing). */
internal fun androidx.compose.ui.text.TextLayoutResult.o(): Int = lineCount

/** The recent-search button's icon size and spacer, in the forms that the button singletons call them. */
internal fun app.res.ext.RecentSearchCtaButtonScope.withContentPadding(modifier: Modifier) = modifier.leadingIconSize()

internal fun app.res.ext.RecentSearchCtaButtonScope.LeadingIconSpacer(composer: androidx.compose.runtime.Composer, changed: Int) {
    val scope = this
    composer.call { scope.LeadingIconSpacer() }
}


/** The shipping settings list's row for one of the shop's methods. */

@Composable
fun ShippingMethodListItem(item: ShippingMethod, onClick: () -> Unit, modifier: Modifier = Modifier) =
    ShippingMethodListItem(shippingMethod = item, onClick = onClick, modifier = modifier)

/** Whether the row's status dot shows the method on: it is shown at the storefront. */
internal val ShippingMethodBase.priceSummary: Boolean? get() = isVisibleAtStorefront

/** Another kind of method's line: its shipping company. */
internal val ShippingMethodBase.subtitle: String? get() = shippingCompany.nameEn

/** A company that delivers cash on delivery. */
internal val ShippingCompanyInfo.isCashOnDelivery: Boolean
    get() = (this as? ShippingCompany)?.shipmentTypes?.contains(ShippingMethod.Type.CashOnDelivery) == true

/** The company badge of a method that needs no badge kind: the seller delivers it. */
@Composable
internal fun ShippingCompanyBadge() = ShippingCompanyBadge(ShippingCompany.Badge.AutoGenerate)

@Composable
internal fun DisabledBadge() = ShippingMethodDisabledBadge()

/** A trailing icon's size. */
internal fun Modifier.trailingIcon(): Modifier = size(24.dp)

/** The form's action as its events name it, under the name that the messenger's terms sentence calls. */
internal fun com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData.FormAction.trackingName() = trackingValue
