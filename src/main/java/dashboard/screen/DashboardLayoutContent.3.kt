package dashboard.screen

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import analytics.AnalyticsTracker
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import dashboard.compose.component.TableColumn
import component.periodSelectorField
import androidx.compose.foundation.lazy.LazyListState
import androidx.navigation.NavHostController
import sorting.ProductSortHandler
import dashboard.viewmodel.RealTimeViewByProductViewModel

/**
 * Returns a ColumnScope lambda because weight(1.0f) on the Box is only available inside a column.
 * The timeframe is read inside the lambda, so each recomposition picks up the current value. The
 * content passed to AnimatedVisibility is composed only while errorState is true and animates in
 * and out when it changes. The Box takes whatever height the column has left, and that area
 * scrolls with scrollState.
 */
internal fun DashboardLayoutContent(
    scrollState: ScrollState,
    timeframeState: State<RealTimeDataTimeframe>,
    navController: NavHostController,
    analyticsTracker: AnalyticsTracker?,
    errorState: State<Boolean>,
    productFlag: State<Boolean>,
    viewModel: RealTimeViewByProductViewModel,
    loadingState: State<Boolean>,
    screenName: String,
    tab: LazyListState,
    sortingState: State<RealTimeViewByProductSortingAttribute?>,
    sortHandler: ProductSortHandler,
    tableState: TableColumn
): @Composable ColumnScope.() -> Unit = {
    val timeframe = timeframeState.value
    periodSelectorField(
        timeframe = timeframe,
        timeframeLabel = TimeframeLabel,
        onClick = TimeframeSheetClick(
            navController = navController,
            analyticsTracker = analyticsTracker
        )
    )
    // Package-qualified so the unscoped overload is used instead of ColumnScope.AnimatedVisibility
    androidx.compose.animation.AnimatedVisibility(
        visible = errorState.value,
        label = "Error indicator",
        content = RealTimeProductContent(
            productFlag = productFlag,
            viewModel = viewModel,
            loadingState = loadingState,
            screenName = screenName,
            tab = tab,
            sortingState = sortingState,
            sortHandler = sortHandler,
            tableState = tableState
        )
    )
    Box(
        modifier = Modifier.fillMaxHeight()
            .weight(1.0f)
            .verticalScroll(scrollState)
    )
}
