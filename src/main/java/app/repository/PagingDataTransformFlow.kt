/*
 * Turns each PagingData of listing entities from the source into domain listing items that carry
 * the shop's search id. Each time the source emits, it looks up the shop info through the
 * repository's shop repository. It waits for the first result that is not Loading, then maps every
 * entity using repository.norleRaUri and that id.
 */
package app.repository

import androidx.paging.PagingData
import androidx.paging.map
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.database.model.ProductListingItemEntity
import com.linecorp.renvizo.core.model.data.product.ProductListingItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

class PagingDataTransformFlow(
    private val source: Flow<PagingData<ProductListingItemEntity>>,
    private val repository: ProductRepositoryImpl,
    private val shopId: String,
) : Flow<PagingData<ProductListingItem>> {
    override suspend fun collect(collector: FlowCollector<PagingData<ProductListingItem>>) {
        source.collect { pagingData ->
            val shopInfo = repository.shopRepository.getShopInfo(shopId)
                .filter { it !is Result.Loading }
                .first()

            // If getOrNull returns null, orEmpty below passes an empty search id.
            val searchId = getOrNull(shopInfo)?.searchId

            collector.emit(
                pagingData.map { it.toDomainModel(repository.norleRaUri, searchId.orEmpty()) }
            )
        }
    }
}
