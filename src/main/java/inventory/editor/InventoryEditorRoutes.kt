/*
 * Adds the stock editor to a navigation graph as a bottom-sheet destination with a required Long
 * inventoryId argument. It builds the editor sheet with a view model scoped to that back stack
 * entry and created with the id.
 */
package inventory.editor

import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import inventory.editor2.InventoryEditorViewModel
import org.koin.androidx.compose.navigation.koinNavViewModel
import org.koin.core.parameter.parametersOf

@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.includeInventoryEditorRoutes(navController: NavController) {
    bottomSheet(
        route = "inventory/{inventoryId}",
        arguments = listOf(
            navArgument("inventoryId") {
                nullable = false
                type = NavType.LongType
            }
        )
    ) {
        // Keyed on the back stack entry. The result is null only if the entry has no arguments
        // bundle, because getLong on a missing key returns 0.
        val inventoryId = remember(it) { it.arguments?.getLong("inventoryId") }
        if (inventoryId == null) {
            // Without an id there is nothing to edit, so the sheet is closed again
            SideEffect { navController.popBackStack() }
            // Nothing else is drawn on this pass, while the pop takes effect after the
            // composition.
            return@bottomSheet
        }
        // koinNavViewModel scopes the view model to this back stack entry, so every opening of the
        // sheet gets its own instance built with its inventoryId.
        InventoryEditorBottomSheet(
            navController = navController,
            viewModel = koinNavViewModel<InventoryEditorViewModel>(
                viewModelStoreOwner = it,
                parameters = { parametersOf(inventoryId) }
            ),
            modifier = Modifier
        )
    }
}
