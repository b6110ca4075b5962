package ui

import androidx.compose.ui.Modifier
import app.ui.itemDecoration

/** A list row's decoration (the kit's item decoration: the line under the row, 16 dp in), as the settings rows take it. */
fun listItemModifier(modifier: Modifier): Modifier = modifier.itemDecoration()
