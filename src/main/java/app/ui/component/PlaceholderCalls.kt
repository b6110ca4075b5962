package app.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * Placeholder in the decompiled form (PlaceholderKt.Placeholder): its slots come as decompiled composable
 * lambdas (the icon drawn in a box), the composer is handed over, and `default` marks the parameters left
 * at their defaults.
 */
object PlaceholderCalls {
    @Suppress("UNCHECKED_CAST")
    fun Placeholder(
        modifier: Modifier?, icon: Any?, title: Any?, body: Any?, verticalArrangement: Arrangement.Vertical?, content: Any?,
        composer: Composer, changed: Int, default: Int,
    ) = composer.call {
        Placeholder(
            modifier ?: Modifier,
            icon?.let { { Box { (it as (BoxScope, Composer, Int) -> Unit)(this, currentComposer, 0) } } },
            title?.let { { (it as (Composer, Int) -> Unit)(currentComposer, 0) } },
            body?.let { { (it as (Composer, Int) -> Unit)(currentComposer, 0) } },
            verticalArrangement ?: Arrangement.Center,
            content?.let { { (it as (PlaceholderCtaScope, Composer, Int) -> Unit)(this, currentComposer, 0) } },
        )
    }
}

typealias PlaceholderKt = PlaceholderCalls

/** The placeholder's picture receiver, under the kit's package that the tag manager's slots import it from. */
typealias PlaceholderScope = scope.PlaceholderScope

/** The same, as the sticker panel's error state calls it by the top-level name. */
fun Placeholder(
    modifier: Modifier?, icon: Any?, title: Any?, body: Any?, verticalArrangement: Arrangement.Vertical?, content: Any?,
    composer: Composer, changed: Int, default: Int,
) = PlaceholderCalls.Placeholder(modifier, icon, title, body, verticalArrangement, content, composer, changed, default)
