/*
 * Renders the plain text of an AnnotatedString with its leading and trailing whitespace removed,
 * padded at the top by the form section scope's small spacing. The trimmed string is kept in the
 * composer's remembered slot. It is rebuilt only when visibilityScope changes or nothing has been
 * stored yet.
 */
package app.mypayment.juristic

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import kotlin.jvm.internal.Lambda
import ui.form.NavigableFormSectionContentScope

internal class AnimatedVisibilityLabel(private val scope: NavigableFormSectionContentScope, private val corporateInfo: AnnotatedString) : Lambda<Unit>(3), Function3<t.e_2, Composer?, Int, Unit> {
    override fun invoke(visibilityScope: t.e_2, composer: Composer?, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart(-1789664068, changed, -1, "com.example.app.feature.mypayment.presentation.form.juristic.MainCynoRex.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Main.kt:730)")
        }

        // The replaceable group encloses the remembered slot, so the cached string stays tied to
        // this call site across recompositions.
        composer!!.startReplaceableGroup(1572176207)
        val scopeChanged = composer.changed(visibilityScope)
        val info = corporateInfo
        val remembered = composer.rememberedValue()
        // Trimmed plain text of the label
        val trimmed = if (scopeChanged || remembered == Composer.Empty) {
            // Only .text is read, so any span styles are dropped. For example, "  ABC Co., Ltd. "
            // becomes "ABC Co., Ltd.".
            val value = info.text.trim().toString()
            composer.updateRememberedValue(value)
            value
        } else {
            remembered
        }
        composer.endReplaceableGroup()
        // The remembered slot comes back as Any?. Only a String is ever written into it here, so
        // this cast matches what was stored.
        val text = trimmed as String
        s0.z3_2.b(text, Modifier.padding(top = scope.smallSpacing), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
