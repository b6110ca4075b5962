package dashboard.compose.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.ListItem

/** A row of the dashboard's listing: the report's title, tapped to open the report. */
@Composable
fun DashboardMainListItem(
    leadingContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) = ListItem(headline = leadingContent, onClick = onClick, modifier = modifier)
