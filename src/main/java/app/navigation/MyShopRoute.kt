package app.navigation

/** The product selection flow's routes (the coupon limitation's nested graph), under the name the preview reads. */
typealias MyShopRoute = coupon.limitation.screen2.ProductSelectionRoute
