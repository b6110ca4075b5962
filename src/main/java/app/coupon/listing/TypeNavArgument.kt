package app.coupon.listing

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

// Optional string argument that defaults to an empty value.
internal object TypeNavArgument : (NavArgumentBuilder) -> Unit {
    /**
     * An absent argument reads as "", though an explicit null is still allowed.
     */
    override fun invoke(p1: NavArgumentBuilder) {
        p1.type = NavType.StringType
        p1.defaultValue = ""
        p1.nullable = true
    }
}
