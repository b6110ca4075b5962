/*
 * Provides two icon buttons for a search toolbar that differ only in their icon, the clear and
 * search content lambdas from ToolbarTextFieldComposables. Both are enabled by default and pass
 * the modifier and click handler straight to IconButton.
 */
package app.ui.component

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object SearchToolbarIconScope {
    @Composable
    fun clearTextFieldIconButton(
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        onClick: () -> Unit,
    ) = IconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        content = ToolbarTextFieldComposables.clearIconLambda,
    )

    @Composable
    fun searchIconButton(
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        onClick: () -> Unit,
    ) = IconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        content = ToolbarTextFieldComposables.searchIconLambda,
    )
}
