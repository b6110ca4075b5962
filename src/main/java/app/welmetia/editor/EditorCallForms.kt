package app.welmetia.editor

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import promotion.ProductEditPolicy

// Library members and form flags under the names the editor's decompiled handlers call.

/** BoxScope.align under its short name. */
internal fun BoxScope.h(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }

/** FocusManager.moveFocus under its short name. */
internal fun FocusManager.f(direction: FocusDirection): Boolean = moveFocus(direction)

/** Whether the promotion's date and time slot may still change. */
internal val ProductEditPolicy.isEditable: Boolean get() = allowEditingStartDate && allowEditingTimeslot
