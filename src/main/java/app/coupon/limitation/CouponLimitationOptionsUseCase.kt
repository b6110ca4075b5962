package app.coupon.limitation

import com.linecorp.renvizo.core.common.result.Result
import pb0.g_2
import payment.PaymentMethod
import status.MaintenanceDataSource

class CouponLimitationOptionsUseCase(private val couponLimitationRepository: MaintenanceDataSource) {

    /**
     * Returns getStatuses() from the repository as is, with no mapping or filtering.
     */
    fun fetchLimitationOptions(): g_2<Result<List<PaymentMethod>>> =
        couponLimitationRepository.getStatuses()
}
