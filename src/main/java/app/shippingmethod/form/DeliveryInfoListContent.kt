/*
 * Renders the delivery information block inside an animated visibility scope. The form data and
 * error list are taken from the two states through getFormData and getFormErrors. The errors are
 * narrowed to the three delivery fields, and edits go back to the view model through a
 * DeliveryFieldChangeHandler.
 */
package app.shippingmethod.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import geolocation.picker.ShippingMethodViewModel
import shipping.method.ui.DeliveryInformationKt
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import shipping.error.ShippingError
import shipping.error.ErrorField
import kotlin.jvm.internal.Lambda
import t.AnimatedVisibilityScope

// Delivery information section, shown with only the name, mobile number and rider note errors.
internal class DeliveryInfoListContent(private val formDataState: State<ShippingMethodFormData>, private val formErrors: State<List<ShippingError>>, private val viewModel: ShippingMethodViewModel) : Lambda<Unit>(3), (AnimatedVisibilityScope, Composer, Int) -> Unit
{
    override fun invoke(p1: AnimatedVisibilityScope, p2: Composer, p3: Int)
    {
        if (isTraceInProgress()) traceEventStart(-769761062, p3, -1, "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.ShippingMethodFormCreateScreen.<anonymous>.<anonymous>.<anonymous> (ShippingMethodFormCreateScreen.kt:422)")
        // Filtering example: with errors for DeliveryInfoName and PickupLocation, only the
        // DeliveryInfoName error reaches DeliveryInformation, and an empty error list passes on as
        // empty. A new change handler is built on every run of this block.
        DeliveryInformationKt.DeliveryInformation(androidx.compose.foundation.layout.d0_2.m(Modifier, 0.0f, k3.h_2.g(8f), 0.0f, 0.0f, 13, null), getFormData(formDataState), getFormErrors(formErrors).filter { it.fieldName in listOf(ErrorField.DeliveryInfoName, ErrorField.DeliveryInfoMobileNumber, ErrorField.DeliveryInfoNoteToRider) }, DeliveryFieldChangeHandler(viewModel), p2, ShippingMethodFormData.`$stable` shl 3 or 0x206, 0)
        if (isTraceInProgress()) { traceEventEnd() }
        return Unit
    }
}
