/*
 * Renders the status line of the live-location row and animates between texts whenever the
 * observed location state changes. Loading shows a shimmering blank placeholder of 30 spaces.
 * Provider-disabled and not-granted both show the location-off string, granted shows location-on,
 * and an error shows a fixed English message. Only the non-loading branches report their line
 * count back to the row scope.
 */
package app.shippingmethod.form

import androidx.compose.animation.AnimatedContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.res.ext.LinesRowScope
import geolocation.picker.ShippingFormStrings
import placeholder.shimmerPlaceholder
import shipping.location.compose.LiveGpsLocationState.LocationState

private class LocationRecentSearchItemContent(
    private val locationState: State<LocationState>
) {

    @Composable
    operator fun invoke(scope: LinesRowScope) {
        renderSearchItem(scope)
    }

    @Composable
    private fun renderSearchItem(scope: LinesRowScope) {
        // The delegated read subscribes this composable to locationState, so each new value
        // recomposes it and becomes the target of AnimatedContent.
        val currentState by locationState
        AnimatedContent(
            targetState = currentState,
            label = "Live location status"
        ) { state ->
            val text = when (state) {
                LocationState.Loading -> {
                    Text(
                        text = " ".repeat(30),
                        modifier = Modifier.shimmerPlaceholder(enabled = true)
                    )
                    // Returning early skips the shared Text below, so the placeholder never calls
                    // setLinesOfText.
                    return@AnimatedContent
                }
                LocationState.ProviderDisabled -> {
                    stringResource(ShippingFormStrings.locationOffText)
                }
                is LocationState.NotGranted -> {
                    stringResource(ShippingFormStrings.locationOffText)
                }
                is LocationState.Granted -> {
                    stringResource(ShippingFormStrings.locationOnText)
                }
                is LocationState.Error -> {
                    "Failed to determine location"
                }
            }
            // onTextLayout passes the laid-out line count to the row scope after each layout, for
            // example 2 when a message wraps.
            Text(
                text = text,
                onTextLayout = { scope.setLinesOfText(it.lineCount) }
            )
        }
    }
}
