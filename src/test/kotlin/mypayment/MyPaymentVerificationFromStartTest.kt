package mypayment

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.linecorp.renvizo.feature.mypayment.presentation.form.MyPaymentVerificationActivity
import host.openFromHome
import host.settle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartRun

/**
 * The MyPayment verification form from the launcher: the home page's MyPayment route (the revamped onboarding on)
 * follows main_navigation's form link to `MyPaymentVerificationActivity`, which shows the test shop's new individual
 * form: its shop, owner, addresses and payout sections and submit; the owner's address opens its address editor, whose
 * pickers fill in the Thai address from the backend's list, and whose save applies it to the form.
 */
@RunWith(RobolectricTestRunner::class)
class MyPaymentVerificationFromStartTest {
    private val run = StartRun()

    @Test
    fun theHomePagesMyPaymentRouteOpensTheVerificationForm() {
        val main = run.openFromHome("revamp-onboarding.android", "mypayment-verification-juristic-owner")
        val started = shadowOf(main).nextStartedActivity
        assertTrue(started?.component?.className, started?.component?.className == MyPaymentVerificationActivity::class.java.name)
        val form = Robolectric.buildActivity(MyPaymentVerificationActivity::class.java, started).setup().get()
        val texts = { run.visibleTexts(form.window.decorView) }
        val sections = listOf("MyPayment verification", "Shop information", "Owner information", "Owner address", "Shop address", "Payout account", "Submit")
        settle { texts().containsAll(sections) }
        assertTrue(texts().toString(), texts().containsAll(sections))

        // The owner's address opens its editor: the owner address's title and notice over the address's fields.
        run.click(form.window.decorView, "Owner address")
        val editor = listOf("Owner's address", "Enter the address on the owner's national ID card.", "Address", "House no.", "Village")
        settle { texts().containsAll(editor) }
        assertTrue(texts().toString(), texts().containsAll(editor))

        // The province picker lists the backend's provinces (searched), the district picker the province's districts;
        // a picked district fills in its first sub-district and postal code.
        val window = form.window.decorView
        val fields = { run.semanticsNodes(window).filter { it.config.getOrNull(SemanticsActions.SetText) != null } }
        // A picker field's label sits over its clickable row, the next clickable node after it.
        val openPicker = { label: String ->
            val nodes = run.semanticsNodes(window)
            val at = nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == label }
            nodes.drop(at).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        }
        openPicker("Province")
        settle { "Province" in texts() && "House no." !in texts() }
        fields().single().config[SemanticsActions.SetText].action!!(AnnotatedString("กรุง"))
        settle { "กรุงเทพมหานคร" in texts() && "เชียงใหม่" !in texts() }
        run.click(window, "กรุงเทพมหานคร")
        settle { "กรุงเทพมหานคร" in texts() && "House no." in texts() }
        openPicker("District")
        settle { "บางรัก" in texts() }
        run.click(window, "บางรัก")
        settle { texts().containsAll(listOf("บางรัก", "สีลม", "10500", "House no.")) }
        assertTrue(texts().toString(), texts().containsAll(listOf("กรุงเทพมหานคร", "บางรัก", "สีลม", "10500")))

        // Save refuses the address without its house number, and takes it once typed: the form shows the owner's address.
        run.click(window, "Save")
        assertTrue(texts().toString(), "House no." in texts() && "Owner information" !in texts())
        fields().first().config[SemanticsActions.SetText].action!!(AnnotatedString("99/1"))
        run.click(window, "Save")
        settle { "Owner information" in texts() }
        assertTrue(texts().toString(), texts().any { "10500" in it })
    }
}

/** A section to update that names none of the form's sections is ignored: the form opens as without one. */
@RunWith(RobolectricTestRunner::class)
class MyPaymentVerificationUnknownSectionFromStartTest {
    private val run = StartRun()

    @Test
    fun aSectionToUpdateThatNamesNoSectionIsIgnored() {
        val main = run.openFromHome("revamp-onboarding.android", "mypayment-verification-juristic-owner")
        val started = shadowOf(main).nextStartedActivity.putExtra("intendedSectionToUpdate", "Payout")
        val form = Robolectric.buildActivity(MyPaymentVerificationActivity::class.java, started).setup().get()
        val texts = { run.visibleTexts(form.window.decorView) }
        settle { texts().containsAll(listOf("Owner information", "Submit")) }
        assertTrue(texts().toString(), texts().containsAll(listOf("Owner information", "Submit")))
    }
}
