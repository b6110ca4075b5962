/*
 * Renders one place row in the lazy search-result list. A click logs an analytics event with the
 * row index and location-permission flag, switches the picker source to address search and clears
 * the search text. It then selects the place and navigates to "Map" in a coroutine. The row
 * reports its address and list position to accessibility services as one merged button.
 */
package app.shippingmethod.form

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavHostController
import app.tracking.AnalyticsEvent
import app.tracking.compose.LocalTracker
import com.linecorp.renvizo.core.model.Place
import geolocation.picker.GeolocationPickerState
import geolocation.picker.ShippingFormSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import shipping.location.compose.LiveGpsLocationState
import shipping.method.ui.LocationSearchItem

private class PlaceItemContent(
    private val items: List<Place>,
    private val uiState: LiveGpsLocationState,
    private val viewModel: GeolocationPickerState,
    private val coroutineScope: CoroutineScope,
    private val navController: NavHostController,
    private val searchQueryState: TextFieldValue,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, i: Int) {
        // items[i] throws for an index outside the list, so the lazy list's count must come from
        // the same items.
        val item = items[i]
        // A null tracker skips the analytics event through the safe call, and the rest of the
        // click still runs.
        val tracker = LocalTracker.current
        with(scope) {
            LocationSearchItem(
                onClick = {
                    tracker?.track(
                        event = AnalyticsEvent.create(
                            screen = "myshop-settings-shipping_settings_form.pickup_location",
                            category = "select_address",
                            "clickTargetType" to "search_address",
                            "itemIndex" to "$i",
                            "allowLocation" to if (uiState.isLocationAllowed) "on" else "off",
                        ),
                    )
                    viewModel.selectedItem.value = ShippingFormSource.SearchAddress
                    viewModel.searchState.value = TextFieldValue()
                    coroutineScope.launch {
                        delay(50)
                        // The place is selected before navigate is called, so the selection is set
                        // by the time the route change is requested.
                        viewModel.selectPlace(item)
                        navController.navigate(route = "Map") {
                            // With popUpTo("Map") (not inclusive), destinations above an existing
                            // Map entry are popped, and single-top stops a second Map copy from
                            // being pushed on top.
                            launchSingleTop = true
                            popUpTo("Map")
                        }
                    }
                },
                modifier = Modifier
                    .animateItem()
                    .semantics(
                        mergeDescendants = true,
                    ) {
                        text = AnnotatedString(item.address)
                        // A single column with rowIndex = i lets screen readers announce this
                        // row's position in the list.
                        collectionItemInfo = CollectionItemInfo(
                            columnIndex = 0,
                            columnSpan = 1,
                            rowIndex = i,
                            rowSpan = 1,
                        )
                        // The address serves as both the text and the description of the merged
                        // node, replacing the separate child labels.
                        contentDescription = item.address
                        role = Role.Button
                    },
            ) {
                SearchResultItemContent(item, searchQueryState)
            }
        }
    }
}
