package app.welmetia.discount

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

// The kit's sheet menu in the forms the discount step's preset sheet calls (its title slot named content, its rows items).

@Composable
internal fun BottomSheetMenuContent(modifier: Modifier = Modifier, content: (Composer, Int) -> Unit, items: LazyListScope.() -> Unit) =
    app.ui.component.BottomSheetMenuContent(modifier = modifier, header = { content(currentComposer, 0) }, content = items)

/** A menu row led by its content; a row that can be dragged shows a drag handle. */
@Composable
internal fun BottomSheetMenuItem(
    leadingContent: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean,
    contentPadding: PaddingValues?,
    hasDrag: Boolean,
) = app.ui.component.BottomSheetMenuItem(
    text = leadingContent,
    onClick = onClick,
    modifier = modifier,
    highlighted = selected,
    trailingIcon = if (hasDrag) ({ Icon(Icons.Filled.DragHandle, contentDescription = null) }) else null,
)
