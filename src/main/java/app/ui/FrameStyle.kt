package app.ui

import androidx.compose.ui.Modifier

/** A dashboard frame (a table's or chart's card): the app's card style. */
fun Modifier.frameStyle(): Modifier = cardStyle()
