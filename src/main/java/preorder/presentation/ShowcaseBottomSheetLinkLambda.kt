/*
 * Supplies the localized link label text for the showcase bottom sheet.
 */
package preorder.presentation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.component.ButtonRowScope
import res.ListingStrings

/**
 * The ButtonRowScope receiver limits use to button row content; the lambda itself never uses the
 * scope.
 */
internal val ShowcaseBottomSheetLinkLambda: @Composable ButtonRowScope.() -> Unit = {
    Text(
        text = stringResource(ListingStrings.textButtonLabel),
    )
}
