package preorder.presentation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import res.ListingStrings
import app.ui.AppColors

internal val PreorderPeriodLabelLambda: @Composable () -> Unit = {
    Text(
        text = buildAnnotatedString {
            // This has the same layout as PreorderOptionLabelLambda with a different string. The label comes
            // first, followed by an asterisk colored paletteColor35.
            append(stringResource(ListingStrings.secondRequiredLabel))

            // Required mark
            withStyle(
                style = SpanStyle(
                    color = AppColors.paletteColor35
                )
            ) {
                append("*")
            }
        },
    )
}
