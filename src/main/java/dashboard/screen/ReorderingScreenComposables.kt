/*
 * Supplies the composable slot lambdas for the list reordering screen: a full-size progress
 * indicator as the empty content, an app bar titled with the reordering screen's title, and a
 * button label read from a string resource.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import app.resources.set2.R
import app.ui.component.ButtonRowScope
import app.ui.component.CircularProgressIndicator
import c0.AppBarScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource

object ReorderingScreenComposables {
    val emptyContent: @Composable () -> Unit = {
        CircularProgressIndicator(useMaxSize = true)
    }

    // The app bar of the reordering screen has no actions.
    val appBarActionsContent: @Composable RowScope.() -> Unit = {}

    val appBarTitleContent: @Composable AppBarScope.() -> Unit = {
        Text(DashboardScreenType.ListReordering.title())
    }

    val buttonContent: @Composable ButtonRowScope.() -> Unit = {
        Text(stringResource(R.string.reorderingButtonLabel))
    }
}
