/*
 * Handles a tap on a recent-search row. It logs the selection, marks the picker's source as a
 * recent search and clears the search text. It then launches RecentSearchSelectionJob, which
 * selects the place and shows the map after invoke has already returned.
 */
package app.shippingmethod.form

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavController
import com.linecorp.renvizo.core.model.PlaceWithAddress
import geolocation.picker.GeolocationPickerState
import geolocation.picker.ShippingFormSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shipping.location.compose.LiveGpsLocationState

internal class RecentSearchClickAction(
    private val analytics: AnalyticsTracker?,
    private val index: Int,
    private val locationState: LiveGpsLocationState,
    private val state: GeolocationPickerState,
    private val scope: CoroutineScope,
    private val place: PlaceWithAddress,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        analytics?.track(
            AnalyticsEvent.create(
                "myshop-settings-shipping_settings_form.pickup_location",
                "select_address",
                "clickTargetType" to "recent_search",
                "itemIndex" to index.toString(),
                "allowLocation" to if (locationState.isEnabled()) {
                    "on"
                } else {
                    "off"
                },
            )
        )
        // Both state writes happen synchronously, before the job starts, so the new source and the
        // cleared query are already visible while the job waits.
        state.selectedItem.value = ShippingFormSource.RecentSearch
        state.searchState.value = TextFieldValue()
        // If the scope is cancelled before the job finishes, the place is not selected and no
        // navigation happens.
        scope.launch {
            RecentSearchSelectionJob(state, place, navController).run()
        }
    }
}
