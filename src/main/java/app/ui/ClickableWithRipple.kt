package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics

/** Clickable with a ripple, [bounded] to the element or not (the sticker panel's placeholder cells take taps but do nothing with them). */
fun Modifier.clickableWithRipple(bounded: Boolean, onClick: () -> Unit = {}): Modifier = composed {
    clickable(remember { MutableInteractionSource() }, ripple(bounded), onClick = onClick)
}

/** A tap action for accessibility services that runs [onTap] (a real-time visitors summary's sheet, which then reads its figure). */
fun Modifier.onTapAction(onTap: () -> Any?): Modifier = this.then(Modifier.semantics { onClick { onTap(); true } })
