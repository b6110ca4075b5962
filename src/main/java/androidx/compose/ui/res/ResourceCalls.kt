package androidx.compose.ui.res

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

// The decompiled form of the resource calls, which hands the composer over: joined to s2's.

fun stringResource(id: Int, composer: Composer, changed: Int): String = s2.i_2.c(id, composer, changed)

fun painterResource(id: Int, composer: Composer, changed: Int): Painter = s2.e_2.c(id, composer, changed)

/** stringResource on its file's class, as the decompiled singletons call it (`StringResources_androidKt.stringResource`). */
object StringResourceCalls {
    fun stringResource(id: Int, composer: Composer, changed: Int): String = s2.i_2.c(id, composer, changed)
}
typealias StringResources_androidKt = StringResourceCalls
