package app.ui.loading

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.ChipSize

/** A row of tag chips still loading, in the form that the chat's app bar calls it (the chat's own row, `chat.thread.compose`). */
@Composable
fun TagChipRowLoadingPlaceholder(modifier: Modifier = Modifier, size: ChipSize) =
    chat.thread.compose.TagChipRowLoadingPlaceholder(modifier, style = size)
