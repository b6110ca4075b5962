package app.listing.bulkedit

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.product.di.TextIds
import app.ui.component.ListItemTrailingScope
import androidx.compose.foundation.layout.ColumnScope

/** Composable lambdas shared by the bulk-edit error report screen. */
internal object ErrorReportComposables {

    /**
     * The ColumnScope receiver must match the scope of the app bar slot this fills.
     */
    val appBarTitle: @Composable ColumnScope.() -> Unit = {
        Text(stringResource(TextIds.errorReportTitle))
    }

    /**
     * Composes nothing, so list items get no trailing content.
     */
    val listItemTrailing: @Composable ListItemTrailingScope.() -> Unit = { }
}
