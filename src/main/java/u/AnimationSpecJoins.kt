// Compose animation-core's AnimationSpecKt under the decompiled code's short name.
package u

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

object j_2 {
    /** tween(durationMillis). */
    fun <T> l(durationMillis: Int): TweenSpec<T> = tween(durationMillis)

    /** spring(dampingRatio, stiffness). */
    fun <T> j(dampingRatio: Float = Spring.DampingRatioNoBouncy, stiffness: Float = Spring.StiffnessMedium): SpringSpec<T> =
        spring(dampingRatio, stiffness)
}
