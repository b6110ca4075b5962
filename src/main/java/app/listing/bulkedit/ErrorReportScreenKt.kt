/*
 * Shows a variant error report as a numbered, read-only list under an app bar whose close button
 * pops this screen off the back stack. Each report item becomes one row labeled with its position
 * and title. A null report gives an empty list.
 */
package app.listing.bulkedit

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.product.di.TextIds
import app.ui.component.ListItem
import app.ui.component.MyShopAppBar
import app.ui.listItemPadding
import product.variant.ErrorReport

/**
 * The opt-in is needed for animateItemPlacement on the list rows.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ErrorReportScreen(
    report: ErrorReport?,
    navController: NavController,
    modifier: Modifier = Modifier,
) {
    // A null report is treated as having no items, so only the app bar and an empty list appear.
    val errorReportItems = report?.items ?: emptyList()
    Scaffold(
        modifier = modifier,
        topBar = {
            MyShopAppBar(
                title = {
                    Text(
                        text = stringResource(TextIds.errorReportTitle),
                    )
                },
                actions = {
                    CloseButton(
                        onClick = { navController.popBackStack() }
                    )
                },
            )
        },
    ) { paddingValues ->
        LazyColumn(
            contentPadding = PaddingValues(
                top = 8.dp,
                bottom = 16.dp,
            ),
            modifier = Modifier.padding(paddingValues),
        ) {
            itemsIndexed(
                items = errorReportItems,
            ) { index, item ->
                // No spacing after the last item
                val padding = if (index == errorReportItems.size - 1) 0.dp else 16.dp

                // Rows are informational only, since onClick and trailing are empty. The padding
                // value is applied to both top and bottom: with three items, indices 0 and 1 get
                // 16dp above and below, while index 2 gets 0dp on both sides, leaving only the
                // list's 16dp bottom content padding after it.
                ListItem(
                    onClick = {},
                    title = {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement
                                .spacedBy(8.dp),
                        ) {
                            // itemsIndexed is zero-based, so the first row is labeled "1.".
                            Text(
                                text = "${index + 1}.",
                                modifier = Modifier.width(24.dp),
                            )
                            // Items without a title show a localized placeholder instead of an
                            // empty label.
                            Text(text = item.title ?: stringResource(TextIds.untitledErrorItem))
                        }
                    },
                    trailing = {},
                    modifier = Modifier
                        .animateItemPlacement()
                        .listItemPadding(
                            top = padding,
                            bottom = padding,
                        ),
                )
            }
        }
    }
}
