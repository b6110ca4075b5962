/*
 * Draws the trailing part of a folder row, visible only while that row is selected. It runs
 * AnimatedVisibility in the sheet's ColumnScope with isSelected as the visibility flag. Selecting
 * or deselecting a row therefore animates the content from ChatThreadListLambdas in or out.
 */
package chat.threadlist

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class TagChipContent(
    private val scope: ColumnScope,
    private val isSelected: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Only the changed bits decide skipping here: the body is skipped when (changed and 0xb)
        // is 2 and the composer may skip.
        if ((changed and 0x0000000b) != 0x00000002 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    606354712,
                    changed,
                    -1,
                    "com.linecorp.renvizo.thread.presentation.compose.ChatThreadListScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatThreadList.kt:699)"
                )
            }
            scope.AnimatedVisibility(
                visible = isSelected,
                modifier = null,
                enter = null,
                exit = null,
                label = null,
                content = ChatThreadListLambdas.getAnimatedVisibilityLambda(),
                composer,
                0x00180000,
                0x0000001e,
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

}
