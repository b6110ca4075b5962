package valdavia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** The feature-discovery sheet's badge and shape as its decompiled slot lambdas read them (the sheet's members). */
object WelneLinBottomSheetContent {
    val shape get() = valdavia.shape

    fun badge(modifier: Modifier?, content: (Composer, Int) -> Unit, composer: Composer, changed: Int, default: Int) =
        composer.call { Badge(modifier ?: Modifier) { content(currentComposer, 0) } }
}
