/*
 * Checks a back stack entry against the promotion editor's ROUTE pattern via hasRouteInGraph.
 */
package app.welmetia

import androidx.navigation.NavBackStackEntry
import app.ui.hasRouteInGraph

fun NavBackStackEntry.isEditorRoute(): Boolean = hasRouteInGraph(EditorRoute.PromotionEditorRoute.ROUTE)
