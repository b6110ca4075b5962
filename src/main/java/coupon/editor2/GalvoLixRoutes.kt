package coupon.editor2

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/**
 * The coupon editor's routes in the coupon screens' graph. The editor's screens (MainEditorScreenKt with its
 * sections, the create landing) don't compile yet, so none is registered: navigating to the editor fails until then.
 */
@Suppress("UNUSED_PARAMETER")
fun NavGraphBuilder.includeGalvoLixRoutes(navController: NavHostController) {
}
