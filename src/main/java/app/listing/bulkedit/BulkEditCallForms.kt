package app.listing.bulkedit

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.AppBarNavScope
import app.ui.component.ListItemTrailingScope

// The kit's app bar button and list row as the error report calls them.

@Composable
internal fun CloseButton(onClick: () -> Unit) = AppBarNavScope.CloseButton(onClick = onClick)

@Composable
internal fun ListItem(onClick: () -> Unit, title: @Composable () -> Unit, trailing: @Composable ListItemTrailingScope.() -> Unit, modifier: Modifier) =
    app.ui.component.ListItem(headlineContent = title, onClick = onClick, modifier = modifier, trailingContent = { Box { ListItemTrailingScope(this).trailing() } })
