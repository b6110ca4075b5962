/*
 * Renders the update-type switcher as one tab per InventoryUpdateType entry. A tab is selected
 * when the shared update-type state equals its type. Each tab's click is handled by an
 * UpdateTypeClickAction, which receives the analytics tracker, the product result and that same
 * state.
 */
package inventory.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import app.analytics.AnalyticsTracker
import app.inventory2.InventoryItem
import app.ui.component.SwitcherTabRowScope
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.inventory.InventoryUpdateType

internal class TypeTabRowContent(
    private val updateTypeState: MutableState<InventoryUpdateType>,
    private val analytics: AnalyticsTracker,
    private val productResult: State<Result<InventoryItem>>,
) : @Composable (SwitcherTabRowScope) -> Unit {

    @Composable
    override fun invoke(scope: SwitcherTabRowScope) = with(scope) {
        // Iterates entries in declaration order, so the tab order follows the enum's order.
        for (type in InventoryUpdateType.entries) {
            val isSelected = updateTypeState.getUpdateType() == type
            Tab(
                isSelected = isSelected,
                onClick = UpdateTypeClickAction(analytics, type, productResult, updateTypeState),
                modifier = Modifier.semantics(mergeDescendants = true) { this.UpdateTypeTextSemantics(type) },
            ) {
                UpdateTypeFullNameText(type)(currentComposer, 0)
            }
        }
    }
}
