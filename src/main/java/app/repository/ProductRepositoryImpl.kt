package app.repository

import account.data.ProductRepository
import app.common2.UploadProgression
import app.common2.decodeCatching
import app.common2.networkBoundResource
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.linecorp.oaplus.core.model.data.product.GiftOption
import com.linecorp.oaplus.core.model.data.product.Product
import com.linecorp.oaplus.core.network.ProductApi
import com.linecorp.oaplus.core.network.model.product.ProductCategoryResponse
import com.linecorp.oaplus.core.network.model.product.ProductResponse
import com.linecorp.oaplus.core.network.model.product.toProduct
import com.linecorp.oaplus.core.network.model.product.toProductCategory
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import local.ProductLocalDataSource
import logging.Logger
import product.variant.ProductCategory
import product.variant.ProductPreorderInfo
import product.variant.asCategoryChains

/**
 * Implementation of [ProductRepository] responsible for handling product data operations,
 * including remote data retrieval and local caching.
 *
 * This repository acts as a bridge between the network layer and the local storage (DataStore).
 */
class ProductRepositoryImpl(
    private val productApi: ProductApi,
    private val productLocalDataSource: ProductLocalDataSource,
    private val productStore: DataStore<Preferences>,
    private val json: Json,
) : ProductRepository {

    /**
     * Emits the product with the given [productId] from the local cache, refreshing it from the API
     * and storing the fetched response back into [productStore].
     */
    override fun getProductById(productId: Long): Flow<Product> {
        // Each product gets its own key, so productId 42 is cached under "CACHED_PRODUCT_42" and
        // products never overwrite one another.
        val key = stringPreferencesKey("CACHED_PRODUCT_$productId")
        // The whole ProductResponse is written with this serializer, and the same one reads it
        // back, so the cache holds the full wrapper and the query unwraps data.
        val serializer = ProductResponse.serializer()
        // shouldFetch always returns true, so a refresh is requested on every call.
        return networkBoundResource(
            query = {
                productStore.data
                    .map { prefs -> prefs[key] }
                    .decodeCatching(
                        errorMessage = { "⚠️ Failed to parse cached Product from local data store." },
                    ) { cached ->
                        json.decodeFromString(serializer, cached).data.toProduct()
                    }
            },
            fetch = { productApi.getProduct(productId) },
            saveFetchResult = { response ->
                productStore.edit { prefs ->
                    prefs[key] = json.encodeToString(serializer, response)
                }
            },
            onFetchFailed = { Logger.error(it, "⚠️ Failed to fetch product categories from the API.") },
            shouldFetch = { true },
        )
    }

    /**
     * Emits the product categories from the local cache together with their category trees,
     * refreshing them from the API and storing the fetched categories back into [productStore].
     */
    override fun getProductCategory(): Flow<ProductCategory> {
        // All categories share one fixed key, so each save replaces the whole cached list.
        val key = stringPreferencesKey("P_CATEGORY_LIST")
        // Only response.data is stored, as a list of Category, which matches what the query
        // decodes.
        val serializer = ListSerializer(ProductCategoryResponse.Category.serializer())
        return networkBoundResource(
            query = {
                productStore.data
                    .map { prefs -> prefs[key] }
                    .decodeCatching(
                        errorMessage = { "⚠️ Failed to parse cached Product category from local data store." },
                    ) { cached ->
                        val categoryList = json.decodeFromString(serializer, cached)
                            .map(ProductCategoryResponse.Category::toProductCategory)
                        // Category trees are rebuilt from the decoded list on every read rather
                        // than cached.
                        ProductCategory(
                            categoryList = categoryList,
                            categoryTrees = categoryList.asCategoryChains(),
                        )
                    }
            },
            fetch = { productApi.getProductCategories() },
            saveFetchResult = { response ->
                productStore.edit { prefs ->
                    prefs[key] = json.encodeToString(serializer, response.data)
                }
            },
            onFetchFailed = { Logger.error(it, "⚠️ Failed to fetch product categories from the API.") },
        )
    }

    /**
     * Updates the gift option of the given products in the local data source.
     */
    override suspend fun updateProductGiftStatus(
        productIds: List<Long>,
        option: GiftOption?,
    ): Job = coroutineScope {
        // coroutineScope suspends until its children finish, so the update has already completed
        // when this returns, and its failure is thrown from this call rather than through the
        // returned Job.
        launch {
            productLocalDataSource.updateGiftStatus(productIds, option)
        }
    }

    /**
     * Updates the preorder option of the given products in the local data source.
     */
    override suspend fun updateProductPreorder(
        productIds: List<Long>,
        preorderInfo: ProductPreorderInfo,
    ): Job = coroutineScope {
        launch {
            // Only the option part of preorderInfo is stored.
            productLocalDataSource.updatePreorder(productIds, preorderInfo.option)
        }
    }

    /**
     * Updates the visibility of the given products in the local data source.
     */
    override suspend fun updateProductVisibility(
        productIds: List<Long>,
        isVisible: Boolean,
    ): Job = coroutineScope {
        launch {
            productLocalDataSource.updateVisibility(productIds, isVisible)
        }
    }

    /**
     * Uploads the given image and emits its upload progress.
     */
    override fun uploadProductImage(file: File): Flow<UploadProgression> = callbackFlow {
        // Last progress reported by the upload
        var uploadProgress = 0f
        // trySend does not suspend inside the callback; if the channel cannot take a value, that
        // progress update is dropped instead of blocking the upload.
        productApi.uploadImage(
            file = file,
            onStart = {},
            onProgress = { progress ->
                uploadProgress = progress
                trySend(UploadProgression.Progress(progress))
            },
        )
        // The upload has finished, so the channel is closed and the flow completes.
        close()
        // callbackFlow requires awaitClose; it keeps the flow open until the collector cancels or
        // the channel is closed, and returning without it throws.
        awaitClose()
    }
}
