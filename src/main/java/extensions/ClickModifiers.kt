package extensions

import androidx.compose.ui.Modifier
import ui.noRippleClickable as tap

/** A tap without ripple calls [onClick] (the shop performance's summary sheet copies its figure). */
fun Modifier.noRippleClickable(onClick: () -> Any?): Modifier = tap(onClick)
