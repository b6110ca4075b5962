/*
 * Draws a tag's close control as a clickable icon button whose content is the shared
 * TagComposables.iconPreview, inside a trace section that is opened and closed only while a trace
 * is running.
 */
package app.ui.component

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

object TagCloseIcon {

    @Composable
    fun closeIcon(
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        onClick: () -> Unit,
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                2141674846,
                0,
                -1,
                "com.linecorp.renvizo.core.ui.component.TagIconScope.CloseIcon (Tag.kt:338)"
            )
        }
        // A disabled IconButton ignores clicks, so onClick runs only while enabled is true.
        IconButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            content = TagComposables.iconPreview
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

}
