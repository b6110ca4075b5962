/*
 * Shows the default sort label text from resources in a row slot of the filter tab bar, ignoring
 * the scope it is given.
 */
package product.listing.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.product.di.TextIds

internal object FilterTabBarSortLabelLambda {
    @Composable
    fun renderSortLabel(scope: RowScope) {
        Text(stringResource(TextIds.products_tab_sort_default))
    }
}
