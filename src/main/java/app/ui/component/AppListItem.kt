package app.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.bottomDivider

/**
 * A list row: its headline and a trailing slot (a button), the whole row taking [onClick]. [enabled] draws the
 * divider under the row, which a list gives each row but its last.
 */
@Composable
fun AppListItem(
    headlineContent: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.surface,
    trailingContent: (@Composable () -> Unit)? = null,
    enabled: Boolean = false,
) {
    Row(
        (if (enabled) modifier.bottomDivider() else modifier).fillMaxWidth().background(backgroundColor)
            .clickable(onClick = onClick).padding(start = 16.dp, top = 4.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.weight(1f)) { headlineContent() }
        trailingContent?.invoke()
    }
}
