package app.welmetia.ui

import androidx.navigation.e_2
import app.welmetia.editor.includeEditorRoutes
import app.welmetia.listing.includeWelmeTiaPromotionsListingRoutes
import h5.m_2
import promotion.detail.includePromotionDetailRoutes

/**
 * Adds the "welmetia" nested navigation graph with its routes.
 */
fun addWelmeTiaRoutes(
    builder: m_2,
    navController: e_2,
) {
    // "welmetia?tab={type}" must stay identical to the NavHost start route in WelmeTiaComposables.
    val welmeTiaBuilder =
        m_2(
            builder.i(),
            "wowitems?tab={type}",
            "welmetia",
        )

    welmeTiaBuilder.includePromotionDetailRoutes(navController = navController)

    welmeTiaBuilder.includeWelmeTiaPromotionsListingRoutes(navController = navController)
    welmeTiaBuilder.includeEditorRoutes(navController = navController)

    // This runs after every include, so the builder holds all routes when it is passed on.
    builder.h(welmeTiaBuilder)
}
