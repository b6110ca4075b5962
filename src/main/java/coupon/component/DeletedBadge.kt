/*
 * Draws a small badge labelled as deleted, coloured from the error status.
 */
package coupon.component

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.component.Badge
import app.ui.component.StatusColor
import app.campaigns.StringRes

@Composable
fun DeletedBadge(modifier: Modifier = Modifier) {
    // Taking both the fill and the text colour from one status keeps them a matching pair.
    val severity = StatusColor.Error
    Badge(
        modifier = modifier,
        color = severity.color,
        contentColor = severity.textColor,
    ) {
        Text(stringResource(StringRes.badgeDeleted))
    }
}
