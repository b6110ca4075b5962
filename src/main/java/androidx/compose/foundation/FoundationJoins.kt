// Short names of Compose foundation classes and members, joined to the library.
package androidx.compose.foundation

import androidx.compose.runtime.call

typealias o_2 = ScrollState

/** isScrollInProgress. */
fun o_2.c(): Boolean = isScrollInProgress

/** Image in the decompiled call form (the composer handed over; a null argument is left to its default). */
fun Image(
    painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: androidx.compose.ui.Modifier?,
    alignment: androidx.compose.ui.Alignment?, contentScale: androidx.compose.ui.layout.ContentScale?, alpha: Float,
    colorFilter: androidx.compose.ui.graphics.ColorFilter?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
) = composer.call {
    Image(
        painter, contentDescription, modifier ?: androidx.compose.ui.Modifier, alignment ?: androidx.compose.ui.Alignment.Center,
        contentScale ?: androidx.compose.ui.layout.ContentScale.Fit, if (defaults and 32 != 0) 1f else alpha, colorFilter,
    )
}

/** ScrollKt: f is verticalScroll(state, enabled, flingBehavior, reverseScrolling)$default, c is rememberScrollState(initial) in the call form. */
object m_2 {
    fun f(modifier: androidx.compose.ui.Modifier, state: ScrollState, enabled: Boolean, flingBehavior: androidx.compose.foundation.gestures.FlingBehavior?, reverseScrolling: Boolean, mask: Int, marker: Any?) =
        modifier.verticalScroll(state, mask and 2 != 0 || enabled, flingBehavior, reverseScrolling)

    fun c(initial: Int, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int): ScrollState = composer.call { rememberScrollState(initial) }
}
