/*
 * Composes the subtitle for a juristic owner. The owner's note is resolved to text and passed to h
 * on the object from AnnotatedString.a_2, appendMaskChar runs on that same object, and q() yields
 * the text handed to z3_2.c with every other argument left null, zero or false.
 */
package app.mypayment.juristic

import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.text.AnnotatedString
import app.mypayment.verification2.JuristicVerificationState
import app.ui.appendMaskChar
import kotlin.jvm.internal.Lambda
import mypayment.labels.resolveText
import s0.z3_2

internal class SubtitleContent(
    private val juristicState: JuristicVerificationState,
) : Lambda<Unit>(2), Function2<l_2, Int, Unit> {
    override fun invoke(composer: l_2, selector: Int) {
        // The body runs unless the bits masked with 11 equal 2 and the composer is skipping;
        // selector 2 and selector 6 both mask to 2 and skip, while selector 3 masks to 3 and
        // composes.
        if (selector and 11 != 2 || !composer.skipping) {
            if (o_2.J()) {
                o_2.S(2067009464, selector, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.MainCynoRex.<anonymous>.<anonymous>.<anonymous> (Main.kt:401)")
            }

            // The replace group wraps only the text building, because resolveText receives the
            // composer and composes inside this group.
            composer.startReplaceGroup(375735126)
            val subtitleText = AnnotatedString.a_2(0, 1, null).also {
                it.h(resolveText(juristicState.owner.note, composer, 0))
                appendMaskChar(it)
            }.q()
            composer.endReplaceGroup()

            z3_2.c(
                subtitleText,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                null,
                null,
                composer,
                0,
                0,
                524286
            )

            if (o_2.J()) {
                o_2.R()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
