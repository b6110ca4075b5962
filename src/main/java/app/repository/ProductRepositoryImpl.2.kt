/*
 * Implements the product data source by pairing the product API with local storage: a database DAO
 * for listing rows and preference data stores for single products, categories and listing totals.
 * Write calls go to the server first, and several of them then write the same change into the
 * local rows, so database-backed listings update without a refetch. Listing reads build Paging 3
 * pagers, either database-backed with a remote mediator or network-only paging sources, and return
 * each pager with a separate total-count flow. Single-product and category reads go through
 * networkBoundResource with cached JSON, and shouldFetch returns true for both. A successful
 * create increments a counter that the database-backed listing watches in order to rebuild its
 * pager.
 */
package app.repository

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.datastore.preferences.core.edit
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import app.R
import app.common2.UploadProgression
import app.data.deserializeFromCache
import error.ErrorCode
import app.network.result.NetworkResult
import app.product.api.ProductApi
import app.product.remote.ProductRemoteMediator
import app.product.remote.ProductRemotePagingSource
import app.product.remote.PromotionProductRemotePagingSource
import app.ratelimit.networkBoundResource
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.database.MyShopDatabase
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.data.error.CodedApiErrorException
import com.linecorp.renvizo.core.model.data.error.CodedApiErrorFactory
import com.linecorp.renvizo.core.model.data.product.GiftOption
import com.linecorp.renvizo.core.model.data.product.Product
import com.linecorp.renvizo.core.model.data.product.ProductListingItem
import com.linecorp.renvizo.core.model.data.product.form.ProductPreorderBulkEditFieldValidationException
import com.linecorp.renvizo.core.network.model.ErrorResponse
import com.linecorp.renvizo.core.network.model.product.ProductCategoryResponse
import com.linecorp.renvizo.core.network.model.product.ProductDisplayStatusUpdateRequest
import com.linecorp.renvizo.core.network.model.product.ProductGiftGroupBulkUpdateRequest
import com.linecorp.renvizo.core.network.model.product.ProductGiftOptionBulkUpdateRequest
import com.linecorp.renvizo.core.network.model.product.ProductPreorderBulkUpdateRequest
import com.linecorp.renvizo.core.network.model.product.ProductResponse
import com.linecorp.renvizo.core.network.model.product.toProductRequestData
import product.listing2.ListingFilterParameters
import product.listing2.ListingType
import product.listing2.TimedListingFilterParameters
import product.variant.BulkUpdateResult
import product.variant.ProductCategory
import product.variant.ProductPreorderInfo
import product.variant.PromotionProductListingItem
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import okhttp3.MultipartBody
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import org.joda.money.Money
import timber.log.Timber
import com.linecorp.renvizo.core.network.model.product.toDomainModel

/**
 * Mixes two error styles: some API calls return a NetworkResult that is matched branch by branch,
 * while others sit in try/catch and count as failed only when they throw. The write methods report
 * either style as a Result.
 */
internal class ProductRepositoryImpl(
    private val context: Context,
    private val json: Json,
    private val database: MyShopDatabase,
    private val productService: ProductApi,
    private val shopRepository: ShopRepository
) : ProductDataSource {

    /**
     * DAO for the local product rows that getProductListing pages from; the write methods update
     * it only after the server accepts a change.
     */
    private val productStore = database.chatDao()
    private val baseUri: Uri by lazy { Uri.parse((context.getString(R.string.middlewareOriginUrl))) }

    /** Counts the products created: a created product has no local row to write, so each one has the listings fetched again. */
    private val createdProducts = MutableStateFlow(0)

    /**
     * A null or blank id such as "   " clears the rows of all channels; any other value clears
     * only that channel's rows.
     */
    override suspend fun purgeCachedData(channelId: String?) {
        if (channelId.isNullOrBlank()) {
            productStore.clearProducts()
        } else {
            productStore.clearChannelProducts(channelId)
        }
    }

    /**
     * Emits Loading fractions while the compressed bytes are sent, then Loading(1f), then Success
     * with the returned URL; an exception yields Error with the last fraction reached instead. The
     * finally block suspends in awaitClose, so the flow stays open after its last emission until
     * the collector cancels.
     */
    override suspend fun uploadProductImage(channelId: String, uri: Uri): Flow<UploadProgression> {
        return channelFlow {
            // Compress image
            var uploadProgression = 0F
            try {
                val mimeType = context.contentResolver.getType(uri)

                // use closes the stream when the block ends, even when it throws, and the block's
                // value, the API response, becomes response. A null stream fails the !! on
                // readBytes and ends in the catch.
                val response = context.contentResolver.openInputStream(uri).use { originInputStream ->
                    val originBytes = originInputStream?.readBytes()!!

                    val compressedOutput = ByteArrayOutputStream()

                    // If the bytes don't decode to a bitmap, decodeByteArray returns null and the
                    // compress call on it throws into the catch. PNG types are re-encoded as PNG,
                    // where the quality of 85 has no effect because the format is lossless; every
                    // other type, including an unknown one, becomes JPEG at quality 85.
                    BitmapFactory.decodeByteArray(originBytes, 0, originBytes.size).compress(
                        if(mimeType == "image/png" || mimeType == "image/x-png") Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG,
                        85,
                        compressedOutput
                    )

                    val fileBytes = compressedOutput.toByteArray()

                    Timber.d("Original size ${originBytes.size} Bytes vs. Compressed size: ${fileBytes.size} Bytes")

                    // The limit applies to the compressed size, not the original: a
                    // 14,000,000-byte photo that compresses to 3,000,000 bytes passes. Going over
                    // it sends Error with progress 0 and returns before any upload starts.
                    if (fileBytes.size > 10485760) {
                        Timber.d("Compressed file size exceeds limit actual=${fileBytes.size} Bytes vs limit=10485760 Bytes")
                        send(UploadProgression.Error(IllegalArgumentException("File size exceeds limit actual=${fileBytes.size} Bytes vs limit=10485760 Bytes"), 0F))
                        return@channelFlow
                    }

                    val fieldFileName = getDisplayName(uri, context)

                    // The callback stores each fraction so a later failure can report it. It sends
                    // with trySend, which doesn't suspend; when the channel can't take a value at
                    // once, that update is dropped and the upload isn't held up.
                    val requestBody = fileBytes.createRequestBody(
                        offset = 0,
                        byteCount = fileBytes.size
                    ) { progression ->
                        uploadProgression = progression
                        trySend(UploadProgression.Loading(progression))
                    }

                    val filePart = MultipartBody.Part.createFormData(
                        name = "photo",
                        filename = fieldFileName,
                        body = requestBody
                    )

                    // Runs inside use, so the source stream stays open until the upload request
                    // returns.
                    productService.uploadProductImage(channelId, filePart)
                }

                send(UploadProgression.Loading(1f))

                // Keeps the full-progress state for 300 ms before the URL is sent.
                delay(300)

                send(UploadProgression.Success(response.data.url))
            } catch (e: Exception) {
                Timber.e(e, "Failed to compress and upload image.")
                // uploadProgression holds the last fraction from the request body callback, or 0
                // if the failure came before any bytes were sent.
                send(UploadProgression.Error(e, uploadProgression))
            } finally {
                awaitClose { }
            }
        }
    }

    /**
     * Sends one bulk request for all ids. Only on success does it write the new option into each
     * local row, so the cached listing shows the change without a refetch.
     */
    override suspend fun updatePreorderInfo(
        channelId: String,
        productIds: List<Long>,
        preorderInfo: ProductPreorderInfo,
    ): Result<BulkUpdateResult> {
        val response = productService.updatePreorderOptions(
            channelId = channelId,
            request = ProductPreorderBulkUpdateRequest(
                productIds = productIds,
                preorderOption = preorderInfo.option,
                scheduledAt = preorderInfo.timeDue,
                estimatedPreorderDuration = preorderInfo.period
            )
        )

        return when (response) {
            is NetworkResult.Success -> {
                // Mirror the new preorder option into the local product cache
                coroutineScope {
                    // coroutineScope returns only after every launched write has finished. If one
                    // write throws, the others are cancelled and the exception leaves this method,
                    // since no try surrounds it.
                    productIds.forEach { productId ->
                        launch { productStore.updatePreorderOption(productId, preorderInfo.option) }
                    }
                }
                Result.Success(response.data.toDomainModel())
            }

            is NetworkResult.Error -> {
                // Only 400 and 409 API errors are decoded: a map body becomes a field validation
                // exception with the per-field codes, a string body becomes a coded API error, and
                // a missing body falls back to the throwable. This branch returns directly, so the
                // logging in the trailing also runs only for the other errors.
                if (response is NetworkResult.Error.ApiError && (response.httpCode == 400 || response.httpCode == 409)) {
                    return Result.Error(when (val error = response.errorBody) {
                        is ErrorResponse.MapResponse -> ProductPreorderBulkEditFieldValidationException(error.errorCodes)
                        is ErrorResponse.StringResponse -> CodedApiErrorFactory.create(error.errorCode)
                        null -> response.throwable
                    })
                } else {
                    Result.Error(response.throwable)
                }
            }
        }.also {
            if (response is NetworkResult.Error) {
                Timber.e(response.throwable, "🛑 Failed to update preorder option for product (id=\"$productIds\";channelId=\"$channelId\")!")
            }
        }
    }

    /**
     * Picks the variant or plain create endpoint by hasVariants. toResult decides success, and
     * only a success increments createdProducts.
     */
    override suspend fun addProduct(channelId: String, product: Product): Result<Boolean> {
        return try {
            val response = if (product.hasVariants()) {
                productService.createVariant(channelId, product.toProductRequestData())
            } else {
                productService.createProduct(channelId, product.toProductRequestData())
            }

            toResult(response, product).also { if (it is Result.Success) createdProducts.value++ }
        } catch (e: Exception) {
            Timber.e(e, "⚠️ Failed to create a Product via API.")
            return Result.Error(e)
        }
    }

    override suspend fun updateProduct(channelId: String, product: Product): Result<Boolean> {
        return try {
            // When product variants exist, prefer "Update Variant"
            val response = if (product.hasVariants()) {
                productService.updateVariant(channelId, product.id, product.toProductRequestData())
            } else {
                productService.updateProduct(channelId, product.id, product.toProductRequestData())
            }

            val result = toResult(response, product)
            // The local row is rewritten only when the update succeeded and variants exist, so a
            // product without variants keeps its old cached row. The non-empty check also keeps
            // minOf and maxOf from throwing on an empty list.
            if (result is Result.Success && product.variantMeta.variants.isNotEmpty()) {
                // Lowest and highest variant prices, before and after the instant discount
                val costPrice = product.variantMeta.variants.minOf { it.price }
                val sellingPrice = product.variantMeta.variants.maxOf { it.price }

                // A missing instant discount counts as zero. Example: variant prices 100, 150 and
                // 120 with a discount of 20 give costPrice 100 and sellingPrice 150, and parsed
                // prices of THB 80 and THB 130.
                val discountAmount = product.instantDiscount?.amount ?: BigDecimal.ZERO
                val newCostPrice = Money.parse("THB ${costPrice.amount - discountAmount}")
                val newSellingPrice = Money.parse("THB ${sellingPrice.amount - discountAmount}")

                // The arguments are positional, so their order has to match the DAO method's
                // parameter list.
                this.productStore.upsertProduct(
                    product.id,
                    product.name,
                    product.mainImageUrl,
                    costPrice,
                    sellingPrice,
                    newCostPrice,
                    newSellingPrice,
                    newSellingPrice,
                    product.instantDiscount,
                    product.isVisibleAtStorefront,
                    product.giftOption,
                    product.preorder.option
                )
            }

            result
        } catch (e: Exception) {
            Timber.e(e,"⚠️ Failed to update a Product (with id: \"${product.id}\") via API.")
            return Result.Error(e)
        }
    }

    /**
     * The local row is deleted only if the API call returns without throwing; a failure leaves the
     * cached row in place and returns Error.
     */
    override suspend fun archiveProduct(channelId: String, productId: Long): Result<Boolean> {
        return try {
            this.productService.deleteProduct(channelId, productId)

            this.productStore.deleteProduct(productId)

            Result.Success(true)
        } catch (e: Exception) {
            Timber.e(e, "⚠️ Failed to delete a Product (with id: \"${productId}\") via API.")
            Result.Error(e)
        }
    }

    /**
     * The request carries only the product id, and on success the local row's visibility is
     * toggled rather than set to a given value.
     */
    override suspend fun toggleProductVisibility(channelId: String, productId: Long): Result<Unit> {
        val response = productService.updateProductDisplayStatus(channelId, productId)

        return when(response) {
            is NetworkResult.Success -> {
                coroutineScope {
                    productStore.toggleVisibility(productId)
                }
                Result.Success(Unit)
            }
            is NetworkResult.Error.ApiError -> {
                // A 400 or 409 with a string body becomes a coded exception built from
                // ErrorCode.validate and returns without logging; every other API error is logged
                // and returns its throwable.
                if (response.httpCode == 400 || response.httpCode == 409) {
                    val error = response.errorBody
                    if (error is ErrorResponse.StringResponse) {
                        return Result.Error(CodedApiErrorException(ErrorCode.validate(error.errorCode), null))
                    }
                }
                Timber.e(response.throwable, "🛑 Failed to toggle display status for product (id=\"$productId\";channelId=\"$channelId\")!")
                Result.Error(response.throwable)
            }
            is NetworkResult.Error -> {
                Timber.e(response.throwable, "🛑 Failed to toggle display status for product (id=\"$productId\";channelId=\"$channelId\")!")
                Result.Error(response.throwable)
            }
        }
    }

    /**
     * Unlike the single toggle, this sends an explicit state for the listed ids and writes that
     * same value into each local row after success.
     */
    override suspend fun setProductsVisibility(
        channelId: String,
        visible: Boolean,
        productIds: List<Long>
    ): Result<Unit> {
        val response = productService.updateDisplayStatus(
            channelId = channelId,
            request = ProductDisplayStatusUpdateRequest(
                productIds = productIds,
                activate = visible
            )
        )

        return when(response) {
            is NetworkResult.Success -> {
                coroutineScope {
                    productIds.forEach { productId ->
                        launch { productStore.updateVisibility(productId, visible) }
                    }
                }
                Result.Success(Unit)
            }
            is NetworkResult.Error.ApiError -> {
                // API errors are mapped by body type whatever the HTTP code, and none of them is
                // logged; only a string body becomes a coded error.
                when (val error = response.errorBody) {
                    is ErrorResponse.MapResponse -> {
                        Result.Error(response.throwable)
                    }
                    is ErrorResponse.StringResponse -> {
                        Result.Error(CodedApiErrorFactory.create(error.errorCode))
                    }
                    null -> Result.Error(response.throwable)
                }
            }
            is NetworkResult.Error -> {
                Timber.e(response.throwable, "🛑 Failed to toggle display status for products (channelId=\"$channelId\")!")
                Result.Error(response.throwable)
            }
        }
    }

    /**
     * Success here means the service call didn't throw. Local rows take the new gift option only
     * when it is non-null; gift group ids go to the server but aren't stored locally, and a null
     * option leaves the cached rows as they were.
     */
    override suspend fun applyGiftOption(
        channelId: String,
        productIds: List<Long>,
        giftOption: GiftOption?,
        giftGroupIds: List<Long>?
    ): Result<BulkUpdateResult> {
        return try {
            val resultResponse = productService.updateGiftOptions(
                channelId,
                ProductGiftOptionBulkUpdateRequest(productIds, giftOption, giftGroupIds)
            )
            if (giftOption != null) {
                coroutineScope {
                    productIds.forEach { productId ->
                        launch { productStore.updateGiftOption(productId, giftOption) }
                    }
                }
            }
            Result.Success(resultResponse.toDomainModel())
        } catch (e: Exception) {
            Timber.e(e, "🛑 Failed to update gift option for products (channelId=\"$channelId\")!")
            Result.Error(e)
        }
    }

    /**
     * Only the server is updated and no local row changes, so cached listings show the new groups
     * only after they are loaded again.
     */
    override suspend fun updateGiftGroups(
        channelId: String,
        productIds: List<Long>,
        giftGroupIds: List<Long>
    ): Result<BulkUpdateResult> {
        return try {
            val resultResponse = productService.createGiftGroups(
                channelId,
                ProductGiftGroupBulkUpdateRequest(productIds, giftGroupIds)
            )
            Result.Success(resultResponse.toDomainModel())
        } catch (e: Exception) {
            Timber.e(e, "🛑 Failed to update gift group for products (channelId=\"$channelId\")!")
            Result.Error(e)
        }
    }

    /**
     * Returns the paging flow with a count flow whose source depends on the listing. For a Listing
     * where parameters.hasOnlyAttributeFilters() is true, the count is read from the per-channel
     * cache store and can show a value stored by an earlier load. Search results and other
     * listings use an in-memory flow that starts at null.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun getProductListing(
        channelId: ChannelId,
        parameters: ListingFilterParameters,
        listingType: ListingType
    ): Pair<Flow<PagingData<ProductListingItem>>, Flow<Int?>> {
        val cacheKey = ProductCacheKeys.productPaginationTotalCountKey(channelId)
        val shouldCacheTotalCount =
            when (listingType) {
                ListingType.Listing -> parameters.hasOnlyAttributeFilters()
                ListingType.SearchResult -> false
            }

        // Emits null until a count has been stored under the channel's key.
        val cachedTotalCount = getProductCacheDataStore(context).data.map { it[cacheKey] }

        // Written only when shouldCacheTotalCount is false; otherwise it stays null and isn't
        // returned.
        val totalCount = MutableStateFlow<Int?>(null)

        // A new pager for each product created, whose mediator's initial refresh fetches the listing again.
        val pagingDataFlow = createdProducts.flatMapLatest {
            // createdProducts is a StateFlow, so its current value starts the first pager at once,
            // and each later increment cancels the running pager flow and builds a new factory,
            // pager and mediator. The factory makes database sources for this channel and listing
            // type, and invalidating it invalidates every source it has made.
            val sources = androidx.paging.InvalidatingPagingSourceFactory { productStore.getProductListings(channelId, listingType) }
            Pager(
                PagingConfig(
                    pageSize = 20,
                    initialLoadSize = 20,
                    enablePlaceholders = true
                ),
                remoteMediator = ProductRemoteMediator(
                    productService = this@ProductRepositoryImpl.productService,
                    database = this@ProductRepositoryImpl.database,
                    channelId = channelId,
                    parameters = parameters,
                    listingType = listingType,
                    onPageLoadedCallback = { count ->
                        // Filter-only listings keep their total count in the cache store
                        if (shouldCacheTotalCount) {
                            // Runs for each page the mediator reports. edit suspends until the
                            // value is written, and cachedTotalCount then emits it.
                            getProductCacheDataStore(context).edit { preferences -> preferences[cacheKey] = count }
                        } else {
                            totalCount.value = count
                        }
                    }
                ).invalidatingAfterLoad(sources),
                pagingSourceFactory = sources
            ).flow
        }.map { pagingData ->
            pagingData.map { entity -> entity.toDomainModel(channelId, baseUri) }
        }

        // Only one count flow is returned, chosen by the same flag that decides where
        // onPageLoadedCallback writes.
        return pagingDataFlow to if (shouldCacheTotalCount) cachedTotalCount else totalCount
    }

    /**
     * The product is cached as JSON of the raw response under a key per channel and product, and
     * it is converted to the domain model on read. shouldFetch returns true, so a network request
     * is also made on every call.
     */
    override fun getProduct(channelId: String, productId: Long): Flow<Result<Product>> {
        val cacheKey = ProductCacheKeys.productKey(channelId, productId)
        val dataSerializer = ProductResponse.serializer()
        return networkBoundResource(
            query = {
                getProductDataStore(context).deserializeFromCache(
                    key = cacheKey,
                    valueTransform = { response: ProductResponse -> response.toDomainModel() },
                    transform = { value -> json.decodeFromString(dataSerializer, value) }
                )
            },
            fetch = {
                productService.getProduct(channelId, productId)
            },
            saveResult = { productResponse, result ->
                getProductDataStore(context).edit { preferences ->
                    val key = cacheKey
                    // The whole response is encoded, so query can decode it with the same
                    // serializer.
                    val value = this@ProductRepositoryImpl.json.encodeToString(
                        dataSerializer,
                        productResponse
                    )
                    preferences[key] = value
                }
            },
            onFetchFailed = { remoteResult: Result.Error<*> ->
                Timber.e(remoteResult.throwable, "🛑 Failed to fetch product from remote.")
            },
            shouldFetch = { true }
        )
    }

    /**
     * Reads promotion listings straight from the network with no local rows. The count flow stays
     * null until a paging source reports a total, and each new source made on refresh writes into
     * the same flow.
     */
    override fun getProductList(
        channelId: String,
        parameters: TimedListingFilterParameters
    ): Pair<Flow<PagingData<PromotionProductListingItem>>, Flow<Int?>> {
        val totalCount = MutableStateFlow<Int?>(null)

        return Pager(
            PagingConfig(
                pageSize = 20,
                initialLoadSize = 20,
                enablePlaceholders = true
            ),
            pagingSourceFactory = {
                PromotionProductRemotePagingSource(
                    productService = this@ProductRepositoryImpl.productService,
                    channelId = channelId,
                    parameters = parameters,
                    onTotalCountFetched = {
                        totalCount.value = it
                    }
                )
            }
        ).flow to totalCount
    }

    /**
     * Same network-only pattern as getProductList, for standard listing items. Unlike
     * getProductListing, it has no mediator and no database, and it isn't rebuilt when a product
     * is created.
     */
    override fun getProductListingPages(
        channelId: ChannelId,
        parameters: ListingFilterParameters
    ): Pair<Flow<PagingData<ProductListingItem>>, Flow<Int?>> {
        val totalCount = MutableStateFlow<Int?>(null)

        return Pager(
            PagingConfig(
                pageSize = 20,
                initialLoadSize = 20,
                enablePlaceholders = true
            ),
            pagingSourceFactory = {
                ProductRemotePagingSource(
                    productService = this@ProductRepositoryImpl.productService,
                    channelId = channelId,
                    parameters = parameters,
                    onTotalCountFetched = {
                        totalCount.value = it
                    }
                )
            }
        ).flow to totalCount
    }

    override fun getProductSummary(channelId: String): Flow<Result<ProductCategory>> {
        // The key takes no channel id, so one cache entry holds the categories last saved,
        // whichever channel fetched them.
        val cacheKey = ProductCacheKeys.productCategoriesKey()

        val dataSerializer = ListSerializer(ProductCategoryResponse.Category.serializer())

        return networkBoundResource(
            query = {
                getProductDataStore(context).deserializeFromCache(
                    key = cacheKey,
                    valueTransform = { categories: List<ProductCategoryResponse.Category> -> categories.toDomainModel() },
                    transform = { value -> json.decodeFromString(dataSerializer, value) }
                )
            },
            fetch = { productService.getProductCategories(channelId) },
            saveResult = { remoteCategories, resultModel ->
                getProductDataStore(context).edit { preferences ->
                    preferences[cacheKey] = json.encodeToString(dataSerializer, remoteCategories.categories)
                }
            },
            onFetchFailed = { remoteResult: Result.Error<*> ->
                Timber.e(remoteResult.throwable, "🛑 Failed to fetch product categories from remote.")
            },
            shouldFetch = { true }
        )
    }

    companion object
}
