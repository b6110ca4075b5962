/*
 * Supplies the search listing screen's title, navigation icon and empty-state visuals as stored
 * composable lambdas. The pager content ignores both its tab and flag arguments and always shows
 * the no-results placeholder.
 */
package app.coupon.listing

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.campaigns.IdRes
import app.campaigns.StringRes
import app.res.ext.NoSearchResultPlaceholder
import app.ui.component.PaddingModifiers
import coupon.listing2.ListingTab

object SearchListingComposables {
    val appBarIcon: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(StringRes.searchTitle)
        )
    }

    val navIconButton: @Composable PaddingModifiers.(String) -> Unit = {
        Icon(
            painter = painterResource(IdRes.searchNavIcon),
            contentDescription = it
        )
    }

    val emptyContent: @Composable () -> Unit = {
        Text(
            text = stringResource(StringRes.searchEmptyMessage)
        )
    }

    /**
     * weight(1f) needs the ColumnScope receiver and makes the placeholder fill the column's
     * leftover height. verticalScroll keeps the placeholder reachable when that height is smaller
     * than its content.
     */
    val pagerContent: @Composable ColumnScope.(ListingTab, Boolean) -> Unit = { _, _ ->
        NoSearchResultPlaceholder(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        )
    }
}
