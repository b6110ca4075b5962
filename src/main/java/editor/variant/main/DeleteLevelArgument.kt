/*
 * Configures the "level" route argument of the variant delete dialog as an Int that falls back to
 * 0 when absent.
 */
package editor.variant.main

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object DeleteLevelArgument {
    fun configureDeleteLevelArgument(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = NavType.IntType
        navArgumentBuilder.defaultValue = 0
    }
}
