/*
 * Declares a nullable string route argument that defaults to empty.
 */
package app.welmetia.listing

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * A missing query reads as an empty string.
 */
internal val SearchQueryNavArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = ""
    nullable = true
}
