/*
 * Holds upload-field icon and button-content lambdas as static fields. Three of them each draw one
 * icon tinted with a palette color. The last one fills a button row with an icon, a spacer and a
 * label.
 */
package ui.form

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import app.ui.AppIcons
import app.ui.AppStrings
import app.ui.component.ButtonRowScope

object FormUploadFieldComposables {
    /**
     * Wrapping the icon in a padded Box adds 13dp of space on every side without changing the
     * icon's own size.
     */
    @JvmStatic
    val uploadLambda: @Composable () -> Unit = {
        val modifier = Modifier.padding(13.dp)
        Box(modifier = modifier) {
            Icon(
                painterResource(AppIcons.uploadPlaceholderIcon),
                null,
                tint = AppColors.paletteColor3
            )
        }
    }

    @JvmStatic
    val uploadLambdaAlt: @Composable () -> Unit = {
        Icon(
            painterResource(AppIcons.uploadFieldIcon),
            null,
            tint = AppColors.paletteColor3
        )
    }

    @JvmStatic
    val uploadLambdaAltTwo: @Composable () -> Unit = {
        Icon(
            painterResource(AppIcons.uploadButtonIcon),
            null,
            tint = AppColors.paletteColor19
        )
    }

    /**
     * This lambda needs a ButtonRowScope receiver. It emits the icon, the spacer and the label in
     * that order, so the icon sits before the text.
     */
    @JvmStatic
    val textButtonLambda: @Composable ButtonRowScope.() -> Unit = {
        Icon(
            painterResource(AppIcons.uploadButtonIcon),
            null,
            iconModifier(Modifier)
        )
        IconSpacer()
        Text(stringResource(AppStrings.uploadButtonText))
    }
}
