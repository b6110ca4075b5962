/*
 * Declares the "field" route argument of the apply-to-all sheet as a String with no default value.
 */
package editor.variant.main

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object FieldArgument {
    fun configureFieldArgument(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = NavType.StringType
    }
}
