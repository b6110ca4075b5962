package app.repository

import com.linecorp.renvizo.core.data.model.CacheEntry
import com.linecorp.renvizo.core.network.model.mypayment.form.MyPaymentFormResponse
import app.mypayment.MyPaymentVerificationMetadata

/**
 * Extracts the [MyPaymentVerificationMetadata] domain model
 * from the [CacheEntry] data model.
 */
internal object MyPaymentFormMapper : (CacheEntry<MyPaymentFormResponse>) -> MyPaymentVerificationMetadata {
  /**
   * Only the wrapped data is mapped; the cache entry's timestamp and other fields are dropped.
   */
  override fun invoke(response: CacheEntry<MyPaymentFormResponse>): MyPaymentVerificationMetadata =
    response
      .data
      .toDomainModel()
}
