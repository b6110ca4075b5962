/*
 * Launches the app, walks it to the home screen and finds the consent dialog among the activity's
 * fragments by its simple class name. Tapping Accept with the box unticked must only show the
 * reminder text. After the box is toggled, Accept closes the dialog, and the backend keeps
 * consented as true for the test channel.
 */
package settings

import androidx.fragment.app.DialogFragment
import backend.Backend
import backend.StartRoutes
import host.settle
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.OnScreen.fragments
import start.StartRun
import androidx.fragment.app.FragmentActivity

/** The consent job: from the app's start, the home's consent prompt, accepted, is told to the backend and closes. */
@RunWith(RobolectricTestRunner::class)
class ConsentDialogTest {
    @Test
    fun theConsentPromptIsAccepted() {
        val run = StartRun()
        val activity = run.launch(null) as FragmentActivity
        run.walk(activity, null)
        // prompt() is a local function evaluated afresh on each call, so settle can poll it until
        // the dialog is gone; matching by simple name finds the dialog without referring to its
        // class.
        fun prompt() = activity.fragments().filterIsInstance<DialogFragment>().firstOrNull { it::class.simpleName == "AcceptConsentDialogFragment" }
        // Text and taps are searched in the dialog's own window, because a dialog's views do not
        // sit under the activity's decor view.
        val view = prompt()!!.requireDialog().window!!.decorView

        // Accepting unticked only asks for the tick.
        run.click(view, "Accept")
        assertTrue(run.visibleTexts(view).toString(), "Please accept the terms to continue." in run.visibleTexts(view))
        OnScreen.toggle(view)
        run.click(view, "Accept")
        settle { prompt() == null }

        assertEquals(null, prompt())
        // getValue throws if either the store or the channel's entry is missing, so an accept that
        // never reached the backend fails the test here.
        val kept = Backend.store.getValue("channel_preferences").getValue(StartRoutes.TEST_CHANNEL).jsonObject
        assertTrue(kept.toString(), kept.getValue("consented").jsonPrimitive.boolean)
    }
}
