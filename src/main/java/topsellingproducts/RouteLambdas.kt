/*
 * Holds composable lambdas as properties of a single object, ready to be handed to screen slots.
 * One draws a tinted icon, one lists a title and description for each sortable PerformanceColumn,
 * and one shows the app bar title. The column list reads PerformanceColumn's composable getters,
 * so it only works inside composition.
 */
package topsellingproducts

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.resources.set2.DrawableIds
import app.resources.set2.StringIds
import app.ui.AppColors
import androidx.compose.foundation.layout.ColumnScope
import dashboard.compose.component.TableColumnInfo
import dashboard.compose.component.TableColumnInfoLazyList

internal object RouteLambdas {
    /**
     * The icon has no content description, so accessibility services treat it as decorative. Its
     * tint comes from the app palette.
     */
    val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(
            painter = painterResource(DrawableIds.animatedVisibilityIcon),
            contentDescription = null,
            tint = AppColors.paletteColor14,
        )
    }

    /**
     * The caller's padding goes on the list modifier, so the whole list sits inside the padding
     * that the host passes in.
     */
    val columnInfoContent: @Composable (PaddingValues) -> Unit = {
        // Only the columns the products can be sorted by are listed
        val columns: List<PerformanceColumn> = remember {
            // remember keeps this list across recompositions. With the current entries it holds
            // six columns, TotalVisitor through OrderPerVisit, in declaration order. Because enum
            // entries are unique, each one can serve as its own item key, which lets animateItem
            // track every row.
            PerformanceColumn.entries.filter { it.sortingAttribute != null }
        }
        TableColumnInfoLazyList(
            modifier = Modifier.padding(it),
            content = {
                items(columns, key = { x -> x }) { column ->
                    TableColumnInfo(
                        title = { Text(text = column.fullName) },
                        description = { Text(text = column.description) },
                        modifier = Modifier.animateItem(),
                    )
                }
            },
        )
    }

    /**
     * Shows only a single localized title string.
     */
    val appBarContent: @Composable ColumnScope.() -> Unit = {
        Text(text = stringResource(StringIds.appBarTitle))
    }
}
