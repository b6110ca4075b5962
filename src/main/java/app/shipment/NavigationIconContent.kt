/*
 * Composable navigation slot that shows the scope's back button and calls onBack when it is
 * tapped.
 */
package app.shipment

import androidx.compose.runtime.Composable
import app.ui.component.AppBarNavScope

internal class NavigationIconContent(
    private val onBack: () -> Unit
) {

    @Composable
    operator fun invoke(
        scope: AppBarNavScope
    ) {
        with(receiver = scope) {
            BackButton(onClick = onBack)
        }
    }
}
