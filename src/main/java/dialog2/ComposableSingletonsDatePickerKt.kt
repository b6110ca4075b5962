/*
 * Holds four fixed composable lambdas, each showing a cancel or confirm label from string
 * resources, all run with a RowContentScope receiver.
 */
package dialog2

import androidx.compose.runtime.Composable
import app.ui.R
import layout.RowContentScope
import material3.Text
import res.stringResource

object ComposableSingletonsDatePickerKt {
    val Lambda1: @Composable RowContentScope.() -> Unit = {
        Text(text = stringResource(id = R.string.cancel))
    }
    val Lambda2: @Composable RowContentScope.() -> Unit = {
        Text(text = stringResource(id = R.string.confirm))
    }
    /**
     * Lambda3 and Lambda4 show the same cancel and confirm texts as Lambda1 and Lambda2, but each
     * is a separate lambda instance.
     */
    val Lambda3: @Composable RowContentScope.() -> Unit = {
        Text(text = stringResource(id = R.string.cancel))
    }
    val Lambda4: @Composable RowContentScope.() -> Unit = {
        Text(text = stringResource(id = R.string.confirm))
    }
}
