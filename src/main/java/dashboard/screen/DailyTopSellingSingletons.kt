/*
 * Keeps one shared composable lambda that renders the daily top-selling products title from a
 * string resource.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import app.resources.R
import androidx.compose.material.Text

internal object DailyTopSellingSingletons {
    /**
     * Created once with the object, so every use shares this instance.
     */
    val lambda1 = composableLambdaInstance(-1914435885, false, @Composable {
        Text(text = stringResource(R.string.daily_top_selling_products_title))
    })
}
