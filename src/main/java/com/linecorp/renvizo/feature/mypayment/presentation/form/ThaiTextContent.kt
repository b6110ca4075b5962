/*
 * Composable content that appends a postfix to an AnnotatedString.Builder owned by its caller, by
 * calling appendOptionalPostfix with the current composer; LocalizedLabel creates it inside
 * buildAnnotatedString, so the append lands in the label being built under a Thai LocalContext.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.AnnotatedString
import kotlin.jvm.internal.Lambda
import app.ui.appendOptionalPostfix

class ThaiTextContent(
    private val builder: AnnotatedString.Builder,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When skipped, nothing is appended to the builder.
        if ((changed and 0x0000000b) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1529304095,
                    changed,
                    -1,
                    "com.linecorp.renvizo.core.ui.LocalizeAsThaiLanguage.<anonymous> (Util.kt:98)",
                )
            }

            builder.appendOptionalPostfix(composer, 0)

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
