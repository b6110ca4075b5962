package onboarding

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.Navigation
import host.settle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/**
 * The onboarding wizard's product preview from the start: for a signed-in shop whose number is verified and whose
 * MyPayment is set up, the getting-started tutorials' link (sellerapp-fragment://onboarding/form, followed in the shell's
 * graph) opens the wizard on the product preview; its category step finds the searched category, and the picked category shows in the form.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingProductPreviewFromStartTest {
    private val run = StartRun()

    @Test
    fun theCategoryStepPutsTheSearchedCategoryInTheForm() {
        val (main, shown) = run.signedInWithSteps(listOf("order-management.newpayment.enforcement"), done = listOf("T006", "T007"))
        // The tutorials' link, followed in the shell's graph as the app-notice scheduler follows it.
        Navigation.findNavController(main, com.linecorp.renvizo.R.id.nav_host_fragment)
            .navigate(NavDeepLinkRequest.Builder.fromUri(Uri.parse("sellerapp-fragment://onboarding/form")).build())
        val wizard = wizardOf(main)
        val texts = { run.visibleTexts(wizard) }
        settle { "Select a category" in texts() }
        assertTrue("$shown ${texts()}", "Select a category" in texts())

        run.click(wizard, "Select a category")
        settle { "Select a category" !in texts() }
        run.typeInto(wizard, "bag")
        settle { "Bags" in texts() }
        run.click(wizard, "Bags")
        // Back on the product preview, the category field shows the picked category.
        settle { "Category*" in texts() && "Select a category" !in texts() }
        assertTrue(texts().toString(), texts().dropWhile { it != "Category*" }.getOrNull(1) == "Bags")
    }
}
