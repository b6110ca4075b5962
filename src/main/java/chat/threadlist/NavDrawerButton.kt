/*
 * Composable slot for the app bar's navigation area. It draws the nav-drawer icon button with a
 * fixed description and the shared nav icon, and passes taps to the given callback.
 */
package chat.threadlist

import androidx.compose.runtime.Composer
import app.ui.component.AndroidNavIconButton
import app.ui.component.AppBarNavScope
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal class NavDrawerButton(private val onClick: () -> Unit): Lambda<Unit>(3), Function3<AppBarNavScope, Composer, Int, Unit> {
    override fun invoke(topAppBarScope: AppBarNavScope, composer: Composer, changed: Int) {
        AndroidNavIconButton(
            "Open Nav drawer",
            onClick = onClick,
            icon = ChatThreadListLambdas.navIcon
        )
    }
}
