package app.welmetia

/**
 * promotionId goes straight into the path, so 42 gives "welmetia/42".
 */
internal data class Main(
    val promotionId: Long,
) : EditorRoute(route = "welmetia/$promotionId") {
    companion object
}

/** The promotion's graph route under the name that the listing's and the detail's navigation use. */
internal typealias MainPromotion = Main

/** The route that the listing's tap on a promotion opens ("open_promotion_details"): the promotion's graph, its detail. */
internal fun PromotionEditorRoute(id: Long) = Main(promotionId = id)
