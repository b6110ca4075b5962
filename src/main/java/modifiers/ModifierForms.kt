package modifiers

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import app.ui.animatePlacement
import app.ui.placeholder

// app.ui's modifiers under the names the coupon detail's conditions row calls.

/** Tappable once [enabled]. */
fun Modifier.clickableArea(enabled: Boolean, onClick: () -> Unit): Modifier = clickable(enabled = enabled, onClick = onClick)

/** The loading skeleton over the content while [visible]. */
fun Modifier.loadingPlaceholder(visible: Boolean): Modifier = placeholder(visible)

/** A flow row's item: it moves smoothly when the row rearranges. */
fun Modifier.rowItem(): Modifier = animatePlacement()

/** A tap calls [onClick] (the customer ratio's summary sheet copies its figure). */
fun Modifier.throttleClickable(onClick: () -> Any?): Modifier = clickable { onClick() }
