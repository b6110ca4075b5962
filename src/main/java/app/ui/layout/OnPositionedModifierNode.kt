package app.ui.layout

import androidx.compose.ui.e_2.c_2
import n2.v_2
import p2.a2_2
import p2.b2_2

internal class OnPositionedModifierNode(
    private var onPositioned: (coordinates: v_2) -> Unit,
) : c_2(), a2_2 {
    /**
     * This node's own callback always runs first. Forwarding stops when b2_2.b(this) returns null.
     */
    fun dispatchPositioned(coordinates: v_2) {
        onPositioned(coordinates)
        b2_2.b(this)?.dispatchPositioned(coordinates)
    }

    override fun W(): Any = Companion

    // The companion object is the traversal key shared by all nodes of this type.
    companion object
}
