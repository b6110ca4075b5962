package productselection

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.rememberNavController
import com.linecorp.renvizo.R
import coupon.limitation.screen2.ProductLimitationSelectionScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import res.StringResources
import start.StartRun

/** The coupon's product picker (on a screen tall enough for the shop's four products): a sort option of its sort menu reorders the shop's products, and its search finds them by name. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class ProductSearchTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val names = listOf("Canvas tote bag", "Ceramic mug", "Cotton T-shirt", "Linen apron")

    /** The products shown, top to bottom, once [until] holds for them. */
    private fun shown(until: (List<String>) -> Boolean): List<String> {
        var rows = emptyList<String>()
        compose.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idle()
            rows = compose.onAllNodes(hasText("", substring = true)).fetchSemanticsNodes()
                .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
                .filter { it in names }
            until(rows)
        }
        return rows
    }

    /** The coupon limitation's product graph, signed in to the test shop: the preview's add button opens the selection of the shop's products, all listed. */
    private fun openTheSelection(): ComponentActivity {
        StartRun.startFirebase()
        signedInToTheTestShop()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { KoinContext { ProductLimitationSelectionScreen(rememberNavController(), emptyList()) {} } }
        compose.waitForIdle()
        compose.onAllNodesWithText(activity.getString(R.string.product_selection_add))[0].performClick()
        assertEquals(names.size, shown { it.size == names.size }.size)
        return activity
    }

    /** The search row opens the search, where [query] is typed and submitted. */
    private fun search(activity: ComponentActivity, query: String) {
        compose.onNodeWithText(activity.getString(R.string.product_search_hint)).performClick()
        compose.waitForIdle()
        compose.onNode(hasSetTextAction()).performTextInput(query)
        compose.onNode(hasSetTextAction()).performImeAction()
    }

    @Test
    fun aSortOptionReordersTheShopsProductsAndTheSearchFindsThem() {
        val activity = openTheSelection()

        // The sort header opens the sort menu; its product-name option orders the list by name, and the menu is closed.
        compose.onAllNodesWithText(activity.getString(StringResources.createdTimeLabel))[0].performClick()
        compose.waitForIdle()
        compose.onAllNodesWithText(activity.getString(StringResources.productNameLabel)).onLast().performClick()
        assertEquals(names, shown { it == names })
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.Dismiss)).performSemanticsAction(SemanticsActions.Dismiss)
        compose.waitForIdle()

        // The search row opens the search; a submitted query (trimmed) lists the products whose name has it.
        search(activity, " mug ")
        assertEquals(listOf("Ceramic mug"), shown { it == listOf("Ceramic mug") })
    }

    @Test
    fun aSearchThatFindsNothingShowsTheEmptyPictureAndItsText() {
        val activity = openTheSelection()
        search(activity, "zzz")
        // The search's empty placeholder: the empty picture over its text.
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasContentDescription("Empty")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(activity.getString(StringResources.searchPlaceholder)).assertExists()
    }
}
