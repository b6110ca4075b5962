package routes

import app.welmetia.EditorRoute

/** The flash-sale routes that the listing opens by these names: the editor for a new promotion. */
object PromotionRoutes {
    val CreatePromotionRoute: EditorRoute get() = EditorRoute.Create
}

/** The editor's routes under the names the discount step's variant sheet opens them by. */
object PromotionEditorRoutes {
    typealias RemoveVariantFromPromotion = EditorRoute.DeleteProductBottomSheet
    typealias RemoveProductVariant = EditorRoute.DeleteProductVariantBottomSheet
}
