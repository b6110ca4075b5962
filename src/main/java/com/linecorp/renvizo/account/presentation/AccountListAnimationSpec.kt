/*
 * Builds the ContentTransform used when AccountListState changes. It combines calls on a_2 and
 * g_2, uses a zero offset, and passes AnimationDurationProvider as an argument.
 */
package com.linecorp.renvizo.account.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.a_2
import androidx.compose.animation.g_2
import t.ContentTransform

internal object AccountListAnimationSpec : (AnimatedContentTransitionScope<AccountListState>) -> ContentTransform {
    /** The spec itself, as the list's scaffold hands it over. */
    val instance: AccountListAnimationSpec get() = this

    /**
     * The scope is never read, so every pair of states gets the same transform.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<AccountListState>): ContentTransform {
        // The same zero offset goes to both g_2.o and g_2.q, so the two halves of the transform
        // share it.
        val animationOffset = 0f
        return a_2.e(
            g_2.o(null, animationOffset, 3, null)
                .c(g_2.F(null, AnimationDurationProvider, 1, null)),
            g_2.q(null, animationOffset, 3, null),
        )
    }
}
