/*
 * Wraps a RowScope, forwards all of its members, and adds one padding extension for modifiers.
 */
package shipping.method.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.j0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class RowScopeDelegate(private val rowScope: RowScope) : RowScope by rowScope {
    /**
     * Recomputed on each access from the receiver and the shared 20.dp value.
     */
    val Modifier.withPadding: Modifier get() = j0_2.t(this, padding)
    companion object { private val padding = 20.dp }
}
