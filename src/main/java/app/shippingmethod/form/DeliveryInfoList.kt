/*
 * Composable content for an animated-visibility slot that renders the DeliveryInformation section
 * of the shipping method form. It reads the current form data and error list from two Compose
 * State holders and narrows the errors to the delivery fields. Each field edit goes through
 * OnDeliveryFieldChange into ShippingMethodViewModel. Trace events surround the render while
 * tracing is active.
 */
package app.shippingmethod.form

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import geolocation.picker.ShippingMethodViewModel
import kotlin.jvm.functions.Function3
import shipping.error.ErrorField
import shipping.error.ShippingError
import shipping.method.ui.DeliveryInformation

class DeliveryInfoList(
    private val formData: State<ShippingMethodFormData>,
    private val formItems: State<List<ShippingError>>,
    private val viewModel: ShippingMethodViewModel,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart(-561331786, changed, -1, "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.ShippingMethodFormEditScreen.<anonymous>.<anonymous>.<anonymous> (ShippingMethodFormEditScreen.kt:430)")
        }
        // Reading formData.value and formItems.value here, during composition, ties this content
        // to both states, so a new form value or error list redraws the section.
        composer.call { DeliveryInformation(
            modifier = Modifier.padding(top = 8.dp),
            formData = this.formData.value,
            // only the errors that belong to the delivery info fields
            errors = this.formItems.value.filter {
                // The field list is rebuilt for each error checked. Example: errors on
                // PickupLocation and DeliveryInfoMobileNumber yield a list holding only the mobile
                // number error, and an empty error list yields an empty list.
                listOf(ErrorField.DeliveryInfoName, ErrorField.DeliveryInfoMobileNumber, ErrorField.DeliveryInfoNoteToRider).contains(it.field)
            },
            onFieldChanged = OnDeliveryFieldChange(viewModel = this.viewModel),
            composer = composer,
            i = ShippingMethodFormData.VERSION shl 3 or 518,
            value = 0,
        ) }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
