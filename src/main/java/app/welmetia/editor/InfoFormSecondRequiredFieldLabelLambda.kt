/*
 * Builds a label from the secondRequiredFieldLabel string plus a trailing asterisk colored with
 * AppColors.paletteColor35, then shows it in a Text. The string work runs inside a replaceable
 * group. InfoFormComposables registers the shared instance as lambda10, under the key that
 * traceEventStart also receives.
 */
package app.welmetia.editor

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.res.StringResources
import app.ui.AppColors
import kotlin.jvm.internal.Lambda

/**
 * Composable lambda of InfoFormScreen.kt:462: text from a string resource followed by
 * a colored asterisk, built with `withStyle`.
 */
internal class InfoFormSecondRequiredFieldLabelLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Skip when the arguments are unchanged and the composer allows skipping.
        if ((p2 and 0b0000_1011) == 0b10 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    327003664,
                    p2,
                    -1,
                    "com.example.renvizo.feature.welmetia.presentation.screen.editor.ComposableSingletons${'$'}InfoFormScreenKt.lambda-10.<anonymous> (InfoFormScreen.kt:462)",
                )
            }
            // Opens a group around the stringResource read and the string building.
            // endReplaceableGroup must follow on every path, and no return sits between the two
            // calls.
            p1.startReplaceableGroup(2124643742)
            val annotatedString = buildAnnotatedString {
                append(
                    p1.call { stringResource(StringResources.secondRequiredFieldLabel) },
                )
                // Only the asterisk lies inside the styled block. For a label of length 6, the
                // result has length 7, with paletteColor35 over range 6 until 7 and the label left
                // unstyled.
                withStyle(
                    SpanStyle(
                        color = AppColors.paletteColor35,
                    ),
                ) {
                    append("*")
                }
            }
            p1.endReplaceableGroup()
            // The AnnotatedString is complete and the group is closed before Text receives it.
            p1.call { Text(annotatedString) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    companion object {
        /** Single shared instance. */
        val instance: InfoFormSecondRequiredFieldLabelLambda = InfoFormSecondRequiredFieldLabelLambda()
    }
}
