/*
 * Exposes payment methods for coupon limitations by returning the data source's getStatuses flow
 * unchanged.
 */
package app.coupon.limitation

import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow
import payment.PaymentMethod
import status.MaintenanceDataSource

class CouponLimitationOptionsUseCase(private val couponLimitationRepository: MaintenanceDataSource) {

    fun fetchLimitationOptions(): Flow<Result<List<PaymentMethod>>> =
        couponLimitationRepository.getStatuses()
}
