/*
 * Builds the navigation graph for the location picker. It has two full-screen destinations, Map
 * and SearchSuggestions, and two dialog destinations for when GPS is off or location permission
 * was refused. Each destination lambda forwards a subset of the shared constructor values, so the
 * map, the search results and the dialogs all read and change the same camera, focus, search and
 * picker state. The route strings must match the ones passed to navigate elsewhere, such as the
 * two dialog routes that CurrentLocationClickAction opens.
 */
package app.shippingmethod.form

import analytics.AnalyticsTracker
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MapUiSettings
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.Place
import geolocation.picker.GeolocationPickerState
import kotlinx.coroutines.CoroutineScope
import listing.ListingScreenState
import search.SearchFocusRequester
import shipping.location.compose.LiveGpsLocationState

private class NavHostGraph(
    private val mapUiSettings: MapUiSettings,
    private val gpsState: LiveGpsLocationState,
    private val cameraPositionState: CameraPositionState,
    private val searchFocused: MutableState<Boolean>,
    private val listingState: State<ListingScreenState?>,
    private val focusManager: FocusManager,
    private val geolocationState: GeolocationPickerState,
    private val isSearching: State<Boolean>,
    private val focusRequester: SearchFocusRequester,
    private val navController: NavHostController,
    private val searchResults: Pair<Result<List<Place>>, Result<List<Place>>>,
    private val coroutineScope: CoroutineScope,
    private val analyticsTracker: AnalyticsTracker?,
) : Function1<NavGraphBuilder, Unit> {

    override fun invoke(navHost: NavGraphBuilder) {
        initializeNavigation(navHost)
    }

    private fun initializeNavigation(navHost: NavGraphBuilder) {
        // Map shares cameraPositionState with CurrentLocationClickAction, so a camera move made
        // there before navigating is already in place when this screen shows.
        navHost.composable("Map") {
            SearchBarContent(
                mapUiSettings = mapUiSettings,
                gpsState = gpsState,
                cameraPositionState = cameraPositionState,
                searchFocused = searchFocused,
                listingState = listingState,
                focusManager = focusManager
            )
        }

        navHost.composable("SearchSuggestions") {
            // SearchResultsContent is the only full-screen destination here that gets
            // navController and coroutineScope along with the search state and the pair of search
            // results.
            SearchResultsContent(
                geolocationState = geolocationState,
                focusManager = focusManager,
                isSearching = isSearching,
                focusRequester = focusRequester,
                navController = navController,
                searchResults = searchResults,
                coroutineScope = coroutineScope,
                gpsState = gpsState,
                cameraPositionState = cameraPositionState,
                listingState = listingState
            )
        }

        // This is opened by the onServiceDisabled callback in CurrentLocationClickAction. As a
        // dialog destination, it shows over the current screen instead of replacing it.
        navHost.dialog("GpsUnavailableWarning") {
            DeviceLocationSettingContent(
                analyticsTracker = analyticsTracker,
                geolocationState = geolocationState,
                navController = navController
            )
        }

        // This is opened by the onPermissionDenied callback. Like the GPS dialog, it receives only
        // the analytics tracker, the picker state and navController.
        navHost.dialog("LocationPermissionDeniedOnce") {
            AppSettingContent(
                analyticsTracker = analyticsTracker,
                geolocationState = geolocationState,
                navController = navController
            )
        }
    }
}
