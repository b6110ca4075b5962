package resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import s2.i_2

/** String resources for composables, in the source form and in the decompiled one that hands the composer over. */
object ResourceResolver {
    @Composable
    fun stringResource(id: Int): String = androidx.compose.ui.res.stringResource(id)

    @JvmName("stringResourceOf")
    fun stringResource(res: Int, composer: Composer, changed: Int): String = i_2.c(res, composer, changed)

    fun string(id: Int, composer: Composer, changed: Int): String = i_2.c(id, composer, changed)

    fun resolveString(id: Int, composer: Composer, changed: Int): String = i_2.c(id, composer, changed)

    @JvmName("getStringOf")
    fun getString(id: Int, composer: Composer, changed: Int): String = i_2.c(id, composer, changed)

    @Composable
    fun resolve(id: Int): String = androidx.compose.ui.res.stringResource(id)

    @JvmName("resolveOf")
    fun resolve(id: Int, composer: Composer, changed: Int): String = i_2.c(id, composer, changed)

    @Composable
    fun getString(id: Int, vararg formatArgs: Any): String = androidx.compose.ui.res.stringResource(id, *formatArgs)

    fun formattedStringResource(id: Int, formatArgs: Array<Any>, composer: Composer, changed: Int): String =
        i_2.d(id, formatArgs, composer, changed)
}

/** A string resource in a composable, under this package's name. */
@Composable
fun stringResource(id: Int): String = androidx.compose.ui.res.stringResource(id)

/** A painter resource in a composable, under this package's name. */
@Composable
fun painterResource(id: Int) = androidx.compose.ui.res.painterResource(id)

/** Painter resources in the decompiled form that hands the composer over. */
object PainterResolver {
    fun painter(id: Int, composer: Composer, changed: Int) = s2.painterResource(id, composer, changed)
}
