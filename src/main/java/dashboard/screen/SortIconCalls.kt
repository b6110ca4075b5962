package dashboard.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.ui.Modifier
import compose.SortingState

/** SortingState.SortIconFor in the decompiled call form of the report tables' sortable headers (composer passed in). */
fun <T> SortingState<T>.sortIconFor(attribute: T?, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
    composer.call { SortIconFor(attribute, modifier ?: Modifier) }
