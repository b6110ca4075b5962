/*
 * Shares one composable lambda, held in an object so every caller reuses the same instance.
 */
package dashboard

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.resources.Drawables
import app.ui.AppColors

object TimeframeSelectorSingletons {
    /**
     * Draws the timeframe icon with no accessibility description, tinted from the app palette.
     */
    val contentLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(painter = painterResource(Drawables.timeframeIcon), contentDescription = null, tint = AppColors.getPaletteColor14())
    }
}
