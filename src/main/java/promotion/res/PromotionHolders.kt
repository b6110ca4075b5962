package promotion.res

/** The promotion screens' icons and texts: one holder each (resources.PromotionResources, promotion.resources.PromotionStrings). */
typealias PromotionResources = resources.PromotionResources
typealias PromotionStrings = promotion.resources.PromotionStrings
