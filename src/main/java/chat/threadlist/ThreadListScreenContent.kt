/*
 * Column content below the thread list's app bar, stacking status banners and the quick-filter
 * panel. When maintenance is Finished, nothing is drawn. Otherwise it shows, in this order: the
 * network banner, a pagination error banner, the quick-filter panel for the Default category, the
 * maintenance banner and, when a banner key exists, the enforcement and commission-fee banners.
 * Banners with actions get small handler objects that either log through the optional tracker or
 * refresh the paged list.
 */
package chat.threadlist

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import app.analytics.AnalyticsTracker
import app.chat.thread.ThreadSummary
import app.maintenance.MaintenanceState
import app.maintenance.ui.MaintenanceBanner
import app.mypayment.component.CommissionFeeBanner
import app.mypayment.component.EnforcementBanner
import app.pagination.rememberPaginationErrorBannerVisibility
import app.paging.PagingItems
import app.ui.component.ColumnScopeWrapper
import app.ui.component.NetworkDisconnectedBanner
import app.ui.component.PaginationLoadErrorBanner
import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import com.linecorp.renvizo.core.model.NetworkStatus
import com.linecorp.renvizo.core.ui.model.ListingViewState
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import spam.detection.SpamMode

class ThreadListScreenContent(
    private val state: MaintenanceState,
    private val networkStatus: NetworkStatus,
    private val pagingItems: PagingItems<ThreadSummary>,
    private val bannerKey: String?,
    private var listingViewState: State<ListingViewState>,
    private var category: State<SpamMode>,
    private val tracker: AnalyticsTracker?,
    private val onTagSelected: (String?, TagDomainModel, SpamMode) -> Unit,
    private val onEditClick: () -> Unit
) : Lambda<Unit>(3), Function3<ColumnScopeWrapper, Composer, Int, Unit> {
    override fun invoke(
        columnScopeWrapper: ColumnScopeWrapper,
        composer: Composer,
        changed: Int
    ) {
        if (state !is MaintenanceState.Finished) {
            // The banner shows only when the status equals Disconnected; any other status passes
            // false.
            composer.call { NetworkDisconnectedBanner(
                isDisconnected = networkStatus == NetworkStatus.Disconnected
            ) }
            // Visibility is derived from the network status, the current listing state and the
            // paging load state. Retry refreshes the same paged list.
            composer.call { PaginationLoadErrorBanner(
                visible = rememberPaginationErrorBannerVisibility(
                    networkStatus = networkStatus,
                    threadListItems = listingViewState.value,
                    loadState = pagingItems.loadState()
                ).value,
                onRetry = RefreshAction(pagingItems)
            ) }
            // The filter panel animates out for any category other than Default and comes back
            // when Default is selected again.
            columnScopeWrapper.AnimatedVisibility(
                visible = category.value == SpamMode.Default,
                content = QuickFilterContent(tracker, onTagSelected, category, onEditClick)
            )
            composer.call { MaintenanceBanner(
                state = state
            ) }
            // A null banner key skips both fee banners; otherwise the key is passed to each banner
            // as the shop id.
            bannerKey?.let { commonMyShopId ->
                EnforcementBanner(
                    commonMyShopId = commonMyShopId,
                    onRegisterNpmClick = RegisterNpmAction(tracker)
                )
                CommissionFeeBanner(
                    commonMyShopId = commonMyShopId,
                    onLearnMoreClick = LearnMoreAction(tracker)
                )
            }
        }
    }
}
