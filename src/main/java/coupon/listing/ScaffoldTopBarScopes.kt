/*
 * Supplies the app bar used as a coupon listing's top bar, stacking caller content around a
 * throttle banner and an error banner. Visibility of both banners comes from the network status of
 * a Koin-provided NetworkStatusViewModel and the paging controller's load state. The error banner
 * also takes the listing view state into account.
 */
package coupon.listing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.paging.compose.LazyPagingItems
import app.ui.component.ColumnScopeWrapper
import app.ui.component.ErrorBanner
import app.ui.component.MyShopAppBar
import app.ui.component.ThrottleBanner
import app.ui.rememberErrorBannerVisibility
import app.ui.rememberThrottleBannerVisibility
import androidx.compose.foundation.layout.ColumnScope
import com.linecorp.renvizo.core.ui.model.ListingViewState
import network.NetworkStatusViewModel
import network.collectNetworkStatusAsState
import org.koin.androidx.compose.koinViewModel

object ScaffoldTopBarScope {
    @Composable
    fun AppBar(
        leadingContent: (@Composable ColumnScope.() -> Unit)? = null,
        controller: LazyPagingItems<*>,
        state: ListingViewState,
        trailingContent: (@Composable ColumnScope.() -> Unit)? = null,
    ) {
        MyShopAppBar {
            // Leading content is emitted first, so it sits above both banners in the app bar's
            // column. Trailing content is emitted last, below them.
            leadingContent?.invoke(this)
            val viewModel: NetworkStatusViewModel = koinViewModel()
            val networkStatus by collectNetworkStatusAsState(viewModel.networkStatus)
            val isThrottleBannerVisible by rememberThrottleBannerVisibility(networkStatus, controller.loadState)
            ThrottleBanner(
                isThrottled = isThrottleBannerVisible,
            )
            // Unlike the throttle banner, this visibility also depends on the listing view state
            // passed in as state.
            val isErrorBannerVisible by rememberErrorBannerVisibility(networkStatus, state, controller.loadState)
            // Tapping the error banner calls controller.retry().
            ErrorBanner(
                isError = isErrorBannerVisible,
                onClick = { controller.retry() },
            )
            trailingContent?.invoke(this)
        }
    }
}
