/*
 * Places the promotion editor's routes above a plain Promotions destination, opens the create
 * route, types a name on the info step and presses back. The test expects the confirm-leave dialog
 * to be shown, with the info step still kept beneath it on the back stack.
 */
package promotions

import androidx.compose.material.Text
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.compose.composable
import app.welmetia.EditorRoute
import app.welmetia.editor.includeWelmeTiaPromotionsEditorRoutes
import host.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import products.ProductSession
import start.StartRun

/** Leaving the editor (its graph as the promotion screen includes it, on the view model that Koin makes for it). */
@RunWith(RobolectricTestRunner::class)
class EditorLeaveTest {
    @Before fun setUp() = ProductSession.start("shop-promotion-leave")
    @After fun tearDown() = stopKoin()

    @Test
    fun leavingTheEditorWithAChangedNameAsksFirst() {
        val (activity, navController) = hostRoutes("promotions") { navController ->
            composable("promotions") { Text("Promotions") }
            includeWelmeTiaPromotionsEditorRoutes(navController)
        }
        val run = StartRun()
        val screen = activity.window.decorView
        settle { "Promotions" in run.visibleTexts(screen) }
        // Posted to the UI thread, so settle then waits for the info step to appear.
        activity.runOnUiThread { navController().navigate(EditorRoute.Create.route) }
        // Re-queried on each call, because the field is null until the info step has composed.
        fun nameField() = run.semanticsNodes(screen).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
        settle { navController().currentDestination?.route == EditorRoute.InfoStep.route && nameField() != null }
        nameField()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Payday deals"))
        settle { run.semanticsNodes(screen).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Payday deals" } }

        // Back from the editor's first step would leave the editor: the unsaved name is confirmed first.
        activity.onBackPressedDispatcher.onBackPressed()
        settle { navController().currentDestination?.route == EditorRoute.ConfirmLeaveDialog.route }
        assertEquals(EditorRoute.ConfirmLeaveDialog.route, navController().currentDestination?.route)
        // The info step still being on the back stack shows that the back press was held by the
        // dialog rather than popping the editor.
        assertTrue(navController().currentBackStack.value.any { it.destination.route == EditorRoute.InfoStep.route })
    }
}
