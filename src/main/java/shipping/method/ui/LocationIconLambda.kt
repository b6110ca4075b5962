/*
 * Draws the location icon as decorative, because a null contentDescription tells accessibility
 * services to skip it; reached through LocationItemComposables.locationIcon.
 */
package shipping.method.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import geolocation.picker.DrawableRes

internal object LocationIconLambda {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(DrawableRes.locationIcon),
            contentDescription = null
        )
    }
}
