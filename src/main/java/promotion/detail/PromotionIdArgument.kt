/*
 * Declares promotionId as a non-nullable Long navigation argument that defaults to -1.
 */
package promotion.detail

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object PromotionIdArgument {
    fun configure(it: NavArgumentBuilder) {
        it.type = NavType.LongType
        it.defaultValue = -1L
        it.nullable = false
    }
}
