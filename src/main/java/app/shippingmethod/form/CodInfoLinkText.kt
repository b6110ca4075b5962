/*
 * Draws the info icon button that sits inline after the COD text. Tapping it runs
 * PostCodInfoClickAction, which logs the click and opens the Thai Post COD screen.
 */
package app.shippingmethod.form

import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

/** COD説明テキスト内の情報アイコンボタン */
internal class CodInfoLinkText(
    private val analyticsTracker: AnalyticsTracker?,
    private val navController: NavController,
) : @Composable (String) -> Unit {
    @Composable
    override fun invoke(it: String) {
        IconButton(
            onClick = PostCodInfoClickAction(analyticsTracker, navController),
            modifier = Modifier.padding(start = 4.dp),
        ) {
            Icon(Icons.Outlined.Info, "")
        }
    }
}
