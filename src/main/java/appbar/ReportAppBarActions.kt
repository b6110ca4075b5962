package appbar

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import analytics.AnalyticsTracker
import analytics.buildEvent
import app.insights.ReportType
import app.ui.component.AppBarNavScope
import app.ui.component.ColumnScopeWrapper
import app.ui.component.NetworkDisconnectedBanner
import app.ui.component.PaginationLoadErrorBanner
import com.linecorp.renvizo.core.model.NetworkStatus
import dashboardtracking.trackSegment
import java.io.IOException
import topsellingproducts.TopSellingRoute

/** The top-selling products' app bar pieces: back (tracked), the columns' info, and the offline and failed-page banners. */
@Composable
fun AppBarNavScope.BackButton(navController: NavController, tracker: AnalyticsTracker?) = BackButton(onClick = {
    tracker?.send(buildEvent(trackSegment(ReportType.TopSellingProducts), "click_back"))
    navController.popBackStack()
})

/** The info button that opens the table's columns and what each counts. */
@Composable
fun DashboardMenuButton(navController: NavController) = IconButton(onClick = { navController.navigate(TopSellingRoute.ColumnInfoRoute.route) }) {
    Icon(Icons.Outlined.Info, contentDescription = stringResource(dashboard.R.string.column_info_title))
}

/** Offline (or a page failed on the network): the disconnected banner; a page that failed to load: its banner with a retry. */
@Composable
fun ColumnScopeWrapper.UpdateStatus(items: LazyPagingItems<*>, networkStatus: NetworkStatus?) {
    val failed = items.loadState.append as? LoadState.Error
    NetworkDisconnectedBanner(isVisible = networkStatus == NetworkStatus.Disconnected || failed?.error is IOException)
    PaginationLoadErrorBanner(isVisible = failed != null, onRetry = { items.retry() })
}
