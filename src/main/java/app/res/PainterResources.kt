package app.res

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

/** Compose's painterResource in the decompiled call form, under this package's name. */
object PainterResources {
    fun painterResource(id: Int, composer: Composer, changed: Int): Painter = androidx.compose.ui.res.painterResource(id, composer, changed)
}
