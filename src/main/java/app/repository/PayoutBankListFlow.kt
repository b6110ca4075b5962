package app.repository

import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.threeten.bp.Instant
import quavotia.PayoutBank

/**
 * Emits the upstream results with the cache time dropped, keeping only the payout bank list.
 */
internal class PayoutBankListFlow(
    private val upstream: Flow<Result<Pair<List<PayoutBank>, Instant>>>,
) : Flow<Result<List<PayoutBank>>> {
    /**
     * Each collect call starts a new upstream collection wrapping the given collector, so nothing
     * is shared between collectors.
     */
    override suspend fun collect(collector: FlowCollector<Result<List<PayoutBank>>>) {
        upstream.collect(PayoutBankListFlowCollector(collector))
    }
}
