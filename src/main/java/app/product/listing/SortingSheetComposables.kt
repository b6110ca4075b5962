/*
 * Holds one composable lambda that shows the sorting sheet's text from a string resource.
 */
package app.product.listing

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.product.di.TextIds

object SortingSheetComposables {
    val sortingSheetComposable: @Composable () -> Unit = {
        Text(stringResource(TextIds.sortingSheetText))
    }
}
