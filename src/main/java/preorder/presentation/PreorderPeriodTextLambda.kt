package preorder.presentation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import res.ListingStrings

/**
 * Plain text with no required asterisk, like PreorderOptionTextLambda.
 */
internal val PreorderPeriodTextLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(ListingStrings.secondSectionText),
    )
}
