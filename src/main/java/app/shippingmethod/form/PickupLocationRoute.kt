/*
 * Shows a map picker for a shipping method's pickup point, starting from the pin already stored in
 * the form data. Confirming a place writes both the pinned coordinate and its address parts into
 * the form through the view model, clears pickup location errors and navigates up. Backing out
 * clears the view model's address and navigates up.
 */
package app.shippingmethod.form

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.linecorp.renvizo.core.model.Coordinate
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethod
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import app.proto.FeatureType
import geolocation.picker.ShippingMethodViewModel
import geolocation.picker.rememberGeolocationPickerState
import shipping.error.ErrorField

class PickupLocationRoute(
    private val selectedMethod: State<ShippingMethodFormData>,
    private val viewModel: ShippingMethodViewModel,
    private val navController: NavController
) {
    @Composable
    fun RenderContent(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Converts the stored pin's lat/lng into the picker's Coordinate lat/long. With no pin,
        // the picker starts from a null coordinate.
        val coordinate = if (selectedMethod.value.pickupLocation != null) {
            Coordinate(
                lat = selectedMethod.value.pickupLocation!!.lat,
                long = selectedMethod.value.pickupLocation!!.lng
            )
        } else {
            null
        }
        // Picker state is remembered across recompositions and tagged with the shipping method
        // setting feature type.
        val geolocationPickerState = rememberGeolocationPickerState(
            coordinate = coordinate,
            featureType = FeatureType.SETTING_SHIPPING_METHOD
        )
        // onBack resets the address to null before leaving, so a cancelled pick leaves no address
        // set. onConfirm sets the address and saves a copy of the current form data, which keeps
        // every other field. It then removes PickupLocation errors before navigating up, so the
        // form shows no stale pickup error.
        GeoLocationPickerScreen(
            onBack = {
                viewModel.setAddress(null)
                navController.navigateUp()
            },
            onConfirm = { place ->
                viewModel.setAddress(place)
                viewModel.setFormData(
                    selectedMethod.value.copy(
                        pickupLocation = ShippingMethod.PinnedLocation(
                            lat = place.coordinate.lat,
                            lng = place.coordinate.long
                        ),
                        pickupAddress = ShippingMethod.PinnedAddress(
                            formatted = place.address,
                            subDistrict = place.subDistrict,
                            district = place.district,
                            province = place.province,
                            postalCode = place.postalCode
                        )
                    )
                )
                viewModel.removeFormErrorsOfType(ErrorField.PickupLocation)
                navController.navigateUp()
            },
            state = geolocationPickerState
        )
    }
}
