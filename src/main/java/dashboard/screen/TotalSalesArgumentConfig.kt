package dashboard.screen

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Sets the type of the route's navigation argument.
 */
private object TotalSalesArgumentConfig : Function1<NavArgumentBuilder, Unit> {
    /**
     * Only the argument type is set. No default value or nullability is configured here.
     */
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.q
    }
}
