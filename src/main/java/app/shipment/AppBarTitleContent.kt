/*
 * Composable app-bar title that shows the fixed list title while the search query is blank, and
 * the query text otherwise. When a query is shown, the title becomes clickable with no ripple or
 * other indication, and taps forward to onClick. Both branches keep the text on one ellipsized
 * line that takes the row's remaining width through weight(1f).
 */
package app.shipment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.ui.getAppFontFamily
import app.ui.getAppTypography
import androidx.compose.foundation.layout.ColumnScope

internal class AppBarTitleContent(
    private val onClick: () -> Unit,
    private val searchQuery: State<String>
) {

    @Composable
    operator fun invoke(
        scope: ColumnScope
    ) {
        with(receiver = scope) {
            val typography = getAppTypography()
            // Read once, so the branch choice and the displayed text use the same value within one
            // composition.
            val query = searchQuery.value
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                if (query.isBlank()) {
                    Text(
                        text = stringResource(id = R.string.shipment_list_title),
                        modifier = Modifier
                            .weight(1f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = typography.getAppFontFamily()
                    )
                } else {
                    // Remembered so the same interaction source survives recompositions instead of
                    // being recreated each time.
                    val interactionSource = remember { MutableInteractionSource() }
                    // Keyed on onClick, so a new forwarder is built only when a different callback
                    // instance arrives.
                    val onTitleClick = remember(onClick) { ActionForwarder(onClick) }
                    Text(
                        text = query.takeIf(predicate = String::isNotBlank)
                            ?: stringResource(id = R.string.shipment_list_title),
                        modifier = Modifier
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = onTitleClick
                            )
                            .weight(1f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = typography.getAppFontFamily()
                    )
                }
            }
        }
    }
}
