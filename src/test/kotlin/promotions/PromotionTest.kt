package promotions

import app.promotion.CreateWelmeTiaPromotionUseCase
import app.promotion.GetWelmeTiaPromotionListingUseCase
import app.promotion.GetWelmeTiaSchedulingConflictsUseCase
import androidx.compose.ui.text.input.TextFieldValue
import app.welmetia.viewmodel.PromotionDetailViewModel
import app.welmetia.viewmodel.PromotionDetailViewModel.PromotionAction
import app.welmetia.viewmodel.WelmeTiaEditorViewModel
import app.welmetia.viewmodel.WelmeTiaEditorViewModel.SubmitOutcome
import app.welmetia.viewmodel.WelmeTiaListingViewModel
import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.promotions.PromotionSortingAttribute
import com.linecorp.renvizo.core.model.promotions.PromotionStatus
import com.linecorp.renvizo.core.network.model.promotion.form.PromotionTimeSlotConflictException
import feature.welmetia.filter.ListingTab
import host.settle
import host.shown
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import products.ProductSession
import promotion.ListingScope
import promotion.PromotionListingFilter
import promotion.PromotionUpdateForm
import promotion.TimeSlot
import promotion.TimeSlotError

@RunWith(RobolectricTestRunner::class)
class PromotionTest {
    @Before fun setUp() = ProductSession.start("shop-promotions")
    @After fun tearDown() = stopKoin()

    private inline fun <reified T : Any> useCase(): T = get(T::class.java)

    /** A flash sale of one product variant in tomorrow's morning slot (09:00 to 11:59:59). */
    private fun morningSale(name: String, day: LocalDate): PromotionUpdateForm {
        val start = day.atTime(9, 0).atZone(ZoneId.systemDefault())
        val variant = PromotionUpdateForm.ProductVariant(11, 2, 10, Money.of(CurrencyUnit.of("THB"), 90.0))
        return PromotionUpdateForm(null, name, start, start.plusHours(3).minusSeconds(1), listOf(PromotionUpdateForm.Product(1, listOf(variant))))
    }

    @Test
    fun aCreatedPromotionIsListedAndItsTimeSlotIsTaken() = runBlocking {
        val tomorrow = LocalDate.now().plusDays(1)
        assertEquals(Result.Success(true), useCase<CreateWelmeTiaPromotionUseCase>()(null, morningSale("Morning deals", tomorrow)))
        // The same slot again is refused by the backend, as a time slot conflict.
        val refused = useCase<CreateWelmeTiaPromotionUseCase>()(null, morningSale("Again", tomorrow))
        assertTrue((refused as Result.Error).throwable is PromotionTimeSlotConflictException)

        val filter = PromotionListingFilter(null, PromotionSortingAttribute.TimeStarted, SortingOrder.Descending, null, null, listOf())
        val pages = useCase<GetWelmeTiaPromotionListingUseCase>()(null, filter, ListingScope.Listing).first
        // Paged from the backend through the database in the background: a busy machine gets several waits.
        val listed = (1..10).asSequence().map { shown(pages, { it.id }) { it.isNotEmpty() } }.firstOrNull { it.isNotEmpty() }.orEmpty()
        assertEquals(listOf("Morning deals" to PromotionStatus.Scheduled), listed.map { it.name to it.status })

        // The editor's time slot sheet: tomorrow's morning is taken, its evening free.
        val conflicts = (useCase<GetWelmeTiaSchedulingConflictsUseCase>()(null, tomorrow, null) as Result.Success).data
        assertEquals(TimeSlotError.TimeSlotAlreadyHaveActivePromotion, conflicts[TimeSlot.Morning])
        assertEquals(null, conflicts[TimeSlot.Evening])
    }

    @Test
    fun theListingShowsEachTabsPromotions() = runBlocking {
        ProductSession.channel = "shop-promotion-tabs"
        val tomorrow = LocalDate.now().plusDays(1)
        useCase<CreateWelmeTiaPromotionUseCase>()(null, morningSale("Morning deals", tomorrow))
        useCase<CreateWelmeTiaPromotionUseCase>()(null, morningSale("Last week", LocalDate.now().minusDays(7)))
        // The listing screen's view model, as Koin gives it to the screen.
        val listing = useCase<WelmeTiaListingViewModel>().mainListing
        // Loaded in the background (debounced, then paged through the database): a busy machine gets three waits.
        val names = { until: (List<String>) -> Boolean ->
            (1..3).asSequence().map { shown(listing.listing, { it.id }) { until(it.map { p -> p.name }) }.map { it.name } }.firstOrNull(until).orEmpty()
        }

        assertEquals(listOf("Morning deals"), names { it == listOf("Morning deals") })
        listing.status.value = ListingTab.Ended
        assertEquals(listOf("Last week"), names { it == listOf("Last week") })
    }

    @Test
    fun theEditorCreatesAPromotionAndIsToldWhenItsTimeSlotIsTaken() {
        ProductSession.channel = "shop-promotion-editor"
        val tomorrow = LocalDate.now().plusDays(1)
        runBlocking { useCase<CreateWelmeTiaPromotionUseCase>()(null, morningSale("Morning deals", tomorrow)) }
        // The editor's view model, as Koin gives it to the editor's steps (a new promotion: no id, no duplicate).
        val editor = get<WelmeTiaEditorViewModel>(WelmeTiaEditorViewModel::class.java, null) { parametersOf(null, false) }
        val outcomes = mutableListOf<Result<SubmitOutcome>>()
        val scope = CoroutineScope(Dispatchers.Main).apply { launch { editor.submitResults.collect { outcomes += it } } }
        settle { editor.promotionFormResult.value is Result.Success }
        val form = (editor.promotionFormResult.value as Result.Success).data
        // The info step: name, day and time slot; then the product step lists the shop's products for that slot.
        form.promotion = TextFieldValue("Evening deals")
        form.schedule = tomorrow
        form.selection = TimeSlot.Evening
        assertTrue(runBlocking { editor.validatePromotionInfo() })
        val products = shown(editor.promotionProducts, { it.id }) { it.isNotEmpty() }
        form.addProduct(products.first())

        editor.submit()
        settle { outcomes.lastOrNull() is Result.Success }
        assertEquals(Result.Success(SubmitOutcome.Success), outcomes.last())
        val conflicts = (runBlocking { useCase<GetWelmeTiaSchedulingConflictsUseCase>()(null, tomorrow, null) } as Result.Success).data
        assertEquals(TimeSlotError.TimeSlotAlreadyHaveActivePromotion, conflicts[TimeSlot.Evening])

        // The morning slot is another promotion's: the info step refuses it before anything is sent.
        form.selection = TimeSlot.Morning
        assertEquals(false, runBlocking { editor.validatePromotionInfo() })
        scope.cancel()
    }

    @Test
    fun theDetailPausesResumesAndDeletesAnActivePromotion() {
        ProductSession.channel = "shop-promotion-detail"
        // Running now: from an hour ago to an hour on.
        val now = org.threeten.bp.ZonedDateTime.now()
        val running = morningSale("Running deals", LocalDate.now()).let {
            PromotionUpdateForm(null, it.name, now.minusHours(1), now.plusHours(1), it.products)
        }
        runBlocking { useCase<CreateWelmeTiaPromotionUseCase>()(null, running) }
        val id = backend.Backend.store.getValue("promotions/shop-promotion-detail").keys.single()
        // The detail's view model, as Koin gives it to the detail's graph.
        val detail = get<PromotionDetailViewModel>(PromotionDetailViewModel::class.java, null) { parametersOf(id.toLong()) }
        val events = mutableListOf<Result<PromotionAction>>()
        val scope = CoroutineScope(Dispatchers.Main).apply { launch { detail.uiEvents.collect { events += it } } }
        fun act(action: () -> Unit): Result<PromotionAction> {
            val before = events.size
            action()
            settle { events.drop(before).any { it !is Result.Loading } }
            return events.drop(before).last { it !is Result.Loading }
        }
        assertEquals(Result.Success(PromotionAction.PausedSuccessfully), act(detail::pause))
        assertEquals(Result.Success(PromotionAction.ResumedSuccessfully), act(detail::resume))
        // Only a paused promotion resumes: the backend refuses a second resume.
        assertTrue(act(detail::resume) is Result.Error)
        assertEquals(Result.Success(PromotionAction.DeleteSuccessfully), act(detail::delete))
        assertEquals(emptySet<String>(), backend.Backend.store.getValue("promotions/shop-promotion-detail").keys)
        scope.cancel()
    }
}
