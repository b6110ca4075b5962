package app.ui.loading

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.ChipSize
import app.ui.component.tagChipRowLoadingPlaceholder

/** A row of tag chips still loading, in the form that the chat's app bar calls it. */
@Composable
fun TagChipRowLoadingPlaceholder(modifier: Modifier = Modifier, size: ChipSize) = tagChipRowLoadingPlaceholder(modifier)
