package app.resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import s2.i_2

/** String resources for composables, in the source form and in the decompiled one that hands the composer over. */
object ResourceResolver {
    @Composable
    fun stringResource(textIdRes: Int): String = androidx.compose.ui.res.stringResource(textIdRes)

    @JvmName("stringResourceOf")
    fun stringResource(id: Int, composer: Composer, changed: Int): String = i_2.c(id, composer, changed)

    fun resolve(id: Int, composer: Composer, changed: Int): String = i_2.c(id, composer, changed)

    @Composable
    fun resolveString(id: Int): String = androidx.compose.ui.res.stringResource(id)
}

/** [ResourceResolver.resolveString] as the shipping method's texts import it. */
@Composable
fun resolveString(id: Int): String = ResourceResolver.resolveString(id)
