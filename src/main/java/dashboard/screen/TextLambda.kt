/*
 * Text slot that passes its fixed text and the composer to z3_2.b with constant remaining
 * arguments, ignoring changed flags.
 */
package dashboard.screen

import androidx.compose.runtime.Composer
import s0.z3_2

internal class TextLambda(
    private val text: String,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        z3_2.b(
            text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 131070,
        )
    }
}
