/*
 * Checks the bulk gift and pre-order updates at the API and use-case level, without any UI. The
 * gift groups come from the Koin-made use case, and the first group is then applied to one
 * existing id and one unknown id. Pre-order periods are validated locally and then at the backend,
 * which must report the same code. Finally, a valid period is applied to one product.
 */
package products

import app.network.result.NetworkResult
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.error.ErrorCode
import com.linecorp.renvizo.core.model.data.product.GiftOption
import com.linecorp.renvizo.core.model.data.product.PreorderOption
import com.linecorp.renvizo.core.model.data.product.form.ProductPreorderBulkEditFieldValidationException
import com.linecorp.renvizo.core.network.model.ErrorResponse
import com.linecorp.renvizo.core.network.model.product.ProductGiftOptionBulkUpdateRequest
import com.linecorp.renvizo.core.network.model.product.ProductPreorderBulkUpdateRequest
import gifting.GetGiftGroupListUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import product.variant.ProductPreorderInfo

@RunWith(RobolectricTestRunner::class)
class ProductBulkOptionsTest {
    @Before fun setUp() = ProductSession.start("shop-bulk")
    @After fun tearDown() = stopKoin()

    /**
     * A getter rather than an initialiser: property initialisers run when the class is
     * constructed, before setUp has started the session.
     */
    private val api get() = ProductSession.api
    private val channel get() = ProductSession.channel

    @Test
    fun giftGroupsComeFromTheBackendAndAGiftOptionAppliesToTheChosenProducts() = runBlocking {
        // first waits past Loading until a Success arrives, so the cast cannot fail.
        val groups = getKoin().get<GetGiftGroupListUseCase>()().first { it is Result.Success } as Result.Success
        assertEquals(listOf("Birthday", "Wedding"), groups.data.map { it.nameEn })

        val result = api.updateGiftOptions(channel, ProductGiftOptionBulkUpdateRequest(listOf(500L, 999L), GiftOption.GiftOnly, listOf(groups.data.first().id)))
        // 500 exists in the shop and 999 does not, so the summary reads 1 applied and 1 failed,
        // with [999] as the failed ids.
        assertEquals("1 applied, 1 failed: [999]", result.toDomainModel().let { "${it.totalSuccess} applied, ${it.totalFailed} failed: ${it.failedProducts.map { p -> p.id }}" })
        // The query combines listOf(1L) with the GiftOnly filter, and only the T-shirt is
        // expected.
        val giftOnly = api.getProducts(channel, null, 1, 20, null, null, listOf(1L), arrayOf(GiftOption.GiftOnly), null, null).data
        assertEquals(listOf("Cotton T-shirt"), giftOnly.map { it.name })
    }

    @Test
    fun aPreorderPeriodOutsideItsRangeIsRefusedAndOneInsideItApplies() = runBlocking {
        // validate returns null when the info is valid; otherwise the error codes are in the
        // second component. 14 is accepted, 45 gives CODE_1944, and a by-date option with no date
        // gives CODE_1945.
        assertEquals(null, ProductPreorderInfo(PreorderOption.EnabledByPeriod, period = 14).validate())
        assertEquals(listOf(ErrorCode.CODE_1944), ProductPreorderInfo(PreorderOption.EnabledByPeriod, period = 45).validate()?.second)
        assertEquals(listOf(ErrorCode.CODE_1945), ProductPreorderInfo(PreorderOption.EnabledByDate).validate()?.second)

        val refused = api.updatePreorderOptions(channel, ProductPreorderBulkUpdateRequest(listOf(501L), PreorderOption.EnabledByPeriod, null, 45))
        // A refusal comes back as an ApiError whose body is a MapResponse. Its codes, passed
        // through the exception, give the same CODE_1944 as the local check.
        val errors = ((refused as NetworkResult.Error.ApiError).errorBody as ErrorResponse.MapResponse).errorCodes
        assertEquals(listOf(ErrorCode.CODE_1944), ProductPreorderBulkEditFieldValidationException(errors).duePeriodErrors)

        // The result is not checked; the query below checks its effect.
        api.updatePreorderOptions(channel, ProductPreorderBulkUpdateRequest(listOf(501L), PreorderOption.EnabledByPeriod, null, 14))
        val preordered = api.getProducts(channel, null, 1, 20, null, null, null, null, null, arrayOf(PreorderOption.EnabledByPeriod)).data
        // Only product 501 is listed.
        assertEquals(listOf("Canvas tote bag"), preordered.map { it.name })
    }
}
