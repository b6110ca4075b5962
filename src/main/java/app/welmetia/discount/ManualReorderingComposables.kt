/*
 * Keeps four composable slot lambdas as vals in one object for the manual reordering screen: a
 * boxed progress indicator, a title, an empty app bar slot and a button label.
 */
package app.welmetia.discount

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.component.ButtonRowScope
import app.ui.component.CircularProgressIndicator
import app.welmetia.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope

object ManualReorderingComposables {
    val lambda1: @Composable () -> Unit = {
        CircularProgressIndicator(withBox = true)
    }

    /**
     * The ColumnScope receiver restricts this title to slots that run inside a column.
     */
    val lambda2: @Composable ColumnScope.() -> Unit = {
        Text(stringResource(R.string.manual_reordering_title))
    }

    // Empty app bar slot.
    val lambda3: @Composable RowScope.() -> Unit = {
    }

    val lambda4: @Composable ButtonRowScope.() -> Unit = {
        Text(stringResource(R.string.manual_reordering_button))
    }
}
