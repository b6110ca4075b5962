package viewmodel

import androidx.lifecycle.ViewModel
import app.dashboard.ShippingMethodRankingQuery
import app.data.bus.RefreshableFlowDataBus
import com.linecorp.renvizo.core.common.result.map
import kotlinx.coroutines.flow.map
import model.DailyTopShippingMethods
import model.ShippingMethodRanking
import networkstatus.GetNetworkStatusUseCase

/** The day's top shipping methods (the shop's ranking's shipping methods, each with its usage rate) and the network's status. */
class DailyTopShippingMethodsViewModel(
    shippingMethodRanking: ShippingMethodRankingQuery,
    networkStatusUseCase: GetNetworkStatusUseCase,
) : ViewModel() {
    val networkStatus = networkStatusUseCase()

    val rankings = RefreshableFlowDataBus {
        shippingMethodRanking().map { result ->
            result.map { ranking ->
                DailyTopShippingMethods(ranking.ranking.map { ShippingMethodRanking.Item(it.name, it.imageUrl, it.count) }, ranking.timeFetched)
            }
        }
    }
}
