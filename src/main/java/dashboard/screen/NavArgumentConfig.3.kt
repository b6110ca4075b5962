package dashboard.screen

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Sets only the argument's type and leaves every other builder field as it was.
 */
internal object NavArgumentConfig : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.q
    }
}
