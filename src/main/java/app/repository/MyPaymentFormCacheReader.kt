package app.repository

import com.linecorp.renvizo.core.data.model.CacheEntry
import com.linecorp.renvizo.core.network.model.mypayment.form.MyPaymentFormResponse
import kotlinx.serialization.KSerializer

/**
 * Decodes the MyPayment form cache entry stored in the local data store.
 */
internal class MyPaymentFormCacheReader(
    private val repository: MyPaymentRepositoryImpl,
    private val cache: KSerializer<CacheEntry<MyPaymentFormResponse>>,
) {
    /**
     * key is decoded as the JSON text of a cache entry; malformed text throws
     * SerializationException to the caller.
     */
    suspend operator fun invoke(key: String): CacheEntry<MyPaymentFormResponse> =
        repository.json.decodeFromString(cache, key)
}
