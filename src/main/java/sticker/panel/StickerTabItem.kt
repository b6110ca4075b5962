/*
 * Draws the fixed tab that stands for pager page 0. Its icon tint animates between the selected
 * and unselected colours whenever the current page moves onto or off page 0. Tapping it scrolls
 * the pager back to that page in the given coroutine scope.
 */
package sticker.panel

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources2.AccountStrings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.res.painterResource

@Composable
internal fun LazyItemScope.StickerTabItem(
    pagerState: PagerState,
    scope: CoroutineScope
) {
    val currentPage = pagerState.currentPage
    // Only page 0 counts as selected here, so any other page fades the tint to the unselected
    // colour.
    val color = animateColorAsState(
        targetValue = if (currentPage == 0) TabColors.selected() else TabColors.unselected(),
        label = "Color"
    )

    StickerTabItemEntry(
        modifier = Modifier.padding(end = 12.dp),
        selected = currentPage == 0,
        onClick = {
            scope.launch {
                pagerState.animateScrollToPage(0)
            }
        }
    ) {
        Icon(
            modifier = Modifier
                .padding(2.dp)
                .height(20.dp)
                .aspectRatio(1f),
            painter = painterResource(AccountStrings.stickerTabIcon),
            contentDescription = null,
            tint = color.value
        )
    }
}
