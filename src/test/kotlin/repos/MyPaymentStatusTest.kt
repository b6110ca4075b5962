/*
 * Starts a product session for shop 1000001 and reads that shop's MyPayment registration status
 * through the Koin use case, expecting an unverified registration that is not active.
 */
package repos

import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.runBlocking
import mypayment2.RegisterStatus
import mypayment2.ShopRegistrationStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import products.ProductSession
import shopstatus.GetMyPaymentShopStatusUseCase

/** The shop's MyPayment registration status loads from the backend through Koin (MyPaymentRepositoryImpl). */
@RunWith(RobolectricTestRunner::class)
class MyPaymentStatusTest {
    @Test
    fun theShopsMyPaymentStatusLoads() = runBlocking {
        ProductSession.start("1000001")
        // Any result other than Result.Success fails here, on the cast, with a ClassCastException
        // rather than an assertion message.
        val status = getKoin().get<GetMyPaymentShopStatusUseCase>().getShopStatus() as Result.Success<ShopRegistrationStatus>
        assertEquals(RegisterStatus.UNVERIFIED, status.data.registerStatus)
        assertEquals(false, status.data.isActive)
    }
}
