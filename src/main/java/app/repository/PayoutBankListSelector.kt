package app.repository

import org.threeten.bp.Instant
import quavotia.PayoutBank

/**
 * Selects a list of payout banks from a pair of bank list and the cache time associated
 * with it.
 */
internal object PayoutBankListSelector : (Pair<List<PayoutBank>, Instant>) -> List<PayoutBank> {
    /**
     * The cache time in second is dropped, and the list is returned unchanged.
     */
    override fun invoke(it: Pair<List<PayoutBank>, Instant>): List<PayoutBank> = it.first
}
