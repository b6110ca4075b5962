/*
 * Declares the target navigation argument as a non-nullable String with no default value.
 */
package promotion.detail

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object TargetArgument {
    fun configure(it: NavArgumentBuilder) {
        it.type = NavType.StringType
        it.nullable = false
    }
}
