/*
 * Builds the upload label for one document slot and passes it to s0.z3_2.c together with a
 * text-layout callback. The label is the localized upload string, followed by a mask character
 * when the slot is mandatory. After each layout, the callback writes a Float taken from the
 * TextLayoutResult into the shared lastItem state. Any other code reading that same
 * MutableState<Float> is then updated from the label's layout.
 */
package app.mypayment.juristic

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import kotlin.jvm.internal.Lambda
import app.mypayment.form.DocumentUploadSlot
import resources.Strings
import theme.appendMaskChar

private class PaymentFormContent(
    private val slot: DocumentUploadSlot,
    private val lastItem: MutableState<Float>
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        val key1 = changed
        // Skips the body when the composer allows skipping and the changed flags carry no new
        // input.
        if ((key1 and 11) == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-694463496, key1, -1, "com.example.app.feature.mypayment.presentation.form.juristic.MainCynoRex.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Main.kt:640)")
        }

        composer!!.startReplaceableGroup(1572171746)
        // Label text, followed by the required marker for mandatory slots
        val builder = AnnotatedString.a_2()
        builder.h(s2.i_2.c(Strings.uploadLabel, composer, 0))
        if (slot.isMandatory) {
            // Only mandatory slots get the extra character, so optional slots show the bare label.
            builder.appendMaskChar()
        }
        val text = builder.q()
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(1572172150)
        var remembered = composer.rememberedValue()
        // The setter is remembered without keys, so it is created once per call site. It keeps
        // writing to the lastItem it captured on first composition.
        if (remembered == Composer.Empty) {
            remembered = LastItemSetter(lastItem)
            composer.updateRememberedValue(remembered)
        }
        val lastIndexSetter = remembered as Function1<TextLayoutResult, Unit>
        composer.endReplaceableGroup()
        s0.z3_2.c(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, lastIndexSetter, null, null, composer, 0, 1572864, 458750)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    // Stores the measurement of the last laid-out line
    private class LastItemSetter(private val lastItem: MutableState<Float>) : Lambda<Unit>(1), Function1<TextLayoutResult, Unit> {
        override fun invoke(it: TextLayoutResult) {
            // Writing a MutableState notifies its readers, so each new layout can trigger
            // recomposition wherever lastItem is read.
            lastItem.value = it.m(it.o() - 1)
        }
    }
}
