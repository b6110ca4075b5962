/*
 * Draws one small circular dot per pager page in a centered row, highlighting the dot at the
 * pager's current page; dot colors animate as the page changes.
 */
package app.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun PagerIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier
) {
    // Serves as both the gap and the dot diameter, so dots and gaps are equally wide.
    val spacing = 8.dp
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A pager with zero pages yields an empty row.
        repeat(pagerState.pageCount) { index ->
            val isSelected = index == pagerState.currentPage
            val color by animateColorAsState(
                Color(if (isSelected) 0xFF15BD66 else 0xFFBEC1C8),
                label = "Page indicator color"
            )

            // Clipping before the background makes the fill circular instead of square.
            Spacer(
                modifier = Modifier
                    .clip(CircleShape)
                    .size(spacing)
                    .background(color),
            )
        }
    }
}
