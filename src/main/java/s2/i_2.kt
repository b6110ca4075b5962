package s2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource

// ui's resource calls in the decompiled form that hands the composer over. Each calls the library.

/** StringResources: c(id), d(id, formatArgs), a(plurals id, count, formatArgs). */
object i_2 {
    fun c(id: Int, composer: Composer, changed: Int): String = composer.call { stringResource(id) }

    fun d(id: Int, formatArgs: Array<Any>, composer: Composer, changed: Int): String =
        composer.call { stringResource(id, *formatArgs) }

    fun a(id: Int, count: Int, formatArgs: Array<Any>, composer: Composer, changed: Int): String =
        composer.call { pluralStringResource(id, count, *formatArgs) }
}

/** PainterResources: c(id). */
object e_2 {
    fun c(id: Int, composer: Composer, changed: Int): Painter = composer.call { painterResource(id) }
}

fun stringResource(id: Int, composer: Composer, changed: Int): String = i_2.c(id, composer, changed)

fun painterResource(id: Int, composer: Composer, changed: Int): Painter = e_2.c(id, composer, changed)

