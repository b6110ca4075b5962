/*
 * Builds a click callback; navigation to the level-values edit route for the Main page tab happens
 * only when the returned lambda runs, not at creation.
 */
package editor.variant.main

import androidx.navigation.NavController
import app.product.form.ProductPageTab
import app.route2.ProductRoute

internal fun NavController.NavigateToOptionTwoAction(): () -> Unit =
    { navigate(ProductRoute.VariantsRoute.EditLevelValuesRoute(page = ProductPageTab.Main).route) }
