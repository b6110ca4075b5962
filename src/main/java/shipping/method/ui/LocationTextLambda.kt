/*
 * Draws the location-text drawable as an Icon rather than a Text, with a null contentDescription
 * so accessibility services skip it.
 */
package shipping.method.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import geolocation.picker.DrawableRes

internal object LocationTextLambda {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(DrawableRes.locationTextIcon),
            contentDescription = null
        )
    }
}
