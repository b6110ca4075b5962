package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Clickable with a ripple, [bounded] to the element or not (the sticker panel's placeholder cells take taps but do nothing with them). */
fun Modifier.clickableWithRipple(bounded: Boolean, onClick: () -> Unit = {}): Modifier = composed {
    clickable(remember { MutableInteractionSource() }, ripple(bounded), onClick = onClick)
}
