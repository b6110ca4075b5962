/*
 * Declares the editingOnly navigation argument as a non-nullable Boolean with no default value.
 */
package promotion.detail

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object EditingOnlyArgument {
    fun configure(it: NavArgumentBuilder) {
        it.type = NavType.BoolType
        it.nullable = false
    }
}
