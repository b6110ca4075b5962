package discount

import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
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
import androidx.navigation.compose.dialog
import app.compose.state.component1
import app.form.collectAsNonNullableFormState
import app.ui.component.BottomSheetMenuContent
import app.ui.component.ButtonRowScope
import app.ui.component.CallToActionDialogContent
import app.ui.component.PrimaryButton
import app.ui.component.TextButton
import app.ui.component.BottomSheetMenuItem
import app.welmetia.EditorRoute
import app.welmetia.R
import com.linecorp.oaplus.feature.welmetia.model.fullName
import app.welmetia.discount.ApplyToAllVariantsValueBottomSheetContent
import app.welmetia.discount.DiscountFormScreen
import app.welmetia.discount.DiscountVariantFormBottomSheetContent
import app.welmetia.discount.ManualReorderingScreen
import app.welmetia.discount.NavGraphComposables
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
 * products' variants, a variant's sheet, the removal of a product or variant, the apply-to-all rules' menu and value sheet,
 * the products' manual reordering and the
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

    // Taking a product (DeleteProductBottomSheet, from a variant that another promotion has at this time) or one variant
    // (DeleteProductVariantBottomSheet, the sheet's delete icon) out of the form, once confirmed.
    dialog("welmetia/editor/discount/{productId}/delete", arguments = listOf(navArgument("productId") { type = NavType.LongType })) { entry ->
        val (form) = viewModel(entry).promotionFormResult.collectAsNonNullableFormState()
        val productId = requireNotNull(entry.arguments).getLong("productId")
        RemoveConfirmation(NavGraphComposables.lambda2, NavGraphComposables.lambda3, NavGraphComposables.lambda4, NavGraphComposables.lambda5,
            onConfirm = { form.removeProduct(productId); navController.popBackStack(EditorRoute.DiscountStep.route, false) },
            onCancel = { navController.popBackStack() })
    }
    dialog(
        "welmetia/editor/discount/{productId}/{productSnapshotId}/delete",
        arguments = listOf(navArgument("productId") { type = NavType.LongType }, navArgument("productSnapshotId") { type = NavType.LongType }),
    ) { entry ->
        val (form) = viewModel(entry).promotionFormResult.collectAsNonNullableFormState()
        val arguments = requireNotNull(entry.arguments)
        RemoveConfirmation(NavGraphComposables.lambda6, NavGraphComposables.lambda7, NavGraphComposables.lambda8, NavGraphComposables.lambda9,
            onConfirm = {
                form.removeVariantByUser(arguments.getLong("productId"), arguments.getLong("productSnapshotId"))
                navController.popBackStack(EditorRoute.DiscountStep.route, false)
            },
            onCancel = { navController.popBackStack() })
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
        // The route's segment is the rule's toString() (SellingPrice, Quota or LimitPerUser).
        val field = PromotionField.RuleType.ruleTypes.single { "$it" == entry.arguments?.getString("attribute") }
        val fieldViewModel = koinViewModel<PromotionFieldViewModel>(viewModelStoreOwner = entry) { parametersOf(form, field) }
        ApplyToAllVariantsValueBottomSheetContent(navController as NavHostController, field, viewModel = fieldViewModel)
    }

    bottomSheet(EditorRoute.OrderingPresetsBottomSheet.route) { entry ->
        val (form) = viewModel(entry).promotionFormResult.collectAsNonNullableFormState()
        PresetReorderingBottomSheet(onSelect = { form.sortBy(it); navController.popBackStack() })
    }
}

/** A removal's confirmation: its title and message, the remove button and the cancel button (the graph's decompiled slots). */
@Composable
private fun RemoveConfirmation(
    title: (Composer, Int) -> Unit,
    message: (Composer, Int) -> Unit,
    confirm: (ButtonRowScope, Composer, Int) -> Unit,
    cancel: (ButtonRowScope, Composer, Int) -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) = CallToActionDialogContent(
    title = { title(currentComposer, 0) },
    buttons = {
        PrimaryButton(onClick = onConfirm, modifier = Modifier.fillMaxWidth()) { confirm(this, currentComposer, 0) }
        TextButton(onClick = onCancel, modifier = Modifier.fillMaxWidth()) { cancel(this, currentComposer, 0) }
    },
    body = { message(currentComposer, 0) },
)
