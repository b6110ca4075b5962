/*
 * Holds the quick filter panel's content start padding of 16 dp.
 */
package thread.quickfilter.presentation

import androidx.compose.ui.unit.dp

object ThreadQuickFilterPanelDefaults {
    val contentStartPadding = 16.dp
}
