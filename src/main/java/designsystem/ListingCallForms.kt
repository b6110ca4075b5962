package designsystem

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.ui.component.AppBarActionButton
import app.ui.component.FabButton
import component.AnimatedFloatingActionButton

// The kit's app bar action, floating button and filter row under the names and forms the flash-sale listing calls.

@Composable
fun MenuButton(text: String, onClick: () -> Unit, icon: @Composable () -> Unit) = AppBarActionButton(label = text, onClick = onClick, icon = icon)

@Composable
fun AnimatedFloatingButton(visible: Boolean, content: @Composable () -> Unit) = AnimatedFloatingActionButton(visible = visible, icon = content)

@Composable
fun FloatingButton(onClick: () -> Unit, content: @Composable () -> Unit) = FabButton(onClick = onClick, contentLabelContent = content)

/** The filter row, opaque (not blended into the bar) while the list under it is scrolled. */
@Composable
fun LazyFilterRow(isElevated: Boolean, content: LazyListScope.() -> Unit) =
    app.ui.component.LazyFilterRow(selected = !isElevated, content = content)
