package shipping.method.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethod
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData.FormAction
import geolocation.picker.ShippingRoute
import shipping.error.ShippingError

// The form's cards under the argument names that the create form passes: its errors as infoItems, a changed form
// handed on whole, and the routes that a card opens (the company list, the weight ranges) handed to navigation.

/** The shipping information card of a new method ([force]: the saved method whose locks apply, none for a new one). */
@Composable
fun ShippingInformation(
    modifier: Modifier = Modifier,
    formData: ShippingMethodFormData,
    infoItems: List<ShippingError>,
    force: Result<ShippingMethod>?,
    onNavigateRoute: (ShippingMethodFormData) -> Unit,
    onBack: (String) -> Unit,
) = ShippingInformation(
    modifier = modifier, formData = formData, formErrors = infoItems, result = force ?: Result.Loading,
    onFormDataChange = { data, _ -> onNavigateRoute(data) }, onShippingCompanyClick = { onBack(ShippingRoute.Companies.route) },
)

/** The rate type card of a new method. */
@Composable
fun ShippingRateType(
    modifier: Modifier = Modifier,
    formData: ShippingMethodFormData,
    infoItems: List<ShippingError>,
    onNavigate: (String) -> Unit,
    onChange: (ShippingMethodFormData) -> Unit,
) = ShippingRateType(
    modifier = modifier, formData = formData, formErrors = infoItems,
    onCustomWeightRangeClick = { onNavigate(ShippingRoute.CustomWeightRange.buildRoute(FormAction.Add)) },
    onFormDataChange = { data, _ -> onChange(data) },
)

/** What a saved method's company allows to change: its company, its service, or (with Thai Post's API) only a part. */
class FeatureLocks(val shippingCompanyLocked: Boolean, val shippingServiceLocked: Boolean, val partialLocked: Boolean)

val ShippingMethod.featureLocks: FeatureLocks
    get() = shippingCompany.allowedAction.let {
        FeatureLocks(shippingCompanyLocked = !it.editCompany, shippingServiceLocked = !it.editCompanyListSelect, partialLocked = !it.editAll)
    }

/** A rate type's tab with its label given as text. */
@Composable
fun app.ui.component.SwitcherTabRowScope.Tab(selected: Boolean, onClick: () -> Unit, enabled: Boolean = true, text: @Composable () -> Unit) =
    Tab(selected = selected, onClick = onClick, enabled = enabled, content = text)
