package coil.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

// Coil's composables in the decompiled call form: the composer handed over, `default` marking the
// parameters left at their defaults.

/** SubcomposeAsyncImageContent: the scope's painter, no description, centred, fitted, opaque and clipped by default. */
fun SubcomposeAsyncImageScope.SubcomposeAsyncImageContent(
    modifier: Modifier?, painter: Painter?, contentDescription: String?, alignment: Alignment?, contentScale: ContentScale?,
    alpha: Float, colorFilter: ColorFilter?, clipToBounds: Boolean, composer: Composer, changed: Int, default: Int,
) = composer.call {
    SubcomposeAsyncImageContent(
        modifier ?: Modifier, painter ?: this.painter, contentDescription, alignment ?: this.alignment,
        contentScale ?: this.contentScale, if (default and 32 != 0) DefaultAlpha else alpha, colorFilter,
        default and 128 != 0 || clipToBounds,
    )
}
