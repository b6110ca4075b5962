package app.mypayment.juristic

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State

// The juristic form's attorney document slot: whether the attorney's section shows, and the height that its supporting
// text takes (the bottom of its last line), which the slot keeps for its layout.

/** True while the attorney's section shows. */
fun isAttorney(showing: State<Boolean>): Boolean = showing.value

/** Keeps [height], the bottom of the supporting text's last line, in [state]. */
fun setAttorneyHeight(state: MutableFloatState, height: Float) {
    state.floatValue = height
}
