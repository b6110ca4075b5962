/*
 * Derives the payment-method ranking from the shop summary. The repository's summary flow is
 * wrapped in a hand-built flow, and each collection of that flow installs a collector that maps
 * every incoming Rankings result to its payment ranking and emits it. Items pass through one to
 * one and in order. The shipping-method query uses the same shape against the same summary call.
 */
package app.dashboard

import app.insights.CategoryRanking
import app.insights.Rankings
import app.repository.ChannelPreferences
import app.repository.DashboardDataSource
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PaymentMethodRankingQuery(
    private val repository: DashboardDataSource,
    private val userRepository: ChannelPreferences
) {
    /**
     * The channel is checked and the repository is called as soon as this function runs, so a null
     * preference fails here with IllegalArgumentException rather than when the flow is collected.
     */
    fun paymentMethodRanking(channelId: String? = userRepository.getRefreshToken()): Flow<Result<CategoryRanking>> =
        PaymentMethodRankingFlow(repository.getShopSummary(requireNotNull(channelId)))

    /** The ranking of the active channel, as the dashboard's view model calls it. */
    operator fun invoke(): Flow<Result<CategoryRanking>> = paymentMethodRanking()

    /**
     * Each call to collect runs the upstream summary flow's collect once more, so two collectors
     * mean two upstream collections.
     */
    private class PaymentMethodRankingFlow(
        private val flow: Flow<Result<Rankings>>
    ) : Flow<Result<CategoryRanking>> {
        override suspend fun collect(collector: FlowCollector<Result<CategoryRanking>>) {
            flow.collect(PaymentMethodRankingCollector(collector))
        }

        // Emits each mapped result inline in the collecting coroutine without buffering, so a slow
        // downstream suspends the upstream emitter.
        private class PaymentMethodRankingCollector(
            private val collector: FlowCollector<Result<CategoryRanking>>
        ) : FlowCollector<Result<Rankings>> {
            override suspend fun emit(value: Result<Rankings>) {
                collector.emit(value.map(ResultValueExtractor))
            }
        }

        // A stateless singleton shared by every collection that reads paymentRanking from each
        // summary.
        private object ResultValueExtractor : (Rankings) -> CategoryRanking {
            override fun invoke(x: Rankings): CategoryRanking = x.paymentRanking
        }
    }
}
