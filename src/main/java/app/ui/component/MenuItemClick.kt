package app.ui.component

import com.linecorp.renvizo.core.ui.model.MenuItem
import logging.Logger

/** Row click handler: logs the click, then runs the item's action. */
internal class MenuItemClick(
    private val item: MenuItem,
) : Function0<Unit> {
    override fun invoke() {
        // Logged before the action runs, so the click is recorded even if onClick throws.
        Logger.log("Bottom: Menu")
        item.onClick.invoke()
    }
}
