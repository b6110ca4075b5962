/*
 * Lays out upload field content as a callable that takes a composer and a changed mask. Unless the
 * call is skipped, it passes j0_2.h's modifier, a 16f spacing for both directions and
 * maxItemsInEachRow to q_2.b. It also passes a wrapper lambda that forwards the received
 * FlowRowScope to content.
 */
package app.mypayment.juristic

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.j0_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2

class UploadFieldContent2(
    private val maxItemsInEachRow: Int,
    private val content: (FlowRowScope, l_2, Int) -> Unit
) : (l_2, Int) -> Unit {

    override operator fun invoke(composer: l_2, changed: Int) {
        // Skips only when the bits of changed under 0b1011 equal 0b0010 and the composer is
        // skipping, so changed = 0 always runs the body.
        if (changed and 0b1011 xor 0b0010 != 0 || !composer.skipping) {
            if (o_2.J()) {
                o_2.S(-2022340214, changed, -1, "com.linecorp.renvizo.core.ui.component.form.FormUploadField.<anonymous> (FormUploadField.kt:138)")
            }
            val modifier2 = j0_2.h(androidx.compose.ui.e_2.u_3, 0.0f, 1, null)
            val arrangement = androidx.compose.foundation.layout.d_2.a
            val spacing = 16f
            // The same 16f value is converted twice: once here for the vertical argument and once
            // inline for the horizontal one.
            val verticalArrangement = arrangement.o(k3.h_2.g(spacing))
            androidx.compose.foundation.layout.q_2.b(
                modifier2,
                arrangement.o(k3.h_2.g(spacing)),
                verticalArrangement,
                maxItemsInEachRow,
                0,
                null,
                l1.c_2.e(2003440453, true, { flowRowScope: FlowRowScope, rowComposer: l_2, rowChanged: Int ->
                    var rowDirty: Int = rowChanged
                    // Unknown scope bits make rowComposer compare flowRowScope, which sets 0b0100
                    // if it changed or 0b0010 if it is the same.
                    if (rowChanged and 0b1110 == 0) {
                        rowDirty = rowDirty or if (rowComposer.changed(flowRowScope)) 0b0100 else 0b0010
                    }
                    if (rowDirty and 0b1011011 xor 0b0010010 != 0 || !rowComposer.skipping) {
                        if (o_2.J()) {
                            o_2.S(2003440453, rowDirty, -1, "com.linecorp.renvizo.core.ui.component.form.FormUploadField.<anonymous>.<anonymous> (FormUploadField.kt:144)")
                        }
                        // Only the scope's bits (rowDirty and 0b1110) are forwarded, so content
                        // sees the state of its one parameter and nothing else.
                        content.invoke(flowRowScope, rowComposer, rowDirty and 0b1110)
                        if (o_2.J()) {
                            o_2.R()
                        }
                    } else {
                        rowComposer.skipToGroupEnd()
                    }
                }, composer, 54) as (FlowRowScope, l_2, Int) -> Unit,
                composer,
                1573302,
                48
            )
            if (o_2.J()) {
                o_2.R()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
