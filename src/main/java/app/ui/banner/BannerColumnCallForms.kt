package app.ui.banner

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.ui.Modifier

/**
 * BannerColumn in the decompiled form that hands the composer over: a null modifier and bit 2 of the defaults
 * leave the modifier and the visible count (2) at their defaults.
 */
fun BannerColumn(
    modifier: Modifier?,
    visibleCount: Int,
    content: (SlotContentList) -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = composer.call { BannerColumn(modifier ?: Modifier, if (defaults and 2 != 0) 2 else visibleCount, content) }
