/*
 * Renders a clickable card for choosing a pickup location, built from the form data and the form's
 * error list. A title with a red asterisk and an icon head the card. Below them the card shows
 * either the saved address with a small static map preview and a centred pin, or a placeholder
 * line when no location is set. The map camera is created once from the location, or from a
 * default starting point, and a keyed effect moves it again whenever the location changes. Errors
 * belonging to the pickup-location field are joined into one line at the bottom.
 */
package shipping.method.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState
import com.linecorp.renvizo.core.model.Geolocation
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import app.ui.AppColors
import app.ui.appTypography
import app.ui.cardStyle
import theme.errorText
import geolocation.picker.R
import geolocation.picker.errorMessageOf
import geolocation.picker.toLatLng
import shipping.error.ErrorField
import shipping.error.ShippingError

/**
 * Tapping anywhere on the card calls onClick, since the whole content sits inside a clickable
 * Surface.
 */
@Composable
fun PickupLocation(
    modifier: Modifier = Modifier,
    formData: ShippingMethodFormData,
    formErrors: List<ShippingError>,
    onClick: () -> Unit,
) {
    // The context is needed because the title is fetched with getString inside the
    // annotated-string builder rather than through stringResource.
    val context = LocalContext.current
    // Every gesture and control is turned off, so the map cannot be panned, zoomed, rotated or
    // tilted and shows no buttons. remember keeps the same settings object across recompositions.
    val mapUiSettings by remember {
        mutableStateOf(
            MapUiSettings(
                compassEnabled = false,
                indoorLevelPickerEnabled = false,
                mapToolbarEnabled = false,
                myLocationButtonEnabled = false,
                rotationGesturesEnabled = false,
                scrollGesturesEnabled = false,
                scrollGesturesEnabledDuringRotateOrZoom = false,
                tiltGesturesEnabled = false,
                zoomControlsEnabled = false,
                zoomGesturesEnabled = false
            )
        )
    }
    // This initializer runs only when the state is first created. It uses the pickup location if
    // present, or else the picker's starting location, at zoom 18. The lat!! and lng!! calls throw
    // if a location exists with a null coordinate.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(
            formData.pickupLocation?.run {
                LatLng(lat!!, lng!!)
            } ?: Geolocation.PICKER_STARTING_LOCATION.toLatLng(), 18f
        )
    }

    // The effect is keyed on pickupLocation, so it reruns whenever that value changes and jumps
    // the camera to the new point without animation. It is needed because the remembered camera
    // state ignores later changes to the location. If the location becomes null, the camera stays
    // where it was.
    LaunchedEffect(formData.pickupLocation) {
        formData.pickupLocation?.let {
            cameraPositionState.move(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(it.lat!!, it.lng!!), 18f
                )
            )
        }

    }

    Surface(
        onClick = onClick,
        modifier = modifier.cardStyle(),
        color = Color.White
    ) {
        Column(
            Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                ProvideTextStyle(
                    appTypography.heading.copy(
                        color = AppColors.getPrimaryText(),
                        fontWeight = FontWeight.Medium
                    )
                ) {
                    // weight(1f) gives the title all the row width the icon leaves free, which
                    // pushes the icon to the trailing edge.
                    Text(
                        buildAnnotatedString {
                            append(context.getString(R.string.pickup_location_title))
                            withStyle(SpanStyle(color = AppColors.getErrorColor())) {
                                append("*")
                            }
                        },
                        modifier = Modifier.weight(1f)
                    )
                }
                Icon(
                    painterResource(id = R.drawable.pickup_location),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .size(20.dp),
                    tint = AppColors.getPaletteColor3()
                )
            }
            // The address and map appear only once a location is set. The address line is also
            // skipped when it is null or blank, so such a location shows just the map.
            if (formData.pickupLocation != null) {
                formData.pickupAddress?.formatted?.let {
                    if (it.isNotBlank()) {
                        ProvideTextStyle(
                            appTypography.body
                                .copy(
                                    color = AppColors.getPaletteColor3(),
                                )
                        ) {
                            Text(
                                it,
                                modifier = Modifier.padding(top = 8.dp),
                            )
                        }
                    }
                }
                // The Box centres the pin over the map, so the pin marks the camera target, which
                // is the chosen location.
                Box(
                    contentAlignment = Alignment.Center,
                ) {
                    GoogleMap(
                        uiSettings = mapUiSettings,
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth()
                            .height(120.dp)
                            .clip(RoundedCornerShape(8.dp)),
                        cameraPositionState = cameraPositionState
                    )
                    // Bottom padding lifts the pin so its tip points at the map centre
                    Image(
                        painterResource(id = R.drawable.pin),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(bottom = 32.dp)
                            .size(32.dp),
                    )
                }
            } else {
                ProvideTextStyle(
                    appTypography.body
                        .copy(
                            color = AppColors.getPaletteColor3()
                        )
                ) {
                    Text(stringResource(R.string.pickup_location_placeholder))
                }
            }
            // Only errors tagged with the PickupLocation field are shown here. Errors for other
            // fields are left out.
            val ourErrors =
                formErrors.filter {
                    it.fieldName == ErrorField.PickupLocation
                }
            if (ourErrors.isNotEmpty()) {
                ProvideTextStyle(MaterialTheme.typography.errorText) {
                    Text(
                        buildAnnotatedString {
                            // key is the index, so a comma and space follow every message except
                            // the last. For example, three errors with messages A, B and C produce
                            // "A, B, C", and a single error produces just "A".
                            ourErrors.onEachIndexed { key, value ->
                                append(
                                    errorMessageOf(
                                        errorCode = value.errorCode
                                    )
                                )
                                if (key != ourErrors.size - 1) {
                                    append(", ")
                                }
                            }
                        },
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .fillMaxWidth(),
                    )
                }
            }
        }
    }
}
