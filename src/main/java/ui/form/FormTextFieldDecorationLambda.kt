package ui.form

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Wraps [content] as the box-scoped content of the core field decoration.
 */
internal fun formTextFieldDecoration(
    content: @Composable () -> Unit,
): @Composable BoxScope.() -> Unit = {
    content()
}
