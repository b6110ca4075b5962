/*
 * Composable wrapper that renders content inside a w_2.a call paired with
 * LocalContentColor.d(AppColors.paletteColor1). Both the outer body and the inner lambda check for
 * skipping on their own, so either level can be skipped while the other still runs. Trace sections
 * nest: the inner one opens and closes inside the outer one.
 */
package ui.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.f2_2
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.w_2
import app.ui.AppColors
import kotlin.jvm.functions.Function2
import androidx.compose.material.LocalContentColor

internal class GenericUploadAreaContent(
    private val content: Function2<Composer, Int, Unit>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the changed flags match the skip pattern and the composer is skipping, the whole
        // body, including content, is skipped.
        if ((changed and 0x0000000B) == 0x00000002 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -550816558,
                    changed,
                    -1,
                    "com.linecorp.renvizo.core.ui.component.form.GenericFileUploadArea.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FormUploadField.kt:359)"
                )
            }
            // The color entry and the lambda are handed to w_2.a together, so content runs only
            // inside that call.
            w_2.a(
                LocalContentColor.d(AppColors.paletteColor1),
                l1.c_2.e(
                    357656978,
                    true,
                    { innerComposer: Composer, innerChanged: Int ->
                        if ((innerChanged and 0x0000000B) == 0x00000002 && innerComposer.skipping) {
                            innerComposer.skipToGroupEnd()
                        } else {
                            if (isTraceInProgress()) {
                                traceEventStart(
                                    357656978,
                                    innerChanged,
                                    -1,
                                    "com.linecorp.renvizo.core.ui.component.form.GenericFileUploadArea.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FormUploadField.kt:360)"
                                )
                            }
                            // Content is always given 0 as its changed flags, whatever
                            // innerChanged held.
                            content(innerComposer, 0)
                            if (isTraceInProgress()) {
                                traceEventEnd()
                            }
                        }
                    },
                    composer,
                    54
                ),
                composer,
                f2_2.i or 48
            )
            // This closes the outer trace section, and only after the inner one has already ended.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
