package loader

import androidx.compose.runtime.Composer

/** String resources in the decompiled call form, which hands the composer over. */
object ResourceResolver {
    fun resolveString(id: Int, composer: Composer, changed: Int): String = s2.i_2.c(id, composer, changed)
}
