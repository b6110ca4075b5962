/*
 * Renders RecentSearchItem with a material Text child in a bare ComponentActivity. It then reads
 * that text's layout through its semantics to check the font size and line height the item
 * applies.
 */
package shipping

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.sp
import app.res.ext.RecentSearchItem
import host.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.StartRun

/** A recent search of the shipments' search, written with the older material library's Text as that list writes it. */
@RunWith(RobolectricTestRunner::class)
class ShipmentRecentSearchItemTest {
    @Test
    fun aRecentSearchIsWrittenInTheItemsSixteenSpTextOnTwentyTwoSpLines() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Text gets no style argument, so its sizes come from what the item provides around it.
        activity.setContent { RecentSearchItem(onClick = {}) { Text("malee") } }
        // StartRun is never launched here; it is used only for its visibleTexts and semanticsNodes
        // lookups.
        val run = StartRun()
        val screen = activity.window.decorView
        settle { "malee" in run.visibleTexts(screen) }
        val node = run.semanticsNodes(screen).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "malee" }
        val layouts = mutableListOf<TextLayoutResult>()
        // The action fills the list; single() below requires exactly one layout.
        node.config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        // layoutInput.style is the resolved style the text was laid out with.
        assertEquals(listOf(16.sp, 22.sp), layouts.single().layoutInput.style.let { listOf(it.fontSize, it.lineHeight) })
    }
}
