/*
 * Composable body that passes the AppIcons.delete resource, loaded through e_2.c, together with
 * the stored tint to o1_2.a. The whole body is skipped when nothing changed.
 */
package ui.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui.AppIcons
import s0.o1_2
import s2.e_2
import kotlin.jvm.functions.Function2

internal class DeleteIconButtonContent(
    private val tint: Long,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the changed bits match the skip pattern and the composer is skipping, o1_2.a is not
        // called and the existing output is kept.
        if ((changed and 0x0000000B) == 0x00000002 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -875146547,
                    changed,
                    -1,
                    "com.linecorp.renvizo.core.ui.component.form.DeleteIconButton.<anonymous>.<anonymous> (FormUploadField.kt:732)"
                )
            }
            // The two nulls sit before tint, and tint is passed through unchanged.
            o1_2.a(
                e_2.c(AppIcons.delete, composer, 0),
                null,
                null,
                tint,
                composer,
                0x00000C38,
                4
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
