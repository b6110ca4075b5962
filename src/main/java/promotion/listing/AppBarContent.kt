package promotion.listing

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.paging.compose.LazyPagingItems
import app.ui.component.AppBarScope
import app.ui.component.NetworkDisconnectedBanner
import app.ui.component.PaginationLoadErrorBanner
import app.ui.rememberNetworkErrorBannerVisibility
import app.ui.rememberPaginationErrorBannerVisibility
import com.linecorp.renvizo.core.ui.model.ListingViewState
import network.NetworkStatusViewModel
import network.collectAsState
import org.koin.androidx.compose.koinViewModel
import promotion.PromotionItem

// App bar body: optional custom content, the network and pagination banners, then the bottom content.
fun AppBarContent(
    appBarContent: (@Composable AppBarScope.() -> Unit)?,
    listing: LazyPagingItems<PromotionItem>,
    viewState: ListingViewState,
    bottomContent: (@Composable ColumnScope.() -> Unit)?,
): @Composable AppBarScope.() -> Unit = {
    appBarContent?.invoke(this)

    val viewModel = koinViewModel<NetworkStatusViewModel>()
    val networkStatus by viewModel.networkStatusFlow().collectAsState()

    NetworkDisconnectedBanner(
        visible = rememberNetworkErrorBannerVisibility(
            networkStatus = networkStatus,
            listingSource = listing.loadState,
        ).value,
    )
    PaginationLoadErrorBanner(
        visible = rememberPaginationErrorBannerVisibility(
            networkStatus = networkStatus,
            listingLoadState = viewState,
            listingSource = listing.loadState,
        ).value,
        onRetry = { listing.retry() },
    )

    bottomContent?.invoke(this)
}
