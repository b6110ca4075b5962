package res

import androidx.compose.runtime.Composer
import s2.i_2

/** String resources in the decompiled call form, which hands the composer over. */
object ResourceResolver {
    fun stringResource(id: Int, composer: Composer, changed: Int): String = i_2.c(id, composer, changed)

    fun getString(id: Int, composer: Composer, changed: Int): String = i_2.c(id, composer, changed)

    fun resolve(id: Int, composer: Composer, changed: Int): String = i_2.c(id, composer, changed)
}
