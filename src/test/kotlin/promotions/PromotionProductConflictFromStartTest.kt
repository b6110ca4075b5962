package promotions

import app.promotion.CreateWelmeTiaPromotionUseCase
import backend.Backend
import backend.StartRoutes
import chat.window
import com.linecorp.renvizo.R
import host.homeWith
import host.settle
import kotlinx.coroutines.runBlocking
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import promotion.PromotionUpdateForm
import promotion.TimeSlot
import start.StartRun

/**
 * A new flash sale in tomorrow's morning slot of a product that another promotion (tomorrow 10:00 to 13:00, set up
 * outside the app's slots, so no slot shows as taken) holds at that time: the save is refused and the conflict dialog
 * shows; nothing new is kept.
 */
@RunWith(RobolectricTestRunner::class)
class PromotionProductConflictFromStartTest {
    private val run = StartRun()

    @Test
    fun savingAPromotionWhoseProductIsInAnotherOneAtThatTimeShowsTheConflict() {
        val (main, home) = run.homeWith("order-management.wow-items-promotion.android")
        val start = LocalDate.now().plusDays(1).atTime(10, 0).atZone(ZoneId.systemDefault())
        // The Ceramic mug's (product 502) one variant.
        val mug = PromotionUpdateForm.ProductVariant(50201, 2, 10, Money.of(CurrencyUnit.of("THB"), 100.0))
        val brunch = PromotionUpdateForm(null, "Brunch deals", start, start.plusHours(3), listOf(PromotionUpdateForm.Product(502, listOf(mug))))
        runBlocking { get<CreateWelmeTiaPromotionUseCase>(CreateWelmeTiaPromotionUseCase::class.java)(null, brunch) }

        run.saveNewPromotion(main, home, "Morning deals", TimeSlot.Morning)

        val title = main.getString(R.string.promotion_product_in_promotion_title)
        settle { run.window(title) != null }
        assertTrue(run.window(title) != null)
        assertEquals(1, Backend.store.getValue("promotions/${StartRoutes.TEST_CHANNEL}").size)
    }
}
