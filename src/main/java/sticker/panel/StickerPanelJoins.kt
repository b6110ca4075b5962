package sticker.panel

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.linecorp.renvizo.chat.sticker.domain.model.StickerPackage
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

/** The panel's decompiled lambdas (StickerPanelComposables) under the names that its error state reads them by. */
internal typealias StickerPanelLambdas = StickerPanelComposables

internal val StickerPanelComposables.placeholderImage get() = stickerLambda3
internal val StickerPanelComposables.placeholderMessage get() = stickerLambda4
internal val StickerPanelComposables.buttonLabel get() = stickerLambda5

/** A package tab's tint: the selected tab's colour, or the others'. */
internal object TabColors {
    @Composable
    fun selected() = StickerPanelColors.selectedTabBorder

    @Composable
    fun unselected() = Color(0xFF7D8391)
}

/** The panel's tab (StickerTabItemEntry) in the decompiled form: its content a decompiled composable lambda. */
@Suppress("UNCHECKED_CAST", "UnusedReceiverParameter")
internal fun StickerPanelComposables.StickerTabItemEntry(
    modifier: Modifier, selected: Boolean, onClick: () -> Unit, content: Any, composer: Composer, changed: Int, defaults: Int,
) = composer.call { StickerTabItemEntry(modifier, selected, onClick) { (content as (Composer, Int) -> Unit)(currentComposer, 0) } }

/** A package's tab content: its first sticker's image (a tap while it loads retries the tab's click). */
internal class StickerPackTabContent(
    private val stickerPackage: StickerPackage,
    private val onClick: () -> Unit,
    private val itemScope: LazyItemScope,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.call { with(itemScope) { StickerImageItem(stickerPackage, onClick) } }
}

/** A lazy list's items with their content as a decompiled composable lambda (the tab row's package tabs). */
internal fun LazyListScope.items(
    count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: (LazyItemScope, Int, Composer, Int) -> Unit,
) = items(count, key, contentType) { index -> itemContent(this, index, currentComposer, 0) }
