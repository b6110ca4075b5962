package app.ui.components

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/** An app bar's icon button: the icon, then what the caller adds over it (a badge). */
@Composable
fun ToolbarIconButton(painter: Painter, onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) =
    IconButton(onClick = onClick, modifier = modifier) { Icon(painter, contentDescription = null); content() }
