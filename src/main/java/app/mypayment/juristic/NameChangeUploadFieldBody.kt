/*
 * Builds the name-change field's body for FormUploadFieldBody's counterpart slot in
 * DocumentSectionsContent. It passes a full-width modifier, 16.dp horizontal and vertical spacing,
 * maxLines and the content wrapped in NameChangeFlowRowItemsContent to q_2.b, with the same
 * arguments as FormUploadFieldBody.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package app.mypayment.juristic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.FlowRowScope

class NameChangeUploadFieldBody(
    private val maxLines: Int,
    private val content: Function3<FlowRowScope, Composer, Int, Any?>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Worked case: changed 0b0010 masks to 0b0010 and is skipped when composer.skipping is
        // true; 0b1010 masks to 0b1010 and composes.
        if (changed and 0b1011 == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The trace key -2022340214 equals the key DocumentSectionsContent gives this body;
            // traceEventEnd is guarded by the same tracing check.
            if (isTraceInProgress()) {
                traceEventStart(
                    -2022340214,
                    changed,
                    -1,
                    "com.linecorp.renvizo.core.ui.component.form.FormUploadField.<anonymous> (FormUploadField.kt:138)",
                )
            }
            val maxLines = this.maxLines
            val content = this.content
            val modifierCompanion = Modifier
            val modifier = modifierCompanion.fillMaxWidth()
            val horizontalArrangement = Arrangement.spacedBy(16.dp)
            val verticalArrangement = Arrangement.spacedBy(16.dp)
            // A new wrapper is built on every composition and registered under key 2003440453, the
            // same key NameChangeFlowRowItemsContent traces under.
            val content2 = NameChangeFlowRowItemsContent(content)
            androidx.compose.foundation.layout.q_2.b(
                modifier,
                horizontalArrangement,
                verticalArrangement,
                maxLines,
                0,
                null,
                l1.c_2.e(2003440453, true, content2, composer, 54),
                composer,
                1573302,
                48,
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
