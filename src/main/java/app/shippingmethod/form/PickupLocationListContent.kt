/*
 * Renders the pickup location block inside an animated visibility scope. It passes the current
 * form data, only the pickup location errors, and a callback that opens the Map2 route through the
 * NavController.
 */
package app.shippingmethod.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import shipping.method.ui.PickUpLocationKt
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import shipping.error.ShippingError
import shipping.error.ErrorField
import kotlin.jvm.internal.Lambda
import t.AnimatedVisibilityScope

// Pickup location section, shown with only the pickup location errors.
internal class PickupLocationListContent(private val formDataState: State<ShippingMethodFormData>, private val formErrors: State<List<ShippingError>>, private val navController: NavController) : Lambda<Unit>(3), (AnimatedVisibilityScope, Composer, Int) -> Unit
{
    override fun invoke(p1: AnimatedVisibilityScope, p2: Composer, p3: Int)
    {
        // The trace start and end calls are each guarded by isTraceInProgress, so the trace
        // section is recorded only while tracing is active.
        if (isTraceInProgress()) traceEventStart(-1813389981, p3, -1, "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.ShippingMethodFormCreateScreen.<anonymous>.<anonymous>.<anonymous> (ShippingMethodFormCreateScreen.kt:410)")
        // Example: errors for PickupLocation and DeliveryInfoName leave just the PickupLocation
        // error. A fresh NavigateToPickupRouteAction is created on each run.
        PickUpLocationKt.PickupLocation(androidx.compose.foundation.layout.d0_2.m(Modifier, 0.0f, k3.h_2.g(8f), 0.0f, 0.0f, 13, null), getFormData(formDataState), getFormErrors(formErrors).filter { it.fieldName == ErrorField.PickupLocation }, NavigateToPickupRouteAction(navController), p2, ShippingMethodFormData.`$stable` shl 3 or 0x206, 0)
        if (isTraceInProgress()) { traceEventEnd() }
        return Unit
    }
}
