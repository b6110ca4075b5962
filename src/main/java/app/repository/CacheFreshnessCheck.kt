package app.repository

import app.common2.isOlderThan
import com.linecorp.renvizo.core.data.model.CacheEntry
import com.linecorp.renvizo.core.network.model.mypayment.form.MyPaymentFormResponse
import kotlin.time.Duration.Companion.minutes

/**
 * Checks if the cached data should be considered fresh or if the data should be refreshed.
 */
internal class CacheFreshnessCheck(private val forceRefresh: Boolean) :
  suspend (CacheEntry<MyPaymentFormResponse>?) -> Boolean {
  /**
   * Returns false, keeping the cache, only when not forced, an entry exists, its form is present and
   * its timestamp is at most one minute old.
   */
  override suspend fun invoke(cachedEntry: CacheEntry<MyPaymentFormResponse>?): Boolean =
    forceRefresh
      .not()
      .and(cachedEntry != null)
      .and(cachedEntry?.data?.data?.form != null)
      .and(cachedEntry?.timestamp?.isOlderThan(1.minutes) == false)
      .not()
}
