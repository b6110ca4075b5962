package product.listing.ui

import androidx.compose.ui.graphics.Color

// Library members that the product listing's decompiled parts call under short names.

/** A colour read from a composition local, handed on as the tint (the kit's icons take it as it is). */
internal fun Color.u(): Color = this

internal fun Color.Companion.c(): Color = LightGray

internal fun androidx.navigation.NavOptionsBuilder.f(singleTop: Boolean) {
    launchSingleTop = singleTop
}


