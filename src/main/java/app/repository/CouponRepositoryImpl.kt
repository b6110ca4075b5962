/*
 * Listings come back as two flows: paged coupons and a total-row count that the remote mediator or
 * paging source fills in once it knows it. A single coupon is read as a flow that emits Loading
 * and then one Success or Error, with its shipping-method and product ids resolved through two
 * preview calls. Every write goes to the API first. The coupon table changes only when the
 * response's success flag is true, through the onSuccess step of toResult. Create and update
 * failures go through toSaveResult so the form can show field errors, while delete and status
 * changes use toResult directly.
 */
package app.repository

import android.content.Context
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import app.coupon.toCouponFormRequestData
import app.coupon4.CouponApplicableProductPagingSource
import app.coupon4.CouponListingRemoteMediator
import app.network.result.NetworkResult
import app.shipping4.ShippingApi
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.data.model.asEntity
import com.linecorp.renvizo.core.database.MyShopDatabase
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.coupon.Coupon
import com.linecorp.renvizo.core.model.coupon.CouponItem
import com.linecorp.renvizo.core.model.coupon.CouponListingFilterParameters
import com.linecorp.renvizo.core.model.coupon.CouponStatus
import com.linecorp.renvizo.core.model.coupon.CouponUpdateForm
import com.linecorp.renvizo.core.model.coupon.form.CouponException
import com.linecorp.renvizo.core.model.coupon.form.InvalidCouponStatusUpdateException
import com.linecorp.renvizo.core.model.data.error.CodedApiErrorFactory
import com.linecorp.renvizo.core.network.model.ErrorResponse
import com.linecorp.renvizo.core.network.model.coupon.CouponCreateUpdateResponse
import com.linecorp.renvizo.core.network.model.coupon.CouponPreviewProductRequest
import com.linecorp.renvizo.core.network.model.coupon.CouponStatusUpdateRequest
import com.linecorp.renvizo.core.network.model.shop.shipment.GetPreviewShippingMethodRequest
import coupon.CouponApi
import coupon.listCoupons
import coupon2.CouponKind
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import product.variant.CouponProduct
import vp.ProductListingFilterParameters

/**
 * The seller's coupons: listings are paged from the backend into MyShopDatabase's coupon table (one
 * cache a channel and listing kind), one coupon is read with its applicable products or shipping
 * methods, and the form's create, update, delete and status changes go to the backend, the cached
 * listing following them.
 */
class CouponRepositoryImpl(
    private val context: Context,
    private val json: Json,
    private val database: MyShopDatabase,
    private val couponApi: CouponApi,
    private val shipmentApi: ShippingApi,
) : CouponRepository {

    @OptIn(ExperimentalPagingApi::class)
    override fun getCouponListing(
        channelId: ChannelId,
        perPage: Int,
        parameters: CouponListingFilterParameters,
        listingType: CouponKind,
        clearCacheBeforeFirstPageFetch: Boolean
    ): Pair<Flow<PagingData<CouponItem>>, Flow<Int>> {
        // The count starts as null, and filterNotNull on the returned flow holds callers back
        // until onTotalRowUpdate has set a real value.
        val totalRow = MutableStateFlow<Int?>(null)
        // The page source reads the coupon table for this channel id and listing kind, and the
        // mediator fetches from couponApi into that table. Both are given the same channelId.value
        // and listingType.
        val pages = Pager(
            PagingConfig(pageSize = perPage, initialLoadSize = perPage),
            remoteMediator = CouponListingRemoteMediator(
                listingType = listingType,
                database = database,
                service = couponApi,
                channelId = channelId.value,
                parameters = parameters,
                onTotalRowUpdate = { totalRow.value = it },
                clearCacheBeforeFirstPageFetch = clearCacheBeforeFirstPageFetch,
            ),
        ) { database.couponDao().getCouponListings(channelId.value, listingType) }
            .flow.map { page -> page.map { it.toDomainModel() } }
        // Each cached row in a page is turned into a CouponItem.
        return pages to totalRow.filterNotNull()
    }

    /**
     * Reads one page straight from the API and never touches the cache.
     */
    override suspend fun fetchCouponPage(
        channelId: ChannelId,
        page: Int,
        perPage: Int,
        parameters: CouponListingFilterParameters
    ): Result<List<CouponItem>> = try {
        val response = couponApi.listCoupons(channelId.value, page, perPage, parameters)
        // Each row passes through its entity form with the kind fixed to SellerCoupon, whatever
        // the filter parameters are, and is then mapped to the domain model.
        Result.Success(response.data.map { it.asEntity(channelId.value, CouponKind.SellerCoupon).toDomainModel() })
    } catch (e: Exception) {
        // Exceptions come back as Result.Error. Throwables that are not Exceptions still
        // propagate.
        Result.Error(e)
    }

    override fun getApplicableProductListing(
        channelId: ChannelId,
        perPage: Int,
        parameters: ProductListingFilterParameters
    ): Pair<Flow<PagingData<CouponProduct>>, Flow<Int>> {
        val totalRow = MutableStateFlow<Int?>(null)
        // There is no remote mediator here, so products come only from the paging source. The
        // factory lambda builds a new source each time paging asks for one.
        val pages = Pager(PagingConfig(pageSize = perPage, initialLoadSize = perPage)) {
            // The source reports the total through this callback, which feeds the same
            // filterNotNull count as the coupon listing.
            CouponApplicableProductPagingSource.create(couponApi, channelId.value, parameters) { totalRow.value = it }
        }.flow
        return pages to totalRow.filterNotNull()
    }

    /**
     * The flow is cold, so every collector triggers its own fetch.
     */
    override fun getCoupon(channelId: ChannelId, couponId: String): Flow<Result<Coupon>> = flow {
        emit(Result.Loading)
        emit(
            try {
                val coupon = couponApi.getCoupon(channelId.value, couponId).data.toDomainModel(
                    resolveShippingMethods = { ids ->
                        shipmentApi.previewShippingMethod(channelId.value, GetPreviewShippingMethodRequest(ids)).data.map { it.toDomainModel() }
                    },
                    resolveProducts = { ids ->
                        couponApi.previewApplicableProducts(channelId.value, CouponPreviewProductRequest(ids)).data.map { it.toDomainModel() }
                    },
                )
                Result.Success(coupon)
            } catch (e: Exception) {
                Result.Error(e)
            }
        )
    }

    /**
     * The cache row is updated only after the backend accepts the update.
     */
    override suspend fun updateCoupon(channelId: ChannelId, couponId: String, coupon: CouponUpdateForm): Result<Boolean> =
        couponApi.updateCoupon(channelId.value, couponId, coupon.toCouponFormRequestData(couponId)).toSaveResult(coupon) {
            // A missing start or end time is stored as Coupon.epochDateTime, because the cached
            // row takes non-null times.
            database.couponDao().updateCouponInfo(couponId, coupon.code, coupon.timeStarted ?: Coupon.epochDateTime, coupon.timeEnded ?: Coupon.epochDateTime, coupon.quota)
        }

    /**
     * The request is built with the form's id (or an empty string), and the id is then cleared to
     * null, so creation sends no id. On success the empty lambda leaves the cache as it is.
     */
    override suspend fun createCoupon(channelId: ChannelId, coupon: CouponUpdateForm): Result<Boolean> =
        couponApi.createCoupon(channelId.value, coupon.toCouponFormRequestData(coupon.id.orEmpty()).copy(id = null)).toSaveResult(coupon) {}

    /**
     * On success the coupon's row is removed from the cache.
     */
    override suspend fun deleteCoupon(channelId: ChannelId, couponId: String): Result<Boolean> =
        couponApi.deleteCoupon(channelId.value, couponId).toResult { database.couponDao().deleteCoupon(couponId) }

    /**
     * An unsupported status returns an error before any network call is made.
     */
    override suspend fun updateCouponStatus(channelId: ChannelId, couponId: String, status: CouponStatus): Result<Boolean> {
        // Only pausing and resuming are status changes the backend takes.
        val action = when (status) {
            CouponStatus.Paused -> CouponStatusUpdateRequest.Action.Paused
            // Setting a coupon to Active is sent to the backend as the Resumed action.
            CouponStatus.Active -> CouponStatusUpdateRequest.Action.Resumed
            else -> return Result.Error(InvalidCouponStatusUpdateException())
        }
        // On success the cached status is set on a one-item id list holding this coupon.
        return couponApi.updateCouponStatus(channelId.value, couponId, CouponStatusUpdateRequest(action))
            .toResult { database.couponDao().updateCouponStatus(listOf(couponId), status) }
    }

    /** A save's success as [toResult]; its refusal as the editor reads it (toCouponSaveResult: the form's field errors, or the coupon exception). */
    private suspend fun NetworkResult<CouponCreateUpdateResponse, ErrorResponse>.toSaveResult(coupon: CouponUpdateForm, onSuccess: suspend () -> Unit) =
        if (this is NetworkResult.Error) toCouponSaveResult(coupon) else toResult(onSuccess)

    /** A success runs [onSuccess] on the cache; a coded refusal becomes its coupon exception. */
    private suspend fun NetworkResult<CouponCreateUpdateResponse, ErrorResponse>.toResult(onSuccess: suspend () -> Unit): Result<Boolean> =
        when (this) {
            is NetworkResult.Success -> Result.Success(data.success.also { if (it) onSuccess() })
            is NetworkResult.Error.ApiError -> Result.Error(
                when (val error = errorBody) {
                    is ErrorResponse.StringResponse ->
                        error.errorCode.toIntOrNull()?.let(CouponException::findByCode) ?: CodedApiErrorFactory.create(error.errorCode)
                    else -> throwable
                }
            )
            is NetworkResult.Error -> Result.Error(throwable)
        }
}
