/*
 * Renders the clear-all button in the recent-search header and shows it only while the list of
 * recent places is non-empty. Tapping it logs a clear_all analytics event and then clears the
 * picker's recent searches.
 */
package app.shippingmethod.form

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import app.res.ext.RecentSearchHeaderScope
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.PlaceWithAddress
import geolocation.picker.GeolocationPickerState

private class RecentSearchHeaderContent(
    private val placesResult: Result<List<PlaceWithAddress>>,
    private val analyticsTracker: AnalyticsTracker?,
    private val geolocationState: GeolocationPickerState
) {

    @Composable
    operator fun invoke(rowScope: RecentSearchHeaderScope) {
        renderClearButton(rowScope)
    }

    @Composable
    private fun renderClearButton(rowScope: RecentSearchHeaderScope) {
        AnimatedVisibility(
            visible = !(placesResult as Result.Success).data.isEmpty()
        ) {
            rowScope.ClearRecentSearchButton {
                analyticsTracker?.track(
                    AnalyticsEvent.create(
                        "myshop-settings-shipping_settings_form.pickup_location",
                        "clear_all"
                    )
                )
                geolocationState.clearRecentSearch()
            }
        }
    }
}
