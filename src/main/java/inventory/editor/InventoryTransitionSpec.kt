/*
 * Picks the AnimatedContent transition for a changing Result<InventoryItem>. A change between
 * states of the same class gets no animation. A change from Success to Loading gets a fade. Every
 * other change gets a fade plus a slight scale-in.
 */
package inventory.editor

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import app.inventory2.InventoryItem
import com.linecorp.renvizo.core.common.result.Result

internal val InventoryTransitionSpec: AnimatedContentTransitionScope<Result<InventoryItem>>.() -> ContentTransform =
    {
        when {
            // This compares runtime classes rather than values, so one Success replaced by another
            // with new item data swaps the content instantly.
            targetState::class == initialState::class -> {
                EnterTransition.None togetherWith ExitTransition.None
            }

            // Going from Success back to Loading fades the new content in over 300 ms without
            // scaling, while the old content fades out with the default tween.
            targetState is Result.Loading && initialState is Result.Success -> {
                (
                        fadeIn(tween(durationMillis = 300)) togetherWith
                                fadeOut(tween())
                        )
            }

            else -> {
                (
                        (
                                fadeIn(tween(durationMillis = 300)) +
                                        scaleIn(tween(durationMillis = 400), initialScale = 0.92f)
                                ) togetherWith
                                fadeOut(tween())
                        )
            }
        }
    }
