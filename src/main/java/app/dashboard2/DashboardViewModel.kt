/*
 * Holds the dashboard's data for the screen: a listing state started at construction, several
 * refreshable data buses that each wrap a flow factory, and a stream of results from saving the
 * report order. The chart buses wrap their upstream in a flow class that adds a chart to each
 * result, and they pass this view model so mappers can reach the application context. Saving runs
 * in the view-model scope and reports progress through a one-slot channel shared as a hot flow.
 */
package app.dashboard2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.dashboard.GetAverageOrderDataUseCase
import app.dashboard.GetDailyTopProductPerformanceUseCase
import app.dashboard.GetMonthlyAverageOrderDataUseCase
import app.dashboard.GetProductListUseCase
import app.dashboard.PaymentMethodRankingQuery
import app.dashboard.PurgeUnusedCachedDashboardDataUseCase
import app.dashboard.ShippingMethodRankingQuery
import app.dashboard.DashboardDataSource
import app.dashboard.SaveDashboardOrderingUseCase
import app.network.GetNetworkStatusUseCase
import app.data.bus.RefreshableFlowDataBus
import app.insights.ReportType
import app.logging.Logger
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class DashboardViewModel(
    application: Application,
    networkStatusUseCase: GetNetworkStatusUseCase,
    getDashboardListingUseCase: GetProductListUseCase,
    private val saveDashboardOrderingUseCase: SaveDashboardOrderingUseCase,
    private val getDailyTopProductPerformanceUseCase: GetDailyTopProductPerformanceUseCase,
    private val getShippingMethodRankingUseCase: ShippingMethodRankingQuery,
    private val getPaymentMethodRankingUseCase: PaymentMethodRankingQuery,
    private val getMonthlyAverageOrderDataUseCase: GetMonthlyAverageOrderDataUseCase,
    private val getLivePerformanceUseCase: GetAverageOrderDataUseCase,
    private val purgeCachedDashboardDataUseCase: DashboardDataSource,
    private val purgeUnusedCachedDashboardDataUseCase: PurgeUnusedCachedDashboardDataUseCase,
) : AndroidViewModel(application) {
    /**
     * Init blocks and property initializers run in textual order, so this launch happens before
     * the properties below are set; it touches only a constructor property.
     */
    init {
        // Runs on Dispatchers.Default, off the main thread, and viewModelScope cancels it if the
        // view model is cleared first.
        viewModelScope.launch(Dispatchers.Default) {
            Logger.log("Clearing unused dashboard cache data...")
            purgeUnusedCachedDashboardDataUseCase()
        }
    }

    internal val networkStatus = networkStatusUseCase()
    /**
     * Collection starts at construction, so readers see Loading until the use case first emits.
     */
    internal val dashboardListings = getDashboardListingUseCase()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = Result.Loading
        )

    // Data bus for daily top product rankings
    internal val productDailyRankings = RefreshableFlowDataBus {
        getDailyTopProductPerformanceUseCase()
    }

    // Data bus for shipping method rankings
    internal val shippingMethodRankings = RefreshableFlowDataBus {
        getShippingMethodRankingUseCase()
    }

    // Data bus for payment method rankings
    internal val paymentMethodRankings = RefreshableFlowDataBus {
        getPaymentMethodRankingUseCase()
    }
    /**
     * Each time the bus invokes this lambda, a new use-case flow and wrapper are built; this bus
     * and the next one call the use case separately.
     */
    internal val monthlyAverageOrderVolumeData = RefreshableFlowDataBus {
        MonthlyAverageOrderVolumeFlow(
            upstream = getMonthlyAverageOrderDataUseCase(),
            viewModel = this
        )
    }

    internal val monthlyAverageOrderPerCustomerData = RefreshableFlowDataBus {
        MonthlyAverageOrderPerCustomerFlow(
            upstream = getMonthlyAverageOrderDataUseCase(),
            viewModel = this
        )
    }
    /**
     * Backed by the sample loader, so every run waits one second before data arrives.
     */
    internal val promotionRatioPerMonthData = RefreshableFlowDataBus {
        PromotionRatioFlow(
            upstream = PromotionRatioLoader(),
            viewModel = this
        )
    }

    internal val livePerformance = RefreshableFlowDataBus {
        getLivePerformanceUseCase()
    }

    internal val chatOrStorefrontConversionRateData = RefreshableFlowDataBus {
        ChatConversionRateFlow(
            upstream = ChatConversionRateLoader(),
            viewModel = this
        )

    }

    /**
     * With the default rendezvous capacity and DROP_OLDEST, the channel holds one value and
     * trySend never fails for lack of room; an unread Loading is replaced by the result.
     */
    private val savedOrderingChannel = Channel<Result<Boolean>>(onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Eager with no replay: the channel is drained at once, and a collector that subscribes later
     * sees only results sent after it joined.
     */
    internal val dashboardListOrderingState = savedOrderingChannel.receiveAsFlow().shareIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
    )

    fun saveDashboardListOrdering(newOrdering: List<ReportType>) {
        viewModelScope.launch {
            // Loading is sent before the suspending save, then the save's own result follows.
            savedOrderingChannel.trySend(Result.Loading)
            val result = saveDashboardOrderingUseCase(newOrdering)
            savedOrderingChannel.trySend(result)
        }
    }
}
