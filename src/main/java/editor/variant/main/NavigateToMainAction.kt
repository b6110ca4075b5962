/*
 * Builds a click callback; navigation to the level-name edit route for the Main page tab happens
 * only when the returned lambda runs, not when this is called.
 */
package editor.variant.main

import androidx.navigation.NavController
import app.product.form.ProductPageTab
import app.route2.ProductRoute

internal fun NavController.NavigateToMainAction(): () -> Unit =
    { navigate(ProductRoute.VariantsRoute.EditLevelNameRoute(page = ProductPageTab.Main).route) }
