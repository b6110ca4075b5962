package promotion.listing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.paging.CombinedLoadStates
import com.linecorp.renvizo.core.ui.model.ListingViewState
import kotlinx.coroutines.flow.SharedFlow
import com.linecorp.renvizo.core.model.NetworkStatus
import network.NetworkStatusViewModel

// The kit's banner visibilities and the network status, in the forms the promotion listing's app bar calls them.

@Composable
fun rememberNetworkErrorBannerVisibility(networkStatus: NetworkStatus, listingSource: CombinedLoadStates): State<Boolean> =
    app.ui.rememberNetworkErrorBannerVisibility(networkStatus, listingSource)

@Composable
fun rememberPaginationErrorBannerVisibility(
    networkStatus: NetworkStatus,
    listingLoadState: ListingViewState,
    listingSource: CombinedLoadStates,
): State<Boolean> = app.ui.rememberPaginationErrorBannerVisibility(networkStatus, listingLoadState, listingSource)

/** The view model's network status stream. */
fun NetworkStatusViewModel.networkStatusFlow(): SharedFlow<NetworkStatus> = networkStatus

/** The app bar's bottom content, laid out in a column of its own under the banners. */
@Composable
operator fun (@Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit).invoke(scope: app.ui.component.AppBarScope) =
    androidx.compose.foundation.layout.Column { this@invoke(this) }
