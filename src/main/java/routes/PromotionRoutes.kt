package routes

import app.welmetia.EditorRoute

/** The flash-sale routes that the listing opens by these names: the editor for a new promotion. */
object PromotionRoutes {
    val CreatePromotionRoute: EditorRoute get() = EditorRoute.Create
}
