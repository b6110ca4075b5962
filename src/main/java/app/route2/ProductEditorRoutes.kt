package app.route2

// The editor's routes (ProductRoute's) under the top-level names that the editor's graph and form screen import.

typealias EditorRoute = ProductRoute.EditorRoute
typealias CategoryRoute = ProductRoute.CategoryRoute
typealias VariantsRoute = ProductRoute.VariantsRoute

// Its dialogs.
val ConfirmLeaveRoute get() = ProductRoute.ConfirmLeaveRoute
val ConfirmDeleteProductRoute get() = ProductRoute.ConfirmDeleteProductRoute
val PromotionInProgressRoute get() = ProductRoute.PromotionInProgressRoute
val TotalProductSkuExceedsRoute get() = ProductRoute.TotalProductSkuExceedsRoute

/** The editor's pre-order routes. */
object PreorderRoute {
    val ShowcaseRoute get() = ProductRoute.PreorderRoute.ShowcaseRoute
    val EditDisclaimerRoute get() = ProductRoute.PreorderRoute.EditDisclaimerRoute
    val CannotEnableDueToInvalidShippingMethodsRoute get() = ProductRoute.PreorderRoute.CannotEnableDueToInvalidShippingMethodsRoute
}

/** The editor's routes that its form screen navigates to. */
object ProductEditorRoute {
    val ConfirmLeaveRoute get() = ProductRoute.ConfirmLeaveRoute
}
