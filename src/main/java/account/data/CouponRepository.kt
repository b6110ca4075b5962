/*
 * Declares storage for coupon listing entities: a paged read per channel and coupon kind, inserts,
 * deletes, and update calls that differ in which fields they rewrite and whether they target one
 * coupon or many.
 */
package account.data

import com.linecorp.renvizo.core.database.model.CouponListingItemEntity
import com.linecorp.renvizo.core.model.coupon.Coupon
import com.linecorp.renvizo.core.model.coupon.CouponStatus
import coupon2.CouponKind
import org.threeten.bp.ZonedDateTime
import androidx.paging.PagingSource

interface CouponRepository {
    fun getCouponListings(channelId: String, listingType: CouponKind): PagingSource<Int, CouponListingItemEntity>
    suspend fun insertCoupons(vararg items: CouponListingItemEntity)
    suspend fun deleteCoupon(id: String)
    suspend fun clearCouponListings(channelId: String, type: CouponKind)
    suspend fun updateCoupon(
        id: String,
        code: String,
        badge: String,
        layerType: Coupon.LayerType,
        timeStarted: ZonedDateTime,
        timeEnded: ZonedDateTime,
        status: CouponStatus
    )

    suspend fun updateCouponInfo(id: String, code: String, timeStarted: ZonedDateTime, timeEnded: ZonedDateTime, totalQuantity: Int?)
    /**
     * Applies one status to every id in the list in a single call, unlike the two per-coupon
     * updates above.
     */
    suspend fun updateCouponStatus(couponIds: List<String>, status: CouponStatus)
}
