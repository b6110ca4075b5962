package app.detail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.unit.dp

/** Column scope handed to the actions slot, with the spacing used between action items. */
class InfoRowScope internal constructor(
    scope: ColumnScope
) : ColumnScope by scope {
    /**
     * Fixed gap for callers to place between action items.
     */
    val spacing = 24.dp
}
