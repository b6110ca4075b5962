/*
 * Drives the pre-order wizard end to end. The seller badge is set in the backend store before the
 * wizard opens. The shipping-period field is filled through its SetText semantics action, then
 * Apply and the confirmation's Change are pressed. The test polls the stored product until its
 * pre-order option is saved. The After hook restores the seeded shop for later tests.
 */
package products

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.Backend
import backend.StartRoutes.TEST_CHANNEL
import host.settle
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.OnScreen
import start.StartRun

/**
 * The pre-order wizard's own step from the launcher, for a verified shop (the trusted-seller badge on): the selection's
 * Pre-order opens the options, a shipping period of 14 days is applied and confirmed, and the stand-in keeps it.
 */
@RunWith(RobolectricTestRunner::class)
class ProductPreorderWizardFromStartTest {
    @After fun asBefore() = shopAsSeeded()

    @Test
    fun aShippingPeriodIsSavedForThePickedProduct() {
        OnScreen.animationsOff()
        val run = StartRun()
        Backend.start()
        // The badge is set under the store's lock and before the wizard opens, so the wizard's
        // check finds the shop verified.
        synchronized(Backend.store) { Backend.store.getOrPut("sellerBadges") { mutableMapOf() }[TEST_CHANNEL] = JsonPrimitive(true) }
        val main = run.wizardFromSelection("Ceramic mug", "Pre-order")
        val view = main.window.decorView
        val field = { run.semanticsNodes(view).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
        settle { field() != null && "Apply" in run.visibleTexts(view) }

        field()!!.config[SemanticsActions.SetText].action!!(AnnotatedString("14"))
        OnScreen.press(view, "Apply")
        // The confirmation opens in a second window, so the wait needs more than one window and
        // looks for Change in the topmost one.
        settle { OnScreen.windows().size > 1 && "Change" in run.visibleTexts(OnScreen.windows().last()) }
        OnScreen.press(OnScreen.windows().last(), "Change")
        settle { storedField("502", "preorder")?.jsonObject?.get("option")?.jsonPrimitive?.content == "SHIPPING_PERIOD" }
        assertEquals("14", storedField("502", "preorder")!!.jsonObject["shipping_period"]!!.jsonPrimitive.content)
    }
}
