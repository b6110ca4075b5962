/*
 * Shows a full-width linear progress bar above the search results while searchResult is
 * Result.Loading, and animates it in and out. Each time the bar enters composition, it logs a
 * search_address analytics event with the location-permission flag.
 */
package app.shippingmethod.form

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.tracking.AnalyticsEvent
import app.tracking.compose.LocalTracker
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.Place
import shipping.location.compose.LiveGpsLocationState

/**
 * Both values are fixed at construction, so a changed search result takes effect only through a
 * new instance.
 */
internal class SearchResultStickyHeader(
    private val searchResult: Result<List<Place>>,
    private val uiState: LiveGpsLocationState,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(stickyHeader: LazyItemScope) {
        val tracker = LocalTracker.current
        AnimatedVisibility(
            visible = searchResult is Result.Loading,
        ) {
            // Keyed on Unit, the event fires once each time the bar's content enters composition,
            // not on recomposition. After the hide animation removes the content, a later loading
            // phase logs again.
            LaunchedEffect(Unit) {
                // A null tracker means no event is logged, and the bar still shows.
                tracker?.track(
                    event = AnalyticsEvent.create(
                        screen = "myshop-settings-shipping_settings_form.pickup_location",
                        category = "search_address",
                        "allowLocation" to if (uiState.isLocationAllowed) "on" else "off",
                    ),
                )
            }
            LinearProgressIndicator(
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
