/*
 * Finishes a recent-search pick: after a 50 ms pause, it selects the place on the picker state and
 * navigates to the Map route.
 */
package app.shippingmethod.form

import androidx.navigation.NavController
import com.linecorp.renvizo.core.model.PlaceWithAddress
import geolocation.picker.GeolocationPickerState
import kotlinx.coroutines.delay

internal class RecentSearchSelectionJob(
    private val state: GeolocationPickerState,
    private val place: PlaceWithAddress,
    private val navController: NavController,
) {
    suspend fun run() {
        delay(50)
        state.selectPlace(place)
        // popUpTo Map with inclusive set removes the existing Map entry and everything above it
        // before pushing a new one. For example, a stack ending Map, X ends with a single Map
        // afterwards.
        navController.navigate("Map") {
            popUpTo("Map") { inclusive = true }
        }
    }
}
