/*
 * Holds two composable lambdas that are created once as object-level values, so callers can pass
 * the same instances on every use. Each lambda hands off to a private object whose invoke draws
 * the content: either a tinted icon or a number run through the shared integer format.
 */
package dashboard.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.common.getIntegerFormat
import app.resources.R
import app.ui.AppColors

internal object RealTimeComposables {

    val SourceIconContentLambda: @Composable () -> Unit = {
        SourceIconContent()
    }

    val AnimatedNumberContentLambda: @Composable AnimatedContentScope.(Long) -> Unit = { value ->
        AnimatedNumberText(this, value)
    }

    private object SourceIconContent {

        @Composable
        operator fun invoke() {
            // With a null content description, accessibility services treat the icon as decorative
            // and announce nothing for it.
            Icon(
                painter = painterResource(R.drawable.ic_source),
                contentDescription = null,
                tint = AppColors.getPaletteColor3(),
            )
        }
    }

    private object AnimatedNumberText {

        @Composable
        operator fun invoke(scope: AnimatedContentScope, value: Long) {
            renderNumber(
                value = value,
            )
        }

        @Composable
        private fun renderNumber(
            value: Long,
        ) {
            Text(
                text = getIntegerFormat().format(value),
            )
        }
    }
}
