package app.product.listing

import androidx.navigation.NavOptionsBuilder

/**
 * Shared navigation options that keep a single instance of the destination
 * on top of the back stack.
 */
internal object SingleTopOptions {

    /**
     * Applies the singleTop option to NavOptionsBuilder so that navigating again
     * does not add another instance of the destination to the back stack.
     *
     * @param options The NavOptionsBuilder instance to configure
     */
    fun applyOptions(options: NavOptionsBuilder) {
        // Reuses the destination already on top of the back stack instead of pushing a duplicate
        // copy.
        options.launchSingleTop = true
    }
}
