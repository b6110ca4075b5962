package shipping

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import host.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import start.StartRun

/** A Thai Post method's cash-on-delivery number checked with Thai Post from the add form: a landline stays unverified, a mobile number is verified. */
@RunWith(RobolectricTestRunner::class)
class ShippingMethodCodVerificationTest {
    @Test
    fun theCashOnDeliveryNumberIsVerifiedWithThaiPost() {
        val run = StartRun()
        val window = run.addFormWithCompany("Thailand Post")
        val nodes = run.semanticsNodes(window)
        val codSwitch = nodes.drop(nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == "Cash on delivery" })
            .first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        assertTrue(run.click(codSwitch))
        settle { "Verify" !in run.visibleTexts(window) }

        run.type(window, 3, "021234567")
        run.click(window, "Verify")
        settle { "Verify" in run.visibleTexts(window) }

        run.type(window, 3, "0812345678")
        run.click(window, "Verify")
        settle { ShadowToast.getTextOfLatestToast() == "Cash on delivery is verified" }
        // Only the mobile number's check told of a verified number.
        assertEquals(1, ShadowToast.shownToastCount())
        assertTrue(run.visibleTexts(window).toString(), "Verify" !in run.visibleTexts(window))
    }
}
