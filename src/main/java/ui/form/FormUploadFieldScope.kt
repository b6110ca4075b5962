/*
 * Gives upload field content a receiver that delegates to the surrounding BoxScope, so align and
 * matchParentSize work directly, and adds the current drag state and a loading overlay.
 */
package ui.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.component.LoadingIndicator

/**
 * Scope for [FormUploadField] content.
 */
class FormUploadFieldScope(
    boxScope: BoxScope,
    dragAndDropState: State<DragState>,
) : BoxScope by boxScope {
    /**
     * Holds the State itself rather than its value, so each dragAndDropState read gets the current
     * value and recomposes readers when it changes.
     */
    private val dragAndDropStateHolder: State<DragState> = dragAndDropState

    /**
     * Current value of the drag-and-drop state.
     */
    val dragAndDropState: DragState
        get() = dragAndDropStateHolder.value

    /**
     * Renders the loading overlay for upload workflows.
     */
    @Composable
    fun LoadingOverlay(modifier: Modifier = Modifier) {
        // Fills the box with 80% opaque white in the field shape, dimming whatever was drawn
        // before it.
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(
                    Color.White.copy(alpha = 0.8f),
                    FormFieldShape,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            LoadingIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(24.dp),
            )
        }
    }
}
