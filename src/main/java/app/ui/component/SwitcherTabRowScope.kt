package app.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex

/** What the tabs of a SwitcherTabRow are built with: a tab drawn above the row's sliding indicator. */
object SwitcherTabRowScope {
    @Composable
    fun Tab(isSelected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) =
        androidx.compose.material3.Tab(selected = isSelected, onClick = onClick, modifier = modifier.zIndex(2f).fillMaxHeight()) {
            Box(Modifier.fillMaxHeight(), contentAlignment = Alignment.Center) { content() }
        }

    /** A tab that can be disabled, in the named form of the promotion's discount sheets. */
    @Composable
    fun Tab(selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable () -> Unit) =
        androidx.compose.material3.Tab(selected = selected, onClick = onClick, modifier = modifier.zIndex(2f).fillMaxHeight(), enabled = enabled) {
            Box(Modifier.fillMaxHeight(), contentAlignment = Alignment.Center) { content() }
        }
}
