/*
 * Holds swappable composable lambdas for the instant discount section: a label, a subtext, the
 * subtext drawn in a palette color, and a baht-sign text in the body font.
 */
package product.editor.section

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.res.stringResource
import app.product.di.TextIds
import app.ui.AppColors
import app.ui.bodyFontFamily

internal object InstantDiscountSectionComposables {
    var Lambda1: @Composable () -> Unit = {
        Text(
            text = stringResource(TextIds.instantDiscountLabel)
        )
    }

    /**
     * Lambda3 reads this property each time it composes, not when it is created, so reassigning
     * Lambda2 also changes what Lambda3 shows.
     */
    var Lambda2: @Composable () -> Unit = {
        Text(
            text = stringResource(TextIds.instantDiscountSubtext)
        )
    }

    // Shows Lambda2 with the palette color as the content color.
    var Lambda3: @Composable () -> Unit = {
        CompositionLocalProvider(
            LocalContentColor provides AppColors.paletteColor13,
            InstantDiscountSectionComposables.Lambda2
        )
    }

    var Lambda4: @Composable () -> Unit = {
        Text(
            text = "฿",
            fontFamily = bodyFontFamily
        )
    }
}
