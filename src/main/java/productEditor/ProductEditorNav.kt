/*
 * Builds a nested navigation graph for editing one product, keyed by a Long productId route
 * argument. It holds the form screen, the category picker, bottom sheets and confirmation dialogs.
 * Each destination that needs editor state calls getProductEditorViewModel, which scopes the
 * ProductEditorViewModel to the graph's own back stack entry, so they all share one instance while
 * the graph stays on the back stack. Screens move between each other through the passed
 * NavController, and most dialogs close with navigateUp. The variant editor and gifting wizard
 * destinations are added by other registration functions, and the wizard gets a lambda that
 * returns the same shared view model.
 */
package productEditor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import app.product.viewmodel.ProductEditorViewModel
import app.route2.CategoryRoute
import app.route2.ConfirmDeleteProductRoute
import app.route2.ConfirmLeaveRoute
import app.route2.EditorRoute
import app.route2.PreorderRoute
import app.route2.PromotionInProgressRoute
import app.route2.TotalProductSkuExceedsRoute
import app.route2.VariantsRoute
import app.ui.component.LeaveWithoutSaveDialogContent
import androidx.compose.foundation.layout.imePadding
import com.linecorp.renvizo.core.common.result.collectAsResultState
import com.linecorp.renvizo.core.model.data.product.form.ProductForm.ProductField
import editor.main.bottomsheet.ImageContextualBottomSheetContent
import editor.main.bottomsheet.NoVariantValueEditorBottomSheetContent
import editor.variant.main.includeProductVariantEditor
import errordialog.ProductDeleteConfirmationDialogContent
import errordialog.promotionInProgressDialogContent
import errordialog.totalProductSkuExceedsDialogContent
import gifting.wizard.compose.includeGiftingWizardForProductEditor
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import preorder.presentation.bottomSheetContent
import preorder.presentation.showCannotEnablePreorderDialog
import preorder.presentation.showConfirmChangingPreorderShippingPeriodDialog
import product.editor.form.CategorySelector
import product.editor.form.ProductEditorFormScreen
import com.google.accompanist.navigation.material.bottomSheet

/**
 * Finds the graph-level entry for "product/{productId}" and asks Koin for the view model with that
 * entry as its store owner, so every destination inside the graph gets the same instance.
 * getBackStackEntry throws IllegalArgumentException if that route is not on the back stack. The
 * default productId reads this entry's arguments with !!, so it throws when they are null.
 */
@Composable
fun NavBackStackEntry.getProductEditorViewModel(
    navController: NavController,
    productId: Long = arguments!!.getLong("productId")
): ProductEditorViewModel {
    val route = "product/{productId}"
    // Keyed on this entry, so the back stack lookup runs once per destination entry rather than on
    // every recomposition.
    val routeEntry = remember(this) {
        navController.getBackStackEntry(route)
    }
    // A productId of -1 is passed on as no id
    return koinViewModel<ProductEditorViewModel>(
        viewModelStoreOwner = routeEntry,
        parameters = { parametersOf(productId.takeIf { it != -1L }) }
    )
}

fun NavGraphBuilder.registerProductEditorGraph(
    navController: NavController
) {
    // This route string must match the one in getProductEditorViewModel, or the view model lookup
    // fails.
    navigation(
        route = "product/{productId}",
        startDestination = EditorRoute.route,
        arguments = listOf(
            navArgument("productId") {
                // A LongType argument cannot be nullable here, so getProductEditorViewModel turns
                // -1 into a null parameter instead.
                type = NavType.LongType
            }
        )
    ) {
        composable(EditorRoute.route) { thisEntry ->
            ProductEditorFormScreen(
                navController = navController,
                viewModel = thisEntry.getProductEditorViewModel(navController)
            )
        }

        composable(CategoryRoute.route) { thisEntry ->
            val vm = thisEntry.getProductEditorViewModel(navController)
            // The full category list and the filtered results are collected as two separate result
            // states, and both are passed to CategorySelector.
            val categories by vm.productCategories.collectAsResultState()
            val filteredCategories by vm.filteredProductCategories.collectAsResultState()

            // imePadding keeps the selector above the on-screen keyboard.
            CategorySelector(
                productCategories = categories,
                search = filteredCategories,
                navigateUp = { navController.navigateUp() },
                viewModel = vm,
                modifier = Modifier.imePadding()
            )
        }

        bottomSheet(
            route = "editor/{field}",
            arguments = listOf(
                navArgument("field") { type = NavType.StringType }
            )
        ) { thisEntry ->
            val productField = remember {
                // Parsed once, because remember has no key. Both !! assertions throw if the
                // "field" argument is missing.
                ProductField.FieldLookup.parse(thisEntry.arguments!!.getString("field")!!)
            }
            NoVariantValueEditorBottomSheetContent(
                field = productField,
                navController = navController,
                viewModel = thisEntry.getProductEditorViewModel(navController)
            )
        }

        bottomSheet(
            route = "image/{slotId}",
            arguments = listOf(
                navArgument("slotId") { type = NavType.LongType }
            )
        ) { thisEntry ->
            val slotId = thisEntry.arguments!!.getLong("slotId")
            // Bundle.getLong returns 0 when slotId is absent, so a missing argument reaches the
            // sheet as slot 0.
            ImageContextualBottomSheetContent(
                slotId,
                thisEntry.getProductEditorViewModel(navController),
                navController
            )
        }

        dialog(
            route = ConfirmLeaveRoute.route,
            dialogProperties = DialogProperties(
                dismissOnClickOutside = true
            )
        ) {
            // Leaving looks at the entry under this dialog, which is the screen that opened it,
            // and removes that screen together with the dialog. If there is no previous entry, the
            // click does nothing.
            LeaveWithoutSaveDialogContent(
                leaveButtonClick = {
                    navController.previousBackStackEntry?.destination?.let { destination ->
                        when (val fallbackRoute = destination.route) {
                            // With no route to pop to, two navigateUp calls close the dialog and
                            // then the screen below it.
                            null -> {
                                navController.navigateUp()
                                navController.navigateUp()
                            }

                            else -> navController.popBackStack(fallbackRoute, inclusive = true)
                        }
                    }
                },
                stayButtonClick = {
                    navController.navigateUp()
                }
            )
        }

        dialog(
            route = ConfirmDeleteProductRoute.route,
            dialogProperties = DialogProperties(
                dismissOnClickOutside = true
            )
        ) { thisEntry ->
            val vm = thisEntry.getProductEditorViewModel(navController)
            // The delete runs before the pop, and popping EditorRoute inclusively removes the form
            // screen and every entry above it, including this dialog.
            ProductDeleteConfirmationDialogContent(
                confirmDelete = {
                    vm.deleteProduct()
                    navController.popBackStack(EditorRoute.route, inclusive = true)
                },
                goBack = {
                    navController.navigateUp()
                }
            )
        }

        // A tap outside does not close this dialog, so the user must choose onClose or press back.
        dialog(
            route = PromotionInProgressRoute.route,
            dialogProperties = DialogProperties(
                dismissOnClickOutside = false
            )
        ) {
            promotionInProgressDialogContent(
                onClose = navController::navigateUp,
            )
        }

        dialog(
            route = TotalProductSkuExceedsRoute.route,
            dialogProperties = DialogProperties(
                dismissOnClickOutside = false
            )
        ) {
            totalProductSkuExceedsDialogContent(
                onClose = navController::navigateUp,
            )
        }

        // Adds the variant editor destinations to this nested graph, where they share the same
        // NavController.
        includeProductVariantEditor(navController)
        // The lambda lets the wizard's destinations reach the shared editor view model without
        // knowing this graph's route.
        includeGiftingWizardForProductEditor(
            navController,
        ) { navBackStackEntry ->
            navBackStackEntry.getProductEditorViewModel(navController)
        }

        // This showcase sheet uses no view model and only navigates back.
        bottomSheet(PreorderRoute.ShowcaseRoute.route) {
            bottomSheetContent(
                goBack = { navController.navigateUp() }
            )
        }

        dialog(PreorderRoute.EditDisclaimerRoute.route) {
            val vm = it.getProductEditorViewModel(navController)

            // Confirming submits the form with preorder allowed and then closes the dialog. Going
            // back closes it without submitting.
            showConfirmChangingPreorderShippingPeriodDialog(
                goBack = navController::navigateUp,
                confirm = {
                    vm.submit(allowPreorder = true)
                    navController.navigateUp()
                }
            )
        }

        // This dialog only informs the user and closes, and it never touches the view model.
        dialog(PreorderRoute.CannotEnableDueToInvalidShippingMethodsRoute.route) {
            showCannotEnablePreorderDialog(
                goBack = { navController.navigateUp() }
            )
        }

    }
}
