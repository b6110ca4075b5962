package app.coupon.limitation

import com.linecorp.renvizo.core.common.result.Result
import pb0.g_2
import payment.CustomerSegmentLimitationOption
import status.MaintenanceDataSource

class CouponLimitationListUseCase(private val couponLimitationRepository: MaintenanceDataSource) {

    /**
     * Returns getNotices() from the repository as is, with no mapping or filtering.
     */
    fun fetchLimitations(): g_2<Result<List<CustomerSegmentLimitationOption>>> =
        couponLimitationRepository.getNotices()
}
