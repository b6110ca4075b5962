/*
 * A navigation destination that shows ProductPickerScreen with an empty callback and null as its
 * second argument.
 */
package app.product.listing

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import productfilter.ProductPickerScreen

object NavGraphComposables {
    val navGraphComposable: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        ProductPickerScreen(
            {},
            null,
        )
    }
}
