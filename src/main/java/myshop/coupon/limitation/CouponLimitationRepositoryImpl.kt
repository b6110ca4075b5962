/*
 * Exposes two lists through networkBoundResource, each built by the all() function of
 * PaymentMethod or CustomerSegmentLimitationOption, with empty process and save steps and a
 * shouldFetch that always returns true.
 */
package myshop.coupon.limitation

import app.ratelimit.networkBoundResource
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow
import myshop.coupon.limitation.repository.CouponLimitationRepository
import payment.CustomerSegmentLimitationOption
import payment.PaymentMethod

class CouponLimitationRepositoryImpl : CouponLimitationRepository {

    /**
     * Because saveRemoteData discards both of its arguments, this class keeps no copy of the
     * fetched list.
     */
    override fun getStatuses(): Flow<Result<List<PaymentMethod>>> {
        return networkBoundResource(
            fetchFromRemote = {
                PaymentMethod.all()
            },
            processRemoteResponse = {},
            saveRemoteData = { _, _ -> },
            shouldFetch = { true }
        )
    }

    override fun getNotices(): Flow<Result<List<CustomerSegmentLimitationOption>>> {
        return networkBoundResource(
            fetchFromRemote = {
                CustomerSegmentLimitationOption.all()
            },
            processRemoteResponse = {},
            saveRemoteData = { _, _ -> },
            shouldFetch = { true }
        )
    }
}
