/*
 * Builds one composable lambda, once, that shows the preset-reordering title string through Text,
 * and exposes it a second time under the name content. Its body follows a fixed order: skip check,
 * optional trace start, Text, trace end.
 */
package app.welmetia.discount

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.compose.internal.ComposableLambdas
import material.Text
import res.Strings
import resources.ResourceResolver

/** Preset-reordering composable-lambda holder (mirrors `ComposableSingletons$PresetReorderingBottomSheetKt`). */
object PresetReorderingComposables {
    /**
     * The key -1392530621 appears again in traceEventStart below, so the two have to change
     * together.
     */
    val lambda1: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        -1392530621,
        false
    ) {
            composer: Composer, i: Int ->
        if ((i and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Tracing runs only while a trace is recording, and the end call below is guarded the
            // same way.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1392530621,
                    i,
                    -1,
                    "com.linecorp.renvizo.feature.welmetia.presentation.screen.editor.discount.ComposableSingletons\$PresetReorderingBottomSheetKt.lambda-1.<anonymous> (PresetReorderingBottomSheet.kt:30)"
                )
            }
            // Resolves Strings.presetReorderingTitle within composition and shows it with every
            // styling argument left as null, zero or false.
            Text(
                text = ResourceResolver.stringResource(
                    res = Strings.presetReorderingTitle,
                    composer,
                    0
                ),
                modifier = null,
                color = 0L,
                fontSize = 0L,
                fontStyle = null,
                fontWeight = null,
                fontFamily = null,
                letterSpacing = 0L,
                textDecoration = null,
                textAlign = null,
                lineHeight = 0L,
                overflow = 0,
                softWrap = false,
                maxLines = 0,
                minLines = 0,
                onTextLayout = null,
                style = null,
                composer = composer,
                changed = 0,
                mask1 = 0,
                131070
            )
            // Closes the trace section that the guarded start above opened.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /** The sheet's title, under the name the preset sheet takes it by. */
    val content: Function2<Composer, Int, Unit> get() = lambda1
}
