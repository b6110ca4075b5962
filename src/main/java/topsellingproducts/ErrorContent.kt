/*
 * Column content for the error area that shows NetworkDisconnectedBanner and then
 * PaginationLoadErrorBanner. Both are derived from the paging load states and the network status,
 * read on each composition. The refresh state and network status drive the first banner, and the
 * append state drives the second. The retry tap calls retry() on pagingItems through
 * RetryFunction, not refresh().
 */
package topsellingproducts

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.ui.component.ColumnScopeWrapper
import app.ui.component.NetworkDisconnectedBanner
import app.ui.component.PaginationLoadErrorBanner
import com.linecorp.renvizo.core.model.NetworkStatus
import com.linecorp.renvizo.core.model.data.dashboard.MonthlyProductPerformance
import java.io.IOException

private class ErrorContent(
    private val pagingItems: LazyPagingItems<MonthlyProductPerformance>,
    private val networkStatus: State<NetworkStatus>,
) : Function3<ColumnScopeWrapper, Composer, Int, Unit> {
    override fun invoke(
        p1: ColumnScopeWrapper,
        p2: Composer,
        p3: Int,
    ) {
        // When the flags masked with 81 equal 16 and the composer can skip, the body is skipped,
        // and both banners keep the visibility from the previous pass.
        if ((p3 and 81) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) traceEventStart(1603933924, p3, -1, "com.linecorp.renvizo.dashboard.presentation.screen.topsellingproducts.TopSellingProductsScreen.<anonymous>.<anonymous> (TopSellingProductsScreen.kt:177)")
        // Shown when offline or when a page load failed with an I/O error.
        p2.call { NetworkDisconnectedBanner(
            isVisible = networkStatus.value == NetworkStatus.Disconnected || (pagingItems.loadState.refresh as? LoadState.Error)?.error is IOException,
        ) }
        // Visibility follows whether loadState.append is an Error. rememberUpdatedState yields the
        // latest value on every composition, so the banner hides once that state stops being an
        // Error.
        p2.call { PaginationLoadErrorBanner(
            visible =
                rememberUpdatedState(pagingItems.loadState.append is LoadState.Error)
                    .value,
            onRetryClick = RetryFunction(pagingItems),
        ) }
        // Matches the traceEventStart above. The early return happens before tracing starts, so
        // that path needs no end event.
        if (isTraceInProgress()) traceEventEnd()
    }
}
