package app.welmetia

import androidx.navigation.d_2
import app.ui.hasRouteInGraph

/**
 * Passes the placeholder pattern rather than a filled-in route, so no promotion id is needed.
 */
fun d_2.isEditorRoute(): Boolean = hasRouteInGraph(EditorRoute.PromotionEditorRoute.ROUTE)
