/*
 * Contract for two Flow streams, each emitting a Result-wrapped list of payment methods or
 * customer segment limitation options.
 */
package status

import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow
import payment.CustomerSegmentLimitationOption
import payment.PaymentMethod

interface MaintenanceDataSource {
    fun getStatuses(): Flow<Result<List<PaymentMethod>>>

    fun getNotices(): Flow<Result<List<CustomerSegmentLimitationOption>>>
}
