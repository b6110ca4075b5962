package discount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.material.navigation.bottomSheet
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.compose.state.component1
import app.form.collectAsNonNullableFormState
import app.welmetia.EditorRoute
import app.welmetia.discount.DiscountFormScreen
import app.welmetia.discount.ManualReorderingScreen
import app.welmetia.discount.PresetReorderingBottomSheet
import app.welmetia.viewmodel.WelmeTiaEditorViewModel
import com.linecorp.renvizo.core.common.result.Result

/**
 * The editor's discount step routes (the step's graph, which the editor's graph includes): the step's list of the
 * products' variants, the products' manual reordering and the reordering presets' sheet, on the editor's view model.
 */
fun NavGraphBuilder.includeDiscountFormRoutes(
    navController: NavController,
    viewModel: @Composable (NavBackStackEntry) -> WelmeTiaEditorViewModel,
) {
    composable(EditorRoute.DiscountStep.route) { entry ->
        DiscountFormScreen(viewModel = viewModel(entry), navController = navController)
    }

    composable(EditorRoute.ManualReorderingScreen.route) { entry ->
        val (form) = viewModel(entry).promotionFormResult.collectAsNonNullableFormState()
        val ordering = remember(form) { Result.Success(form.productForms.values.sortedBy { it.sequence }) }
        ManualReorderingScreen(
            initialOrdering = ordering,
            onConfirm = { form.reorder(it); navController.popBackStack() },
            onCancel = { navController.popBackStack() },
        )
    }

    bottomSheet(EditorRoute.OrderingPresetsBottomSheet.route) { entry ->
        val (form) = viewModel(entry).promotionFormResult.collectAsNonNullableFormState()
        PresetReorderingBottomSheet(onSelect = { form.sortBy(it); navController.popBackStack() })
    }
}
