package productfilter

import androidx.compose.runtime.call
import androidx.paging.compose.LazyPagingItems

// paging-compose's members that the product picker's decompiled rows call under short names.

internal fun <T : Any> LazyPagingItems<T>.f(index: Int): T? = get(index)

internal fun <T : Any> LazyPagingItems<T>.k() = refresh()

/** A sort option's name in the decompiled form that hands the composer over (the picker's sort header). */
internal fun com.linecorp.renvizo.core.model.Nameable.getFullName(composer: androidx.compose.runtime.Composer, changed: Int): String =
    composer.call { getFullName() }
