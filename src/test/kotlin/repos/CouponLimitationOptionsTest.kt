/*
 * Fetches both coupon-limitation option lists through use cases in the running app's Koin graph
 * and compares each first settled result with a fixed expectation. Each flow is read only up to
 * its first value that is not Result.Loading, so a loading emission before the data does not fail
 * the test.
 */
package repos

import app.coupon.limitation.CouponLimitationListUseCase
import app.coupon.limitation.CouponLimitationOptionsUseCase
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import payment.CustomerSegmentLimitationOption
import payment.PaymentMethod

/** The coupon limitation's options (payment channels, customer segments) come through the Application's Koin (couponLimitationModule). */
@RunWith(RobolectricTestRunner::class)
class CouponLimitationOptionsTest {
    @Test
    fun theLimitationOptionsLoad() = runBlocking {
        val channels = getKoin().get<CouponLimitationOptionsUseCase>().fetchLimitationOptions().first { it !is Result.Loading }
        // The expected channels are listed in a fixed order, and list equality depends on order,
        // so a reordered result fails.
        assertEquals(Result.Success(listOf(PaymentMethod.RabbitLinePay, PaymentMethod.BankTransfer, PaymentMethod.CashOnDelivery)), channels)
        val segments = getKoin().get<CouponLimitationListUseCase>().fetchLimitations().first { it !is Result.Loading }
        // Segments must be exactly CustomerSegmentLimitationOption.all(), so the expectation
        // follows whatever that function lists.
        assertEquals(Result.Success(CustomerSegmentLimitationOption.all()), segments)
    }
}
