/*
 * Builds the nested navigation graph for editing product variants: a values screen as start
 * destination, stock, price and weight editors, bottom sheets for naming a level, setting its
 * values and applying a field to all variants, plus a delete confirmation dialog and an
 * upload-in-progress dialog. Each destination first resolves the product editor view model, then
 * the variant view model scoped to the "variants" back stack entry, so all destinations in the
 * graph share one variant state. Sheets and dialogs read their level or field from route arguments
 * and close with navigateUp. isMainPanelShown decides from a variant form whether the main level
 * panel may appear.
 */
package editor.variant.main

import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navArgument
import androidx.navigation.navigation
import app.product.form.ProductPageTab
import app.product.form2.ProductVariantForm
import app.product.form2.requireForm
import app.product.viewmodel.ProductEditorViewModel
import app.product.viewmodel.ProductVariantViewModel
import app.route2.ProductRoute
import app.variantprice.ApplyToAllBottomSheetContent
import app.variantprice.ProductVariantPriceEditor
import app.variantprice.ProductVariantStockEditor
import app.variantprice.ProductVariantWeightEditor
import com.linecorp.renvizo.core.model.data.product.form.ProductForm
import errordialog.VariantDeletionConfirmationDialogContent
import errordialog.VariantHelpDialogContent
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import productEditor.getProductEditorViewModel

/**
 * Resolves the variant view model from the "variants" back stack entry, so every variant
 * screen shares one instance seeded with the current product form.
 */
@Composable
fun NavBackStackEntry.getProductVariantViewModel(navController: NavController, viewModel: ProductEditorViewModel): ProductVariantViewModel {
    // Keyed on this entry, so the lookup runs once per destination entry; getBackStackEntry throws
    // IllegalArgumentException when no entry with route "variants" is on the back stack, so this
    // works only while that entry exists.
    val variantsEntry = remember(this) { navController.getBackStackEntry("variants") }
    // The parameters lambda is used only when Koin creates the view model; later calls get the
    // instance already stored in the variants entry, so form changes after creation do not re-seed
    // it.
    return koinViewModel(
        viewModelStoreOwner = variantsEntry,
        parameters = {
            val form = viewModel.formState.value.requireForm()
            parametersOf(form.getGiftGroupForm(), form.getProductKind(), form.getOptionValidator())
        },
    )
}

/**
 * Navigating to the root route opens the values screen first, because it is the nested graph's
 * start destination.
 */
fun NavGraphBuilder.includeProductVariantEditor(navController: NavController) {
    navigation(
        startDestination = ProductRoute.VariantsRoute.VariantValuesRoute.route,
        route = ProductRoute.VariantsRoute.VariantsRootRoute.route,
    ) {
        composable(ProductRoute.VariantsRoute.VariantValuesRoute.route) { backstackEntry ->
            val productEditorViewModel = backstackEntry.getProductEditorViewModel(navController)
            MainProductVariantEditorScreen(
                navController = navController,
                productEditorViewModel = productEditorViewModel,
                productVariantViewModel = backstackEntry.getProductVariantViewModel(navController, productEditorViewModel),
            )
        }

        // Stock, price and weight each get a fixed route built from VariantFieldRoute with that
        // field, so these three destinations differ only in the editor composable they show.
        composable(ProductRoute.VariantsRoute.VariantFieldRoute(ProductForm.ProductField.Stock).route) { backstackEntry ->
            val productEditorViewModel = backstackEntry.getProductEditorViewModel(navController)
            ProductVariantStockEditor(
                navController,
                productEditorViewModel,
                backstackEntry.getProductVariantViewModel(navController, productEditorViewModel),
            )
        }

        composable(ProductRoute.VariantsRoute.VariantFieldRoute(ProductForm.ProductField.Price).route) { backstackEntry ->
            val productEditorViewModel = backstackEntry.getProductEditorViewModel(navController)
            ProductVariantPriceEditor(
                navController,
                productEditorViewModel,
                backstackEntry.getProductVariantViewModel(navController, productEditorViewModel),
            )
        }

        composable(ProductRoute.VariantsRoute.VariantFieldRoute(ProductForm.ProductField.Weight).route) { backstackEntry ->
            val productEditorViewModel = backstackEntry.getProductEditorViewModel(navController)
            ProductVariantWeightEditor(
                navController,
                productEditorViewModel,
                backstackEntry.getProductVariantViewModel(navController, productEditorViewModel),
            )
        }

        bottomSheet(
            "variants/values/{level}/name",
            arguments = listOf(navArgument("level") { ValuesLevelArgument.configureValuesLevelArgument(this) }),
        ) { backstackEntry ->
            val productEditorViewModel = backstackEntry.getProductEditorViewModel(navController)
            // The Int argument indexes ProductPageTab.entries directly: 0 maps to the first entry,
            // and a value outside the entries' range throws IndexOutOfBoundsException; remember
            // without keys keeps the resolved tab for this entry's composition.
            val level = remember { ProductPageTab.entries[backstackEntry.arguments!!.getInt("level")] }
            ProductVariantNameBottomSheet(
                level,
                backstackEntry.getProductVariantViewModel(navController, productEditorViewModel),
                navController,
            )
        }

        bottomSheet(
            "variants/values/{level}",
            arguments = listOf(navArgument("level") { ValueLevelArgument.configureValueLevelArgument(this) }),
        ) { backstackEntry ->
            val productEditorViewModel = backstackEntry.getProductEditorViewModel(navController)
            // Same level lookup as the name sheet; this route lacks the /name suffix, so the two
            // sheets stay distinct destinations.
            val level = remember { ProductPageTab.entries[backstackEntry.arguments!!.getInt("level")] }
            ProductVariantValueBottomSheet(
                level,
                backstackEntry.getProductVariantViewModel(navController, productEditorViewModel),
                navController,
            )
        }

        bottomSheet(
            "variants/applytoall/{field}",
            arguments = listOf(navArgument("field") { FieldArgument.configureFieldArgument(this) }),
        ) { backstackEntry ->
            val productEditorViewModel = backstackEntry.getProductEditorViewModel(navController)
            val field = remember {
                // fromKey maps the string key back to a ProductField; the !! makes a missing
                // argument or an unrecognised key throw instead of showing the sheet without a
                // field.
                ProductForm.ProductField.fromKey(backstackEntry.arguments!!.getString("field")!!)!!
            }
            ApplyToAllBottomSheetContent(
                field,
                backstackEntry.getProductVariantViewModel(navController, productEditorViewModel),
                navController,
            )
        }

        dialog(
            "variants/values/{level}/delete",
            arguments = listOf(navArgument("level") { DeleteLevelArgument.configureDeleteLevelArgument(this) }),
        ) { backstackEntry ->
            val productEditorViewModel = backstackEntry.getProductEditorViewModel(navController)
            // Resolved outside the confirm callback so the callback captures the shared instance
            // from the variants entry.
            val productVariantViewModel = backstackEntry.getProductVariantViewModel(navController, productEditorViewModel)
            val level = remember { ProductPageTab.entries[backstackEntry.arguments!!.getInt("level")] }
            VariantDeletionConfirmationDialogContent(
                {
                    // Confirming calls clearLevel on the shared image upload scheduler for this
                    // level before closing; the cancel callback only closes the dialog and leaves
                    // the level untouched.
                    productVariantViewModel.imageUploadScheduler.clearLevel(level)
                    navController.navigateUp()
                },
                { navController.navigateUp() },
            )
        }

        // This dialog builds no view model and only closes itself on dismiss.
        dialog(ProductRoute.VariantsRoute.ImageUploadInProgressRoute.route) {
            VariantHelpDialogContent(onDismiss = { navController.navigateUp() })
        }
    }
}

/**
 * The main level has to be filled, and the sub level either has no content or is filled as well.
 */
fun ProductVariantForm.isMainPanelShown(): Boolean {
    val sub = ProductPageTab.Sub
    // Example: when the sub level has content but is not filled, the first term is false and the
    // result is false whatever the main level holds; when the sub level has no content, the result
    // equals isLevelFilled(Main).
    return !(hasLevelContent(sub) && !isLevelFilled(sub)) && isLevelFilled(ProductPageTab.Main)
}
