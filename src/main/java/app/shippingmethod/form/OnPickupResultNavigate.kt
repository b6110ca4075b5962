package app.shippingmethod.form

import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethod
import geolocation.picker.ShippingRoute
import kotlin.jvm.functions.Function0

class OnPickupResultNavigate(
    private val navController: NavController,
    private val result: State<Result<ShippingMethod>>,
) : Function0<Unit> {
    /**
     * Reads the result when the user clicks. Only a loaded method that is marked for
     * deletion blocks editing. A loading or failed result still opens the map.
     */
    override fun invoke() {
        if (this.result.value is Result.Success) {
            if ((this.result.value as Result.Success<ShippingMethod>).data.isMarkedAsDeletedSoon) {
                navController.navigate(route = ShippingRoute.CannotEditPickupLocation.route)
                // The return keeps the map navigation below from also running.
                return
            }
        }
        navController.navigate(route = ShippingRoute.Map2.route)
    }
}
