/*
 * Draws a folder row's leading icon for its SpamMode, tinted by selection. The painter comes from
 * the mode's icon resource and the tint comes from animateColorAsState, and both are handed to
 * o1_2.a.
 */
package chat.threadlist

import androidx.compose.animation.animateColorAsState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.painterResource
import app.ui.AppColors
import icons.getIconRes
import s0.o1_2
import spam.detection.SpamMode

internal class TagIconContent(
    private val spamMode: SpamMode,
    private val isSelected: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips under the same rule as TagChipContent: only when (changed and 0xb) is 2 and the
        // composer may skip.
        if ((changed and 0x0000000b) != 0x00000002 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1882628231,
                    changed,
                    -1,
                    "com.linecorp.renvizo.thread.presentation.compose.ChatThreadListScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatThreadList.kt:689)"
                )
            }

            // The target color is palette color 14 for the selected row and palette color 3
            // otherwise. When isSelected flips, animateColorAsState moves from the current color
            // toward the new target instead of jumping, and .value is read on each pass.
            o1_2.a(
                painterResource(spamMode.getIconRes(), composer, 0),
                null,
                null,
                composer.call { animateColorAsState(
                    targetValue = if (isSelected) AppColors.getPaletteColor14() else AppColors.getPaletteColor3(),
                    animationSpec = null,
                    label = "icon color",
                    finishedListener = null,
                    composer,
                    384,
                    10,
                ) }.value,
                composer,
                56,
                4,
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

}
