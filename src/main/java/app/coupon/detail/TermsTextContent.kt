/*
 * Renders the terms text clamped to five lines unless agreed is true. After each layout, it writes
 * into expanded whether the text overflowed.
 */
package app.coupon.detail

import androidx.compose.animation.animateContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import material.Text
import textlayout.TextLayout
import textlayout.hasOverflow
import textstyle.Overflow

internal class TermsTextContent(
    private val text: String,
    private val agreed: MutableState<Boolean>,
    private val expanded: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        Text(
            text = text,
            modifier = Modifier.animateContentSize(),
            maxLines = if (agreed.value) Int.MAX_VALUE else 5,
            overflow = Overflow.Clip,
            onTextLayout = { result: TextLayout ->
                expanded.value = result.hasOverflow
            },
        )
    }
}
