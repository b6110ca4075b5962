/*
 * Drives the gifting wizard's view model, which Koin builds for a bulk update of one product
 * toward GiftOnly. The test merges two streams into one ordered list: the wizard's UI events and
 * its consent results. The first test checks that the first submit only asks for the gifting
 * terms, then accepting them succeeds, and a second submit succeeds and the backend lists the
 * products as gift-only. The second test accepts before anything collects and checks that a later
 * collector still receives the success. Collectors run in a per-test scope that tearDown cancels
 * before Koin is stopped.
 */
package products

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.product.GiftOption
import com.linecorp.renvizo.core.model.data.product.PreorderOption
import com.linecorp.renvizo.core.model.data.product.Product
import feature.gifting.presentation.GiftSettingWizardViewModel
import feature.gifting.presentation.GiftSettingWizardViewModel.UiEvent
import host.settle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import product.listing2.UserSelectedProduct

/** The gifting wizard's view model on the app's use cases: the gifting terms gate the change until they are accepted. */
@RunWith(RobolectricTestRunner::class)
class GiftWizardTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own scope. Main.immediate
     * runs a launched collector at once when the caller is already on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @Before fun setUp() = ProductSession.start("shop-gift")
    /**
     * The collectors launched in the test are cancelled before the Koin container they depend on
     * is stopped.
     */
    @After fun tearDown() { scope.cancel(); stopKoin() }

    @Test
    fun aGiftOptionWaitsForTheGiftingTermsThenAppliesToTheChosenProducts() {
        val koin = getKoin()
        val tShirt = UserSelectedProduct(500L, "Cotton T-shirt", GiftOption.AllowGift, PreorderOption.NoPreorder, emptyList(), true, Product.Status.Sale)
        // Made by the app's own binding (app.di14), from the caller's parameters.
        val wizard = koin.get<GiftSettingWizardViewModel> {
            // Positional parameters: the wizard context, the option to apply, an empty set of
            // Longs, and the chosen products.
            parametersOf(GiftSettingWizardViewModel.WizardContext.ProductBulkUpdate, GiftOption.GiftOnly, emptySet<Long>(), listOf(tShirt))
        }
        // Typed Any because it holds the unwrapped data of uiEvents next to the still-wrapped
        // Results of consentFlow.
        val events = mutableListOf<Any>()
        // Loading is skipped, and every other item is expected to be a Success; the cast relies on
        // that.
        scope.launch { wizard.uiEvents.collect { if (it != Result.Loading) events += (it as Result.Success).data } }
        // Consent results stay wrapped, so events[1] is later checked as a Result.Success.
        scope.launch { wizard.consentFlow.collect { if (it != Result.Loading) events += it } }

        wizard.submitGiftOptionSelection()
        settle { events.isNotEmpty() }
        // Before consent, the submit produces exactly one item: the navigation to the terms.
        assertEquals(listOf<Any>(UiEvent.NavigateToGiftTerms), events)

        wizard.acceptConsent()
        settle { events.size == 2 }
        assertEquals(true, events[1] is Result.Success<*>)

        wizard.submitGiftOptionSelection()
        settle { events.size == 3 }
        assertEquals(UiEvent.Success, events[2])
        // The query is filtered by GiftOnly, so the set below holds every gift-only product of the
        // channel, not only the product passed to the wizard.
        val giftOnly = runBlocking {
            ProductSession.api.getProducts(ProductSession.channel, null, 1, 20, null, null, null, arrayOf(GiftOption.GiftOnly), null, null).data
        }
        assertEquals(setOf("Cotton T-shirt", "Canvas tote bag"), giftOnly.map { it.name }.toSet())
    }

    @Test
    fun theTermsScreenLearnsOfAnAcceptanceMadeWhileItWasNotCollecting() {
        ProductSession.channel = "shop-gift-late" // its own shop: the acceptance must not reach the other case's
        val tShirt = UserSelectedProduct(500L, "Cotton T-shirt", GiftOption.AllowGift, PreorderOption.NoPreorder, emptyList(), true, Product.Status.Sale)
        val wizard = getKoin().get<GiftSettingWizardViewModel> {
            parametersOf(GiftSettingWizardViewModel.WizardContext.ProductBulkUpdate, GiftOption.GiftOnly, emptySet<Long>(), listOf(tShirt))
        }
        // Accepted while no screen collects (e.g. during a configuration change); the screen collects afterwards.
        wizard.acceptConsent()
        val start = System.nanoTime()
        // Waits two seconds of wall-clock time (2_000_000_000 ns), so the acceptance finishes
        // before any collector exists.
        settle { System.nanoTime() - start > 2_000_000_000 }
        val results = mutableListOf<Any>()
        // Loading is not filtered here, so two items are awaited, and the second must be the
        // Success.
        scope.launch { wizard.consentFlow.collect { results += it } }
        settle { results.size == 2 }
        // getOrNull makes a missing second item fail the assertion instead of throwing.
        assertEquals(true, results.getOrNull(1) is Result.Success<*>)
    }
}
