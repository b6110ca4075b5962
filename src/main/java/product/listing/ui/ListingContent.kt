/*
 * Builds a listing app bar by wrapping MyShopAppBar. Below the bar it stacks, in order, the
 * optional leading and trailing slots, a network-disconnected banner, a pagination-error banner
 * and the optional extra slot. Both banners take their visibility from the same observed network
 * status and from the paging items' load state. The pagination banner's action calls refresh on
 * those same paging items.
 */
package product.listing.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.ui.rememberNetworkErrorBannerVisibility
import app.ui.rememberPaginationErrorBannerVisibility
import com.linecorp.renvizo.core.ui.model.ListingViewState
import app.ui.component.AppBarNavScope
import app.ui.component.ColumnScopeWrapper
import app.ui.component.MyShopAppBar
import component.NetworkDisconnectedBanner
import component.PaginationLoadErrorBanner
import network.NetworkStatusViewModel
import network.observeAsState
import org.koin.androidx.compose.koinViewModel

/**
 * Serves as the receiver of ProductListingScaffold's topBar lambda, so AppBar can be called there
 * without a qualifier.
 */
object ScaffoldTopBarScope {
    @Composable
    fun <T : LazyPagingItems<*>> AppBar(
        viewState: ListingViewState,
        pagingItems: T,
        title: @Composable BoxScope.() -> Unit,
        modifier: Modifier = Modifier,
        navigationIcon: @Composable (AppBarNavScope.() -> Unit)? = null,
        actions: @Composable RowScope.() -> Unit = {},
        leadingContent: (@Composable ColumnScopeWrapper.() -> Unit)? = null,
        trailingContent: (@Composable ColumnScopeWrapper.() -> Unit)? = null,
        extraContent: (@Composable ColumnScopeWrapper.() -> Unit)? = null,
    ) {
        MyShopAppBar(title = title,
            modifier = modifier,
            navigationIcon = navigationIcon,
            actions = actions) {
            // The slot lambdas take this block's receiver, so the order of these calls sets the
            // vertical order of everything under the bar.
            leadingContent?.invoke(this)
            trailingContent?.invoke(this)

            // 네트워크 에러
            val networkStatusViewModel: NetworkStatusViewModel = koinViewModel()
            // Reading through a delegate means a change in network status recomposes this block,
            // and that one value feeds both banner visibility checks below.
            val networkStatus by networkStatusViewModel.networkStatus.observeAsState()
            val isShowNetworkErrorBanner by rememberNetworkErrorBannerVisibility(networkStatus = networkStatus,
                                                                                 listingState = pagingItems.loadState)
            NetworkDisconnectedBanner(visible = isShowNetworkErrorBanner)

            // 페이지 로드 에러
            val isShowPaginationErrorBanner by rememberPaginationErrorBannerVisibility(networkStatus = networkStatus,
                                                                                       listingViewState = viewState,
                                                                                       listingState = pagingItems.loadState)
            // The retry action reloads the paging items from the start, and the banner's
            // visibility recomputes from the new load state.
            PaginationLoadErrorBanner(visible = isShowPaginationErrorBanner) {
                pagingItems.refresh()
            }

            // Runs last, so extra content always sits below both error banners.
            extraContent?.invoke(this)
        }
    }
}
