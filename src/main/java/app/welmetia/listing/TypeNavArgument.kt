/*
 * Declares a nullable string route argument with an empty default.
 */
package app.welmetia.listing

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * An empty value matches no enum entry name, so the selected tab stays unchanged.
 */
internal val TypeNavArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = ""
    nullable = true
}
