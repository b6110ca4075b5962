package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.paging.CombinedLoadStates
import com.linecorp.renvizo.core.model.NetworkStatus
import com.linecorp.renvizo.core.ui.model.ListingViewState

// The listing banners' visibilities under the names that the coupon listing's app bar calls: the offline banner
// ("throttle") and the paging error banner.

@Composable
fun rememberThrottleBannerVisibility(networkStatus: NetworkStatus, loadStates: CombinedLoadStates): State<Boolean> =
    rememberNetworkErrorBannerVisibility(networkStatus, loadStates)

@Composable
fun rememberErrorBannerVisibility(networkStatus: NetworkStatus, viewState: ListingViewState, loadStates: CombinedLoadStates): State<Boolean> =
    rememberPaginationErrorBannerVisibility(networkStatus, viewState, loadStates)
