package n2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy

/** LayoutKt: a is Layout(content, modifier, measurePolicy) with the content as a decompiled composable lambda. */
object a0_2 {
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier?, content: Any, measurePolicy: MeasurePolicy, composer: Composer, changed: Int, default: Int) =
        composer.call {
            Layout({ (content as (Composer, Int) -> Unit)(currentComposer, 0) }, modifier ?: Modifier, measurePolicy)
        }
}
