package app.repository

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.map
import kotlinx.coroutines.flow.FlowCollector
import org.threeten.bp.Instant
import quavotia.PayoutBank

/**
 * Transforms a flow of results that includes the cache time associated with the payout bank
 * list into a flow of the payout bank list.
 */
internal class PayoutBankListFlowCollector(
    private val collector: FlowCollector<Result<List<PayoutBank>>>,
) : FlowCollector<Result<Pair<List<PayoutBank>, Instant>>> {
    /**
     * Emits exactly one mapped result per upstream value, in the same order, while the upstream
     * emitter waits.
     */
    override suspend fun emit(value: Result<Pair<List<PayoutBank>, Instant>>) {
        collector.emit(value.map(PayoutBankListSelector))
    }
}
