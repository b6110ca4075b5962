package app.welmetia.editor

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import app.res.StringResources
import kotlin.jvm.internal.Lambda

/**
 * Composable lambda of InfoFormScreen.kt:426: a single Text from a string resource.
 */
internal class InfoFormSelectFieldHintLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Skip when the arguments are unchanged and the composer allows skipping.
        if ((p2 and 0b0000_1011) == 0b10 && p1.skipping) {
            // Skipped only when p2 masked with 0b1011 equals exactly 0b10; a value such as 0b11 or
            // 0b1010 runs the body again.
            p1.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // Uses the same key, -232183831, as lambda8 in InfoFormComposables.
                traceEventStart(
                    -232183831,
                    p2,
                    -1,
                    "com.example.renvizo.feature.welmetia.presentation.screen.editor.ComposableSingletons${'$'}InfoFormScreenKt.lambda-8.<anonymous> (InfoFormScreen.kt:426)",
                )
            }
            // Shows the same selectHint resource as InfoFormSecondRequiredFieldHintLambda.
            p1.call { Text(
                stringResource(StringResources.selectHint),
            ) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * One stateless instance serves every call made through the singleton.
     */
    companion object {
        /** Single shared instance. */
        val instance: InfoFormSelectFieldHintLambda = InfoFormSelectFieldHintLambda()
    }
}
