package discount

import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.remember
import androidx.compose.material.navigation.bottomSheet
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.compose.composable
import app.compose.state.component1
import app.form.collectAsNonNullableFormState
import app.ui.component.BottomSheetMenuContent
import app.ui.component.BottomSheetMenuItem
import app.welmetia.EditorRoute
import app.welmetia.R
import com.linecorp.oaplus.feature.welmetia.model.fullName
import app.welmetia.discount.ApplyToAllVariantsValueBottomSheetContent
import app.welmetia.discount.DiscountFormScreen
import app.welmetia.discount.DiscountVariantFormBottomSheetContent
import app.welmetia.discount.ManualReorderingScreen
import app.welmetia.discount.PresetReorderingBottomSheet
import app.welmetia.viewmodel.PromotionFieldViewModel
import app.welmetia.viewmodel.WelmeTiaEditorViewModel
import app.welmetia.viewmodel.WelmeTiaVariantEditorViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import promotion.PromotionField
import com.linecorp.renvizo.core.common.result.Result

/**
 * The editor's discount step routes (the step's graph, which the editor's graph includes): the step's list of the
 * products' variants, a variant's sheet, the apply-to-all rules' menu and value sheet, the products' manual reordering and the
 * reordering presets' sheet, on the editor's view model.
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

    // A variant's sheet (DiscountVariantEditorBottomSheet): its sale price, quota and limit, on a variant editor of the form.
    bottomSheet(
        "welmetia/editor/discount/{productId}/{productSnapshotId}",
        arguments = listOf(navArgument("productId") { type = NavType.LongType }, navArgument("productSnapshotId") { type = NavType.LongType }),
    ) { entry ->
        val (form) = viewModel(entry).promotionFormResult.collectAsNonNullableFormState()
        val arguments = requireNotNull(entry.arguments)
        val variantEditor = koinViewModel<WelmeTiaVariantEditorViewModel>(viewModelStoreOwner = entry) {
            parametersOf(form, arguments.getLong("productId"), arguments.getLong("productSnapshotId"))
        }
        DiscountVariantFormBottomSheetContent(navController, variantEditor)
    }

    // The rules whose value can go to every variant (ApplyToAllAttributeBottomSheet, which the list's apply-to-all header
    // opens): each opens its value sheet in the menu's place.
    bottomSheet(EditorRoute.ApplyToAllAttributeBottomSheet.route) {
        BottomSheetMenuContent(header = { Text(stringResource(R.string.product_text_apply_to_all_label)) }) {
            items(PromotionField.RuleType.ruleTypes) { rule ->
                BottomSheetMenuItem(text = { Text(rule.fullName) }, onClick = {
                    navController.popBackStack()
                    navController.navigate(EditorRoute.ApplyToAllBottomSheet(rule).route)
                })
            }
        }
    }

    // One value for every variant (ApplyToAllBottomSheet): the rule's value sheet, on the form's apply-to-all field.
    bottomSheet("welmetia/editor/discount/applytoall/{attribute}") { entry ->
        val (form) = viewModel(entry).promotionFormResult.collectAsNonNullableFormState()
        val field = PromotionField.RuleType.fromString(requireNotNull(entry.arguments?.getString("attribute")))
        val fieldViewModel = koinViewModel<PromotionFieldViewModel>(viewModelStoreOwner = entry) { parametersOf(form, field) }
        ApplyToAllVariantsValueBottomSheetContent(navController as NavHostController, field, viewModel = fieldViewModel)
    }

    bottomSheet(EditorRoute.OrderingPresetsBottomSheet.route) { entry ->
        val (form) = viewModel(entry).promotionFormResult.collectAsNonNullableFormState()
        PresetReorderingBottomSheet(onSelect = { form.sortBy(it); navController.popBackStack() })
    }
}
