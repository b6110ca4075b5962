/*
 * Handles a display status toggle in a fixed order. An analytics event is sent first when a
 * tracker exists, then the form data is replaced by a copy with only isDisplayed changed, and
 * finally display status errors are cleared.
 */
package app.shippingmethod.form

import androidx.compose.runtime.State
import geolocation.picker.ShippingMethodViewModel
import geolocation.picker.ShippingMethodEvents
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import shipping.error.ErrorField
import analytics.AnalyticsTracker
import kotlin.jvm.internal.Lambda

// Tracks the toggle, stores the new display status and clears its form errors.
internal class DisplayStatusChangeHandler(private val tracker: AnalyticsTracker?, private val viewModel: ShippingMethodViewModel, private val formDataState: State<ShippingMethodFormData>) : Lambda<Unit>(1), (Boolean) -> Unit
{
    fun onDisplayStatusChanged(isDisplay: Boolean)
    {
        if (tracker != null)
        {
            // The event always reports FormAction.Add together with the new toggle value.
            tracker.track(ShippingMethodEvents.fieldToggled(ShippingMethodFormData.FormAction.Add, ErrorField.DisplayStatus, isDisplay))
        }
        // Example: toggling off stores a copy of the current data with isDisplayed false, and
        // every other field keeps its value.
        viewModel.updateFormData(getFormData(formDataState).copy(isDisplayed = isDisplay))
        viewModel.removeFormErrorsOfType(ErrorField.DisplayStatus)
    }

    override fun invoke(p1: Boolean)
    {
        onDisplayStatusChanged(p1)
        return Unit
    }
}
