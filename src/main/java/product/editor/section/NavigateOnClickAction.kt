/*
 * Click handler object that navigates to the preorder showcase route every time it is invoked.
 */
package product.editor.section

import androidx.navigation.NavController
import app.route2.ProductRoute

internal class NavigateOnClickAction(
  private val navController: NavController,
) : () -> Unit {
  override fun invoke() {
    navController.navigate(ProductRoute.PreorderRoute.ShowcaseRoute.route)
  }
}
