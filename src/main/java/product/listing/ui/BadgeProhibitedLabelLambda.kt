/*
 * Renders the localized prohibited text. It fills the prohibited badge's text slot through lambda1
 * and ignores its row scope.
 */
package product.listing.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.product.di.TextIds

internal object BadgeProhibitedLabelLambda {
    @Composable
    fun renderProhibitedLabel(scope: RowScope) {
        Text(stringResource(TextIds.products_tab_prohibited_text))
    }
}
