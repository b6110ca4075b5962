package app.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The app's loading spinner: centred in its box, which fills the whole space when useMaxSize is set or it is
 * shown as an overlay over its screen (isOverlay); enableRenviZoStar asks for the branded spinner, which is this one,
 * and withBox for the spinner in its box, which it always is; isDefaultSize keeps the spinner at its default size, as it
 * always is.
 */
@Composable
fun CircularProgressIndicator(
    modifier: Modifier? = null,
    useMaxSize: Boolean = false,
    isOverlay: Boolean = false,
    enableRenviZoStar: Boolean = false,
    withBox: Boolean = true,
    isDefaultSize: Boolean = true,
) {
    val base = modifier ?: Modifier
    Box(if (useMaxSize || isOverlay) base.fillMaxSize() else base, contentAlignment = Alignment.Center) {
        androidx.compose.material3.CircularProgressIndicator()
    }
}

/** The decompiled call form; bit 0 of default leaves the modifier out, bit 1 the flag. */
@JvmName("CircularProgressIndicatorCall")
fun CircularProgressIndicator(modifier: Modifier?, useMaxSize: Boolean, composer: Composer, changed: Int, default: Int) =
    composer.call { CircularProgressIndicator(modifier, useMaxSize && default and 2 == 0) }
