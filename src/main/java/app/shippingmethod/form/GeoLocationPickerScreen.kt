package app.shippingmethod.form

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.component.PrimaryButton
import app.ui.component.ShopAppBar
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.rememberCameraPositionState
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.model.Geolocation
import com.linecorp.renvizo.core.model.OutOfServiceAreaException
import com.linecorp.renvizo.core.model.PlaceWithAddress
import component.BackButton
import geolocation.picker.GeolocationPickerState
import geolocation.picker.R
import geolocation.picker.ShippingFormStrings
import java.io.IOException

/**
 * The pickup location's map picker as [PickupLocationRoute] calls it (the screen's own file is not in the first commit,
 * only its pieces): the map opens on the state's pin, which follows the camera; the address at the pin is looked up as
 * the state does; the button hands that address on once it is found.
 */
@Composable
fun GeoLocationPickerScreen(onBack: () -> Unit, onConfirm: (PlaceWithAddress) -> Unit, state: GeolocationPickerState) {
    val pinAddress by state.getPinLocationAddress().collectAsState()
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(state.getPinLatLng().value, Geolocation.PICKER_DEFAULT_ZOOM_LEVEL)
    }
    // The pin stands at the map's centre: where the camera stops, the pin's address is looked up.
    LaunchedEffect(cameraPositionState.isMoving) {
        if (!cameraPositionState.isMoving) state.getPinLatLng().value = cameraPositionState.position.target
    }
    Scaffold(
        topBar = {
            ShopAppBar(
                title = { Text(stringResource(ShippingFormStrings.geo_location_picker_title)) },
                navigationIcon = { BackButton(onClick = onBack) },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                GoogleMap(modifier = Modifier.fillMaxSize(), cameraPositionState = cameraPositionState)
                Image(painterResource(R.drawable.pin), null, Modifier.padding(bottom = 32.dp).size(32.dp))
            }
            Column(Modifier.padding(16.dp)) {
                when (val result = pinAddress) {
                    is Result.Success -> Text(result.data.address, maxLines = 3)
                    is Result.Error -> Text(
                        stringResource(
                            when (result.throwable) {
                                is OutOfServiceAreaException -> ShippingFormStrings.error_out_of_service_area
                                is IOException -> ShippingFormStrings.error_network
                                else -> ShippingFormStrings.error_generic
                            },
                        ),
                    )
                    else -> Unit
                }
                PrimaryButton(
                    onClick = { pinAddress.getOrNull()?.let(onConfirm) },
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                    enabled = pinAddress is Result.Success,
                ) {
                    Text(stringResource(ShippingFormStrings.button_label))
                }
            }
        }
    }
}
