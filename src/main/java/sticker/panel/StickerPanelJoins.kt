package sticker.panel

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.linecorp.renvizo.chat.sticker.domain.model.Sticker

/** Foundation's PagerState member under the short name that the sticker panel's paging state calls: the page shown. */
internal fun PagerState.v() = currentPage

/** A sticker's image, under the name that the panel's package tab reads it by. */
@Composable
internal fun Sticker.getImageUrl() = imageUrl

/** The sticker panel's colours: the border of the selected package's tab. */
internal object StickerPanelColors {
    val selectedTabBorder = Color(0xFF095796)
}
