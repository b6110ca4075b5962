/*
 * Shows the current value of a nullable String state as error-styled text, padded at the top by
 * the section scope's small spacing. A null value is shown as an empty string. The style is
 * errorTextStyle applied to the value that s0.t1_2 gives for this composer.
 */
package app.mypayment.juristic

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import ui.form.NavigableFormSectionContentScope
import theme.errorTextStyle

internal class AnimatedVisibilityText(private val scope: NavigableFormSectionContentScope, private val corporateInfo: State<String?>) : Lambda<Unit>(3), Function3<t.e_2, Composer?, Int, Unit> {
    override fun invoke(visibilityScope: t.e_2, composer: Composer?, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart(648104728, changed, -1, "com.example.app.feature.mypayment.presentation.form.juristic.MainCynoRex.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Main.kt:743)")
        }

        // The state is read during composition, so this lambda recomposes whenever the state's
        // value changes.
        val text = corporateInfo.value ?: ""
        val style = errorTextStyle(s0.t1_2.a.c(composer!!, s0.t1_2.b))
        s0.z3_2.b(text, Modifier.padding(top = scope.smallSpacing), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65532)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
