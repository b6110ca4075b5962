/*
 * Builds the required-field label for the preorder option, which is localized text followed by a
 * colored asterisk, exposed as SectionComposableSingletons.lambda1.
 */
package preorder.presentation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import res.ListingStrings
import app.ui.AppColors

internal val PreorderOptionLabelLambda: @Composable () -> Unit = {
    Text(
        text = buildAnnotatedString {
            // stringResource can be called here because buildAnnotatedString is inline and runs
            // inside this composable lambda.
            append(stringResource(ListingStrings.firstRequiredLabel))

            // Required mark
            withStyle(
                style = SpanStyle(
                    color = AppColors.paletteColor35
                )
            ) {
                // Only the asterisk gets paletteColor35; the label before it keeps the default
                // Text color.
                append("*")
            }
        },
    )
}
