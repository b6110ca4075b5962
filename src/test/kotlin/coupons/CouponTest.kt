/*
 * Exercises the coupon use cases, listing sources, editor and picker view models that Koin
 * supplies once ProductSession.start has run. Tests create coupons through
 * CreateSellerCouponUseCase with form, then read them back through listed (the sorted, optionally
 * searched listing) or coupon (a single fetch). A coupon's status follows from its start: one
 * starting tomorrow is Scheduled, one that started an hour ago is Active. Most tests switch
 * ProductSession.channel to a channel of their own, so single and exact list checks see only the
 * coupons made there.
 */
package coupons

import androidx.compose.runtime.snapshots.Snapshot
import app.coupon.listing2.CouponListingSources
import app.coupon2.CreateSellerCouponUseCase
import app.coupon2.DeleteCouponUseCase
import app.coupon2.GetCouponListingUseCase
import app.coupon2.GetCouponUseCase
import app.coupon2.PauseCouponUseCase
import app.coupon2.ResumeCouponUseCase
import app.coupon2.UpdateSellerCouponUseCase
import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.coupon.ApplicableOption
import com.linecorp.renvizo.core.model.coupon.Coupon
import com.linecorp.renvizo.core.model.coupon.CouponItem
import com.linecorp.renvizo.core.model.coupon.CouponListingFilterParameters
import com.linecorp.renvizo.core.model.coupon.CouponStatus
import com.linecorp.renvizo.core.model.coupon.CouponUpdateForm
import com.linecorp.renvizo.core.model.coupon.SortingAttribute
import com.linecorp.renvizo.core.model.coupon.form.ActiveCouponCannotBeDeletedException
import com.linecorp.renvizo.core.model.coupon.form.EditActiveOrEndedCouponException
import coupon.listing2.FilterTag
import coupon2.CouponKind
import androidx.compose.ui.text.input.TextFieldValue
import app.coupon.viewmodel.GalvoLixViewModel
import coupon.editor.requireForm
import host.settle
import host.shown
import kotlinx.coroutines.launch
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime
import products.ProductSession
import app.coupon.picker.ApplicableItemPickerViewModel
import app.ui.state.CappedSnapshotMap
import com.linecorp.renvizo.core.model.account.ChannelId
import coupon.editor.GalvoLixState
import coupon.editor.toCouponInput
import com.linecorp.renvizo.core.model.coupon.toUpdateForm
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertTrue
import org.koin.core.parameter.parametersOf
import product.variant.CouponProduct
import app.network.di.json
import com.linecorp.renvizo.core.network.model.coupon.CouponApplicableProductResponse

@RunWith(RobolectricTestRunner::class)
class CouponTest {
    @Before fun setUp() = ProductSession.start("shop-coupons")
    /**
     * stopKoin after each test lets the next setUp start Koin again.
     */
    @After fun tearDown() = stopKoin()

    /**
     * Resolves an instance by class from the global Koin context; reified T means call sites only
     * name the type.
     */
    private inline fun <reified T : Any> useCase(): T = get(T::class.java)

    /**
     * Only code and start vary; every other field is fixed, and the coupon ends seven days after
     * it starts.
     */
    private fun form(code: String, start: ZonedDateTime) = CouponUpdateForm(
        null, code, 50, true, Coupon.LayerType.SellerProduct, Coupon.Discount.Type.Fixed, 10.0, null, 1, null,
        start, start.plusDays(7), null, ApplicableOption.Type.All, null, null,
    )

    /**
     * Sorts by coupon code, ascending, over shop coupons; a null search uses the SellerCoupon kind
     * and any text the SearchSellerCoupon kind.
     */
    private fun listed(search: String?): List<CouponItem> {
        val filter = CouponListingFilterParameters(
            search, SortingAttribute.CouponCode, SortingOrder.Ascending, null, null, null, persistentSetOf(),
            CouponListingFilterParameters.OwnerType.ShopCoupon,
        )
        val kind = if (search == null) CouponKind.SellerCoupon else CouponKind.SearchSellerCoupon
        // The cache is cleared before the first page; shown then waits until the source yields a
        // non-empty list, keyed by id.
        val pages = runBlocking { useCase<GetCouponListingUseCase>()(null, filter, kind, clearCacheBeforeFirstPageFetch = true) }.first
        return shown(pages, { it.id }) { it.isNotEmpty() }
    }

    /**
     * Skips Loading results; any error result fails the cast to Success with a ClassCastException.
     */
    private fun coupon(id: String) = runBlocking {
        (useCase<GetCouponUseCase>()(null, id).first { it !is Result.Loading } as Result.Success).data
    }

    @Test
    fun aCreatedCouponIsListedAndSearchedAndAScheduledOneIsEdited() = runBlocking {
        val now = ZonedDateTime.now()
        // SPRING10 starts tomorrow and WINTER5 started an hour ago: one scheduled coupon and one
        // active.
        assertEquals(Result.Success(true), useCase<CreateSellerCouponUseCase>()(null, form("SPRING10", now.plusDays(1))))
        assertEquals(Result.Success(true), useCase<CreateSellerCouponUseCase>()(null, form("WINTER5", now.minusHours(1))))

        // Code order puts SPRING10 before WINTER5.
        assertEquals(listOf("SPRING10" to CouponStatus.Scheduled, "WINTER5" to CouponStatus.Active), listed(null).map { it.code to it.status })
        // The lower-case fragment still finds SPRING10; single fails if more or fewer coupons
        // match.
        val scheduled = listed("spring").single()

        assertEquals(Result.Success(true), useCase<UpdateSellerCouponUseCase>()(null, scheduled.id, form("SPRING20", now.plusDays(1))))
        assertEquals("SPRING20", coupon(scheduled.id).code)
        // An active coupon's form is refused.
        val active = listed("winter").single()
        // The refusal comes back as a Result.Error carrying EditActiveOrEndedCouponException, not
        // as a thrown exception.
        val refused = useCase<UpdateSellerCouponUseCase>()(null, active.id, form("WINTER9", now.minusHours(1)))
        assertEquals(EditActiveOrEndedCouponException, (refused as Result.Error).throwable)
    }

    @Test
    fun aCouponIsPausedResumedAndDeletedOnlyOnceNotActive() = runBlocking {
        ProductSession.channel = "shop-coupon-actions"
        // Started an hour ago, so the coupon is active from the start.
        useCase<CreateSellerCouponUseCase>()(null, form("FLASH", ZonedDateTime.now().minusHours(1)))
        val id = listed(null).single().id

        // While active, delete returns an error with ActiveCouponCannotBeDeletedException.
        assertEquals(ActiveCouponCannotBeDeletedException, (useCase<DeleteCouponUseCase>()(null, id) as Result.Error).throwable)
        assertEquals(Result.Success(true), useCase<PauseCouponUseCase>()(null, id))
        assertEquals(CouponStatus.Paused, coupon(id).status)
        assertEquals(Result.Success(true), useCase<ResumeCouponUseCase>()(null, id))
        assertEquals(CouponStatus.Active, coupon(id).status)
        // Pausing again leaves the coupon not active, which the delete below needs; this result is
        // not checked.
        useCase<PauseCouponUseCase>()(null, id)
        assertEquals(Result.Success(true), useCase<DeleteCouponUseCase>()(null, id))
        // After deletion the fetch ends in an error whose throwable is an HTTP 404.
        assertEquals(404, (coupon404(id) as retrofit2.HttpException).code())
    }

    @Test
    fun theListingShowsTheShopsCouponsAndItsStatusTagNarrowsThem() = runBlocking {
        ProductSession.channel = "shop-coupon-listing"
        val now = ZonedDateTime.now()
        useCase<CreateSellerCouponUseCase>()(null, form("SPRING10", now.plusDays(1)))
        useCase<CreateSellerCouponUseCase>()(null, form("WINTER5", now.minusHours(1)))
        // The listing screen's source for the shop's own coupons, as the listing view model builds it.
        val listing = CouponListingSources.MainListingSources(useCase(), ProductSession.channel, CoroutineScope(Dispatchers.Main)).sellerCouponListing
        // The listing loads in the background (debounced, then paged through the database): a busy machine gets
        // three of the host's waits.
        val codes = { until: (List<String?>) -> Boolean ->
            (1..3).asSequence().map { shown(listing.listing, { it.id }) { until(it.map { c -> c.code }) }.map { it.code } }.firstOrNull(until).orEmpty()
        }

        assertEquals(setOf("SPRING10", "WINTER5"), codes { it.size == 2 }.toSet())
        // Active keeps only WINTER5, the one coupon whose start has passed.
        listing.tags.add(FilterTag.Active)
        // tags is snapshot state; sending apply notifications lets its observers see the added tag
        // outside a composition.
        Snapshot.sendApplyNotifications()
        assertEquals(listOf("WINTER5"), codes { it == listOf("WINTER5") })
    }

    @Test
    fun theListingLoadsTheCouponsOfItsLastPage() = runBlocking {
        ProductSession.channel = "shop-coupon-pages"
        val now = ZonedDateTime.now()
        // One coupon more than the listing's page of 25, so the last one comes on a second page.
        (1..26).forEach { useCase<CreateSellerCouponUseCase>()(null, form("CODE$it", now.plusDays(1))) }
        val listing = CouponListingSources.MainListingSources(useCase(), ProductSession.channel, CoroutineScope(Dispatchers.Main)).sellerCouponListing

        assertEquals(26, shown(listing.listing, { it.id }) { it.size == 26 }.size)
    }

    @Test
    fun aDynamicCouponWithoutACodeGivesAnUpdateFormWithTheEditorsEmptyCode() {
        val dynamic = Coupon.productCouponDefault.copy(id = "C7", code = null, type = Coupon.Type.Dynamic)
        // Both paths must turn the null code into the same value: the editor state's coupon input
        // and the update form made straight from the coupon.
        assertEquals(GalvoLixState(dynamic, false).toCouponInput().code, dynamic.toUpdateForm().code)
    }

    /** The coupon editor's view model as the editor's route makes it, with the saves it reports. */
    private fun editor(couponId: String? = null): Pair<GalvoLixViewModel, List<Result<Unit>>> {
        // The parameters are the channel, the Product discount target, the coupon id (null to
        // create a new one) and false.
        val editor = get<GalvoLixViewModel>(GalvoLixViewModel::class.java, null) {
            parametersOf(ProductSession.channel, Coupon.DiscountTarget.Product, couponId, false)
        }
        val saves = mutableListOf<Result<Unit>>()
        // Every result saveState emits is recorded in order, so the tests read the latest with
        // last.
        CoroutineScope(Dispatchers.Main).launch { editor.saveState.collect { saves += it } }
        // The empty collector only gives editorCoupon a subscriber; settle then waits until it
        // holds a loaded Success.
        CoroutineScope(Dispatchers.Main).launch { editor.editorCoupon.collect {} }
        settle { editor.editorCoupon.value is Result.Success }
        return editor to saves
    }

    @Test
    fun theEditorCreatesACouponSavesAnEditAndReportsARefusedOne() {
        ProductSession.channel = "shop-coupon-editor"
        val (creator, created) = editor()
        // The fields are set as typed text; the end date is a week after a start of tomorrow, so
        // the coupon is scheduled.
        creator.editorCoupon.value.requireForm().run {
            code = TextFieldValue("SUMMER15"); quantity = TextFieldValue("30"); discountAmount = TextFieldValue("15")
            startDate = LocalDateTime.now().plusDays(1); endDate = startDate.plusDays(7)
        }
        creator.submit()
        // The wait skips Loading and ends at the first other save result.
        settle { created.lastOrNull().let { it != null && it !is Result.Loading } }
        assertEquals(Result.Success(Unit), created.last())
        // The shop-coupon-editor channel holds only this coupon, so single finds it.
        val coupon = coupon(listed(null).single().id)
        assertEquals("SUMMER15" to 30, coupon.code to coupon.quota)

        // The editor opens on the saved coupon's fields; an edit of them is saved.
        val (edit, edited) = editor(coupon.id)
        edit.editorCoupon.value.requireForm().run {
            // The discount of 15 entered when creating reads back into the reopened form.
            assertEquals("15", discountAmount.text)
            code = TextFieldValue("SUMMER20")
        }
        edit.submit()
        settle { edited.lastOrNull().let { it != null && it !is Result.Loading } }
        assertEquals("SUMMER20", coupon(coupon.id).code)

        // Once the coupon is active, the backend refuses the edit and the editor reports it.
        runBlocking { useCase<UpdateSellerCouponUseCase>()(null, coupon.id, form("SUMMER20", ZonedDateTime.now().minusHours(1))) }
        val (refused, refusals) = editor(coupon.id)
        // Submitted unchanged, the form is refused because the coupon is now active.
        refused.submit()
        settle { refusals.lastOrNull().let { it != null && it !is Result.Loading } }
        assertEquals(EditActiveOrEndedCouponException, (refusals.last() as Result.Error).throwable)
    }

    /** The editor's applicable-item picker as the campaign module makes it, on three picked products, one of them deleted. */
    @Test
    fun theApplicableItemPickerSearchesItsSelectionAndRemovesTheDeletedItems() {
        val price = Money.of(CurrencyUnit.of("THB"), 10.0)
        // Only id, name and the active flag differ between the items built here.
        val product = { id: Long, name: String, active: Boolean ->
            ApplicableOption.Item.Product2(CouponProduct(id, name, true, active, "", 1, 1, price, price, null, null, false))
        }
        // Black tea, built with active false, is the item that removal drops below.
        val picked = listOf(product(1, "Green tea", true), product(2, "Black tea", false), product(3, "Mug", true))
        val picker = get<ApplicableItemPickerViewModel>(ApplicableItemPickerViewModel::class.java, null) {
            // The picker opens in Create mode on the three picked items, held in a
            // CappedSnapshotMap of capacity 20 keyed by item id.
            parametersOf(ChannelId(ProductSession.channel), GalvoLixState.EditingMode.Create, Coupon.DiscountTarget.Product,
                CappedSnapshotMap<Any, ApplicableOption.Item<*>>(20, picked.map { it.id to it }))
        }
        val shown = { picker.selectionList.value.map { (it as ApplicableOption.Item.Product2).metadata.name } }
        // Collected only so selectionList has a subscriber while the query changes.
        CoroutineScope(Dispatchers.Main).launch { picker.selectionList.collect {} }
        // The upper-case TEA matches Green tea and Black tea but not Mug, so the search ignores
        // case and keeps the picked order.
        picker.searchQuery.value = TextFieldValue("TEA")
        settle { shown() == listOf("Green tea", "Black tea") }
        assertEquals(listOf("Green tea", "Black tea"), shown())

        // Removing the deleted items drops the product that is no longer listed.
        picker.removeSelectedOptions()
        // Keys are the Long ids, so the expected set is a Set<Any> of 1L and 3L.
        assertEquals(setOf<Any>(1L, 3L), picker.selectedOptions.keys)
        assertTrue(picker.isSelectionChanged)
    }

    /** An applicable product with no discount, whose row leaves out the discounted prices, is read all the same. */
    @Test
    fun anApplicableProductWithoutDiscountedPricesIsRead() {
        // The row has no discounted-price fields; decoding must still succeed and leave
        // minDiscountedPrice null.
        val row = """{"id":7,"name":"Mug","is_display":true,"is_active":true,"image_url":"","total_variant":1,""" +
            """"total_available":3,"min_price":"10.00","max_price":"10.00"}"""
        // Uses the app's json instance from its network DI module.
        val page = json.decodeFromString(CouponApplicableProductResponse.serializer(),
            """{"data":[$row],"current_page":1,"per_page":25,"total_page":1,"total_row":1}""")
        assertEquals(null, page.data.single().toDomainModel().minDiscountedPrice)
    }

    /**
     * Counterpart of coupon: skips Loading and returns the error's throwable, failing with a
     * ClassCastException if the fetch succeeds.
     */
    private fun coupon404(id: String) = runBlocking {
        (useCase<GetCouponUseCase>()(null, id).first { it !is Result.Loading } as Result.Error).throwable
    }
}
