/*
 * Declares the coupon data contract, keyed by ChannelId: paged listings of coupons and of
 * applicable products, a single coupon as a Flow of Result, and suspend create, update, delete and
 * status changes that each return Result<Boolean>. The paged listings return a Pair whose first
 * Flow carries PagingData and whose second Flow carries an Int alongside it.
 */
package app.repository

import androidx.paging.PagingData
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.coupon.Coupon
import com.linecorp.renvizo.core.model.coupon.CouponItem
import com.linecorp.renvizo.core.model.coupon.CouponListingFilterParameters
import com.linecorp.renvizo.core.model.coupon.CouponStatus
import com.linecorp.renvizo.core.model.coupon.CouponUpdateForm
import com.linecorp.renvizo.core.model.account.ChannelId
import coupon2.CouponKind
import kotlinx.coroutines.flow.Flow
import product.variant.CouponProduct
import vp.ProductListingFilterParameters

interface CouponRepository {
    /**
     * Callers that omit the defaults get 25 items per page and clearCacheBeforeFirstPageFetch set
     * to false. listingType picks the CouponKind being listed.
     */
    fun getCouponListing(
        channelId: ChannelId,
        perPage: Int = 25,
        parameters: CouponListingFilterParameters,
        listingType: CouponKind,
        clearCacheBeforeFirstPageFetch: Boolean = false
    ): Pair<Flow<PagingData<CouponItem>>, Flow<Int>>

    /**
     * Unlike getCouponListing, this loads one chosen page when called and returns its items
     * directly, not as a paging stream.
     */
    suspend fun fetchCouponPage(
        channelId: ChannelId,
        page: Int,
        perPage: Int,
        parameters: CouponListingFilterParameters
    ): Result<List<CouponItem>>

    fun getApplicableProductListing(
        channelId: ChannelId,
        perPage: Int = 25,
        parameters: ProductListingFilterParameters
    ): Pair<Flow<PagingData<CouponProduct>>, Flow<Int>>

    fun getCoupon(channelId: ChannelId, couponId: String): Flow<Result<Coupon>>

    suspend fun updateCoupon(
        channelId: ChannelId,
        couponId: String,
        coupon: CouponUpdateForm
    ): Result<Boolean>

    suspend fun createCoupon(
        channelId: ChannelId,
        coupon: CouponUpdateForm
    ): Result<Boolean>

    suspend fun deleteCoupon(
        channelId: ChannelId,
        couponId: String
    ): Result<Boolean>
    
    suspend fun updateCouponStatus(
        channelId: ChannelId,
        couponId: String,
        status: CouponStatus
    ): Result<Boolean>
}
