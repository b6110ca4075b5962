package dashboard.screen

import androidx.compose.animation.AnimatedContent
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
 * Box takes whatever height the column has left, and that area scrolls with scrollState. In it,
 * the content passed to AnimatedContent gets errorState's value: the error indicator while it is
 * true, else the product table, animating from one to the other when it changes.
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
    Box(
        modifier = Modifier.fillMaxHeight()
            .weight(1.0f)
            .verticalScroll(scrollState)
    ) {
        AnimatedContent(
            targetState = errorState.value,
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
    }
}
