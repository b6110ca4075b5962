/*
 * Provides the sorting options header as a stored composable lambda that shows a string resource.
 */
package app.coupon.listing

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.campaigns.StringRes

object SortingOptionComposables {
    val sortingHeader: @Composable () -> Unit = {
        Text(
            text = stringResource(StringRes.sortingHeader)
        )
    }
}
