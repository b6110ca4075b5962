/*
 * Cache-phase callback that returns a content-wrapping draw result using DrawBorderWithContent
 * with the same seven arguments. cornerRadius stays a State and is read only when drawing, not in
 * this block.
 */
package ui.form

import androidx.compose.runtime.State
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

internal class DrawWithCacheBorder(
    private val layoutDirection: LayoutDirection,
    private val dimmed: Boolean,
    private val focusedStart: Boolean,
    private val defaultStart: Boolean,
    private val focusedEnd: Boolean,
    private val defaultEnd: Boolean,
    private val cornerRadius: State<Dp>,
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(p1: CacheDrawScope): DrawResult {
        val border = DrawBorderWithContent(
            layoutDirection,
            dimmed,
            focusedStart,
            defaultStart,
            focusedEnd,
            defaultEnd,
            cornerRadius,
        )
        // onDrawWithContent makes the border callback responsible for calling drawContent.
        return p1.onDrawWithContent(border)
    }
}
