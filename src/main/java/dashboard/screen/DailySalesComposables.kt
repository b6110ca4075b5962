/*
 * Holds fixed composable lambdas for a daily sales screen: a localized subtitle, and three amount
 * slots that each render a BigDecimal as text through bahtFormat.
 */
package dashboard.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.common2.bahtFormat
import app.resources.set2.AppStrings
import java.math.BigDecimal

object DailySalesComposables {
    // The app bar slot renders nothing.
    val appBarContent: @Composable RowScope.() -> Unit = {}

    /**
     * stringResource resolves the text during composition, so it follows the current
     * configuration's locale.
     */
    val subtitleContent: @Composable () -> Unit = {
        Text(text = stringResource(AppStrings.dailySalesSubtitle))
    }

    /**
     * The three amount slots have identical bodies, so a formatting change must be made in each
     * one.
     */
    val totalAmountContent: @Composable t.b_2.(BigDecimal) -> Unit = {
        Text(text = bahtFormat.format(it))
    }

    val averageAmountContent: @Composable t.b_2.(BigDecimal) -> Unit = {
        Text(text = bahtFormat.format(it))
    }

    val percentAmountContent: @Composable t.b_2.(BigDecimal) -> Unit = {
        Text(text = bahtFormat.format(it))
    }
}
