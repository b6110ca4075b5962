/*
 * Loads two per-product data sets for one period and exposes them to the UI as result flows. Each
 * loader is a RefreshableStateFlowDataBus in viewModelScope with SharingStarted.Lazily, so its
 * query does not start until something collects it. The segment data is then passed through
 * ResultMappingFlow to become pie-chart data. refresh() calls increment on both loaders together.
 */
package dashboard.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.chart.RevenueChartData
import app.dashboard.MonthlyProductSalesQuery
import app.dashboard.ProductSalesQuery
import app.data.bus.RefreshableStateFlowDataBus
import app.network.GetNetworkStatusUseCase
import app.traffic.TrafficSourceItem
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.toPersistentResultFlowPair
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class ProductPerformanceInsightViewModel(
    application: Application,
    private val getProductPerformanceInsightUseCase: MonthlyProductSalesQuery,
    private val getProductPerformanceInsightCustomerSegmentUseCase: ProductSalesQuery,
    getNetworkStatusUseCase: GetNetworkStatusUseCase,
    private val yearMonth: TrafficSourceItem,
    private val productId: Long,
) : AndroidViewModel(application) {

    val networkStatus = getNetworkStatusUseCase.invoke()

    private val insightLoader = RefreshableStateFlowDataBus(
        scope = viewModelScope,
        SharingStarted.Lazily
    ) {
        // The lambda captures yearMonth and productId from the constructor, so each instance is
        // bound to one product and one period.
        getProductPerformanceInsightUseCase.monthlyProductSales(period = yearMonth, productId = productId)
    }

    val insight = insightLoader.toPersistentResultFlowPair()

    private val segmentationInfoLoader = RefreshableStateFlowDataBus(
        scope = viewModelScope,
        SharingStarted.Lazily
    ) {
        // This query takes only productId, unlike the insight query, which also takes the period.
        getProductPerformanceInsightCustomerSegmentUseCase.productSales(productId = productId)
    }

    val segmentationInfo = segmentationInfoLoader.toPersistentResultFlowPair()

    /**
     * Emits Result.Loading until the first mapped value arrives; with SharingStarted.Lazily,
     * sharing starts at the first subscriber and stays active until viewModelScope is cancelled.
     */
    val segmentationInfoState: StateFlow<Result<RevenueChartData>> =
        ResultMappingFlow(segmentationInfo.uiStateFlow, application)
            .stateIn(scope = viewModelScope, SharingStarted.Lazily, Result.Loading)


    /**
     * Both loaders are incremented in the same call, so the insight and the segment data are
     * refreshed as a pair.
     */
    fun refresh() {
        insightLoader.increment()
        segmentationInfoLoader.increment()
    }
}
