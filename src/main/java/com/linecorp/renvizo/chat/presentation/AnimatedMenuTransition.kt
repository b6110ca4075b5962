/*
 * Chooses the animation for the chat input's content swap from the ChatInputCommand state being
 * left and the state being entered.
 */
package com.linecorp.renvizo.chat.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith

/**
 * Stateless, so one shared instance serves every transition (the more-options input's transitionSpec calls it).
 */
internal object AnimatedMenuTransition {
    operator fun invoke(animatedContentScope: AnimatedContentTransitionScope<ChatInputCommand>): ContentTransform {
        return if (animatedContentScope.initialState == ChatInputCommand.DISPLAY_MENU_OPTIONS &&
            animatedContentScope.targetState == ChatInputCommand.DISPLAY_STICKER
        ) {
            // Menu to sticker: the sticker panel enters from the right, offset by its full width,
            // while the menu leaves to the left.
            slideInHorizontally { it }.togetherWith(slideOutHorizontally { -it })
        } else if (animatedContentScope.initialState == ChatInputCommand.DISPLAY_STICKER &&
            animatedContentScope.targetState == ChatInputCommand.DISPLAY_MENU_OPTIONS
        ) {
            // Sticker back to menu mirrors these offsets, so the slide runs the other way.
            slideInHorizontally { -it }.togetherWith(slideOutHorizontally { it })
        } else {
            // Every other pair of states cross-fades instead of sliding.
            fadeIn().togetherWith(fadeOut())
        }
    }
}
