/*
 * Supplies six composable lambdas, each showing one string resource from StyleIds as Text, with
 * the first using the AppTypography.AppFont style. Each is created once in a private property and
 * exposed by a getter that returns that stored instance. The fifth and sixth take ColumnScope and
 * RowScope receivers, so callers can only invoke them inside a column or row scope, such as a
 * button's content slot.
 */
package app.selravex

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources2.StyleIds
import app.ui.AppTypography
import androidx.compose.foundation.layout.ColumnScope

object ReorderScreenComposables {
    /**
     * Created once, when the object is first accessed.
     */
    private val lambda1Content: @Composable () -> Unit = {
        Text(
            text = stringResource(StyleIds.reorderHeader),
            style = AppTypography.AppFont,
        )
    }

    private val lambda2Content: @Composable () -> Unit = {
        Text(
            text = stringResource(StyleIds.reorderMessage),
        )
    }

    private val lambda3Content: @Composable () -> Unit = {
        Text(
            text = stringResource(StyleIds.reorderConfirm),
        )
    }

    private val lambda4Content: @Composable () -> Unit = {
        Text(
            text = stringResource(StyleIds.reorderCancel),
        )
    }

    // Action slot content of the app bar
    private val lambda5Content: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(StyleIds.appBarAction),
        )
    }

    // Content of the outlined button
    private val lambda6Content: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StyleIds.buttonLabel),
        )
    }

    /**
     * Returns the same stored lambda on every read, not a new one.
     */
    val lambda1: @Composable () -> Unit
        get() = lambda1Content

    val lambda2: @Composable () -> Unit
        get() = lambda2Content

    val lambda3: @Composable () -> Unit
        get() = lambda3Content

    val lambda4: @Composable () -> Unit
        get() = lambda4Content

    /**
     * Receiver ColumnScope lets the caller invoke this within its own slot scope.
     */
    val lambda5: @Composable ColumnScope.() -> Unit
        get() = lambda5Content

    val lambda6: @Composable RowScope.() -> Unit
        get() = lambda6Content
}
