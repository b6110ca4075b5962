/*
 * Runs when the create form is saved. It first reports the submission and then the save click to
 * analytics. Only a Thai Post form with at least one Thai Post API method not marked as deleted
 * soon goes through validateForm, which either sets errors or opens auto tracking. Every other
 * case calls createShippingMethod.
 */
package app.shippingmethod.form

import androidx.compose.runtime.State
import geolocation.picker.ShippingMethodEvents
import geolocation.picker.ShippingMethodViewModel
import geolocation.picker.ShippingRoute
import androidx.navigation.NavController
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethod
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import analytics.AnalyticsTracker
import kotlin.jvm.internal.Lambda

// Save button: for Thai Post with an active Thai Post API method the form is validated and
// auto tracking is offered first, otherwise the shipping method is created directly.
internal class ValidateAndSaveAction(private val tracker: AnalyticsTracker?, private val isCashOnDelivery: Boolean, private val shippingMethods: List<ShippingMethod>, private val viewModel: ShippingMethodViewModel, private val navController: NavController, private val formDataState: State<ShippingMethodFormData>) : Lambda<Unit>(0), () -> Unit
{
    override fun invoke()
    {
        if (tracker != null)
        {
            tracker.track(ShippingMethodEvents.formSubmitted(getFormData(formDataState), ShippingMethodFormData.FormAction.Add, isCashOnDelivery))
        }
        if (tracker != null)
        {
            tracker.track(ShippingMethodEvents.buttonClicked(ShippingMethodFormData.FormAction.Add, "save"))
        }
        val shippingCompany = getFormData(formDataState).shippingCompany
        if (shippingCompany != null && shippingCompany.isThaiPost())
        {
            // The loop stops at the first method not marked as deleted soon whose company is a
            // Thai Post API one. Example: [deleted-soon API method, active API method] skips the
            // first and validates once on the second.
            for (shippingMethod in shippingMethods)
            {
                if (!shippingMethod.isMarkedAsDeletedSoon && shippingMethod.shippingCompany.isThaiPostApi())
                {
                    val formErrors = viewModel.validateForm()
                    if (!formErrors.isEmpty())
                    {
                        viewModel.setFormErrors(formErrors)
                    }
                    else
                    {
                        navController.navigate(ShippingRoute.EnableAutoTracking.route)
                    }
                    // Returning here means createShippingMethod is not called on this path,
                    // whether errors were set or auto tracking was opened.
                    return
                }
            }
        }
        // Reached for a null or non-Thai Post company, and when no method matched, including an
        // empty list.
        viewModel.createShippingMethod()
    }
}
