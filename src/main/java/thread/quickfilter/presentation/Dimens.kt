/*
 * Holds the filter icon's drawable id and the panel padding.
 */
package thread.quickfilter.presentation

import app.resources2.AccountStrings
import androidx.compose.ui.unit.dp

internal object Dimens {
    val lineLimit = AccountStrings.filterTagIcon

    val panelPadding = 16.dp
}
