/*
 * Composable content for an animated-visibility slot that renders the PickupLocation section of
 * the form. It reads form data and errors from Compose State and passes on only pickup location
 * errors. Navigation goes to OnPickupResultNavigate, which on click opens either the map or the
 * cannot-edit screen, depending on the loaded shipping method. Trace events surround the render
 * while tracing is active.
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
import androidx.navigation.NavController
import androidx.compose.ui.unit.dp
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethod
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import kotlin.jvm.functions.Function3
import shipping.error.ErrorField
import shipping.error.ShippingError
import shipping.method.ui.PickupLocation

class PickupLocationList(
    private val formData: State<ShippingMethodFormData>,
    private val formItems: State<List<ShippingError>>,
    private val navController: NavController,
    private val shippingMethodResult: State<Result<ShippingMethod>>,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart(1902702477, changed, -1, "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.ShippingMethodFormEditScreen.<anonymous>.<anonymous>.<anonymous> (ShippingMethodFormEditScreen.kt:414)")
        }
        composer.call { PickupLocation(
            modifier = Modifier.padding(top = 8.dp),
            formData = this.formData.value,
            // only the errors that belong to the pickup location field
            errors = this.formItems.value.filter { it.field == ErrorField.PickupLocation },
            onNavigate = OnPickupResultNavigate(
                navController = this.navController,
                result = this.shippingMethodResult,
            ),
            composer = composer,
            i = ShippingMethodFormData.VERSION shl 3 or 518,
            value = 0,
        ) }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
