package products

import chat.tap
import chat.window
import com.linecorp.renvizo.R
import host.settle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/**
 * The editor's gifting section from the launcher, for a shop whose MyPayment is not yet active (the stand-in's
 * UNVERIFIED): its Register button asks whether to leave for MyPayment; Later closes the question and stays in the form.
 */
@RunWith(RobolectricTestRunner::class)
class ProductGiftingRegisterFromStartTest {
    @Test
    fun registerAsksToLeaveForMyPayment() {
        val run = StartRun()
        val main = run.clickInNewProductForm(R.string.register)
        val title = main.getString(R.string.mypayment_required_dialog_title)
        settle { run.window(title) != null }
        val dialog = run.visibleTexts(run.window(title)!!)
        val later = main.getString(R.string.mypayment_required_dialog_dismiss)
        assertTrue(dialog.toString(), dialog.containsAll(listOf(main.getString(R.string.mypayment_required_dialog_confirm), later)))

        run.tap(later)
        settle { run.window(title) == null }
        assertTrue(main.getString(R.string.gifting_title) in run.visibleTexts(main.window.decorView))
    }
}
