/*
 * Exposes customer segment limitation options by passing through the result flow from the data
 * source's getNotices, with no transformation.
 */
package app.coupon.limitation

import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow
import payment.CustomerSegmentLimitationOption
import status.MaintenanceDataSource

class CouponLimitationListUseCase(private val couponLimitationRepository: MaintenanceDataSource) {

    fun fetchLimitations(): Flow<Result<List<CustomerSegmentLimitationOption>>> =
        couponLimitationRepository.getNotices()
}
