/*
 * Opens the add form with Kerry Express picked and presses its back arrow twice. The first time it
 * answers the leave question with Keep editing, the second time with Leave. After each answer it
 * checks which screen shows, and at the end that nothing was stored.
 */
package shipping

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import chat.tap
import chat.window
import host.settle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/** The add form left with unsaved changes asks first: kept editing, then left without saving. */
@RunWith(RobolectricTestRunner::class)
class ShippingMethodLeaveWithoutSaveTest {
    @Test
    fun leavingTheAddFormWithChangesAsksFirstAndSavesNothing() {
        val run = StartRun()
        val window = run.addFormWithCompany("Kerry Express")
        // Nothing is typed: the company pick, which prefills the name, is the change that makes
        // back ask first.
        val back = { run.click(run.semanticsNodes(window).first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Back") }) }

        assertTrue(back())
        run.tap("Keep editing")
        settle { run.window("Leave without saving?") == null }
        assertTrue(run.visibleTexts(window).toString(), "Shipping information" in run.visibleTexts(window))

        assertTrue(back())
        run.tap("Leave")
        settle { "Add shipping method" in run.visibleTexts(window) }
        assertTrue(savedMethods().isEmpty())
    }
}
