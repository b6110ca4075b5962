package app.res

/** The promotion screens' icons: one holder, resources.PromotionResources. */
typealias PromotionResources = resources.PromotionResources
