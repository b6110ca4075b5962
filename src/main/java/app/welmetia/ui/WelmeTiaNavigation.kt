package app.welmetia.ui

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.welmetia.editor.includeWelmeTiaPromotionsEditorRoutes
import app.welmetia.listing.includeWelmeTiaPromotionsListingRoutes
import promotion.detail.includePromotionDetailRoutes

/**
 * Adds the "welmetia" nested navigation graph with its routes.
 */
fun addWelmeTiaRoutes(
    builder: NavGraphBuilder,
    navController: NavController,
) {
    // Its route, "welmetia", is the NavHost's start route in WelmeTiaComposables; it starts on the listing.
    val welmeTiaBuilder =
        NavGraphBuilder(
            builder.provider,
            "wowitems?tab={type}",
            "welmetia",
        )

    welmeTiaBuilder.includePromotionDetailRoutes(navController = navController)

    welmeTiaBuilder.includeWelmeTiaPromotionsListingRoutes(navController = navController)
    welmeTiaBuilder.includeWelmeTiaPromotionsEditorRoutes(navController = navController)

    // This runs after every include, so the builder holds all routes when it is passed on.
    builder.destination(welmeTiaBuilder)
}
