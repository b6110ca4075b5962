package products

import chat.tap
import chat.window
import com.linecorp.renvizo.R
import host.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/**
 * Leaving an edited product from the launcher: after the name is changed, back asks whether to leave without saving;
 * Leave returns to the listing and the backend keeps the old name.
 */
@RunWith(RobolectricTestRunner::class)
class ProductLeaveFromStartTest {
    @Test
    fun backAfterAnEditAsksBeforeLeavingWithoutSaving() = with(StartRun()) {
        val main = renameInEditor("Linen apron", "Linen apron, long")
        main.onBackPressedDispatcher.onBackPressed()
        val title = main.getString(R.string.leave_without_save_title)
        settle { window(title) != null }
        assertTrue(visibleTexts(window(title)!!).contains(main.getString(R.string.leave_without_save_cancel)))

        tap(main.getString(R.string.leave_without_save_confirm))
        settle { window(title) == null && "4 products found" in visibleTexts(main.window.decorView) }
        assertTrue(visibleTexts(main.window.decorView).toString(), "4 products found" in visibleTexts(main.window.decorView))
        assertEquals("Linen apron", savedProductName("503"))
    }
}
