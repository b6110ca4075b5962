package badge

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The badges in the decompiled call form of the product picker's confirm bar (`default` marks the arguments left out). */
object Badges {
    /** A count that animates from one number to the next (AnimatedContent on the count), drawn by [content]. */
    fun CountBadge(
        count: Int, modifier: Modifier?, transitionSpec: (AnimatedContentTransitionScope<Int>.() -> ContentTransform)?,
        contentAlignment: Alignment?, label: String?, contentKey: ((Int) -> Any?)?,
        content: Function4<AnimatedContentScope, Int, Composer, Int, Unit>, composer: Composer, changed: Int, default: Int,
    ) = composer.call {
        AnimatedContent(
            count, modifier ?: Modifier, transitionSpec ?: { androidx.compose.animation.fadeIn() togetherWith androidx.compose.animation.fadeOut() },
            contentAlignment ?: Alignment.TopStart, label ?: "Count", contentKey ?: { it },
        ) { content(this, it, currentComposer, 0) }
    }
}
