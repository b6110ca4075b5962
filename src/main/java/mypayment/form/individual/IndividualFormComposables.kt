/*
 * Holds ten fixed pieces of form content as stored composable lambdas, each wrapping one string
 * resource in a Text so callers get the same instance on every composition. Section titles get
 * horizontal sectionPadding, marked labels are first built into a ClipboardPayload with
 * appendMaskChar, and two lambdas take a BoxScope receiver for option labels. Each body keeps one
 * order: test whether it may skip, open a trace event under its own key, emit the Text, then close
 * the trace event.
 */
package mypayment.form.individual

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.compose.internal.ComposableLambdas
import app.mypayment.di.ResourceIds
import app.ui.appendMaskChar
import layout.BoxScope
import material.Text
import resources.ResourceResolver
import text.ClipboardPayload
import ui.form.sectionPadding

/**
 * Keeping each lambda in a val of a singleton object means its identity never changes between
 * recompositions.
 */
internal object IndividualFormComposables {

    /**
     * Renders the first section title; the key given to composableLambdaInstance is reused as the
     * trace event id, so traces line up with this instance.
     */
    val lambda1 = ComposableLambdas.composableLambdaInstance(903028774, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            // Tracing runs only while a trace is being recorded, so normal runs pay just this
            // check; each start here needs the matching end below.
            if (isTraceInProgress()) {
                traceEventStart(
                    903028774,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.individual.ComposableSingletons\$MainKt.lambda-1.<anonymous> (Main.kt:83)"
                )
            }
            // The string is looked up inside the body, so the lookup happens every time the body
            // runs, not once when the object is created.
            Text(
                text = ResourceResolver.stringResource(ResourceIds.firstSectionTitle),
                modifier = Modifier.padding(horizontal = sectionPadding)
            )
            // Closes the event opened above; both sit on the non-skipping path, so they stay
            // paired.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When the changed flags report nothing new and the composer is skipping, the whole
            // group is skipped and the Text emitted earlier is kept.
            composer.skipToGroupEnd()
        }
    }

    /**
     * Shows the first marked label as a ClipboardPayload made from the string plus appendMaskChar,
     * not as a plain String.
     */
    val lambda2 = ComposableLambdas.composableLambdaInstance(2061092454, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    2061092454,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.individual.ComposableSingletons\$MainKt.lambda-2.<anonymous> (Main.kt:189)"
                )
            }
            // The replaceable group wraps only the payload construction and its resource lookup;
            // it has to be closed before Text is emitted.
            composer.startReplaceGroup(-715857892)
            // A fresh payload is built each time this body runs; nothing remembers it between
            // recompositions.
            val text = ClipboardPayload.Builder().apply {
                setText(ResourceResolver.stringResource(ResourceIds.firstMarkedLabel))
                appendMaskChar()
            }.build()
            composer.endReplaceGroup()
            Text(text)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Same shape as lambda2 for the second marked label, with its own lambda key and group key.
     */
    val lambda3 = ComposableLambdas.composableLambdaInstance(2127709519, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    2127709519,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.individual.ComposableSingletons\$MainKt.lambda-3.<anonymous> (Main.kt:232)"
                )
            }
            composer.startReplaceGroup(-1221414438)
            val text = ClipboardPayload.Builder().apply {
                setText(ResourceResolver.stringResource(ResourceIds.secondMarkedLabel))
                appendMaskChar()
            }.build()
            composer.endReplaceGroup()
            Text(text)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Second section title, padded the same way as the first so both headings line up.
     */
    val lambda4 = ComposableLambdas.composableLambdaInstance(-2044546367, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2044546367,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.individual.ComposableSingletons\$MainKt.lambda-4.<anonymous> (Main.kt:282)"
                )
            }
            Text(
                text = ResourceResolver.stringResource(ResourceIds.secondSectionTitle),
                modifier = Modifier.padding(horizontal = sectionPadding)
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Third marked label, built the same way as lambda2 with its own keys.
     */
    val lambda5 = ComposableLambdas.composableLambdaInstance(-525563619, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -525563619,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.individual.ComposableSingletons\$MainKt.lambda-5.<anonymous> (Main.kt:293)"
                )
            }
            composer.startReplaceGroup(2062438308)
            val text = ClipboardPayload.Builder().apply {
                setText(ResourceResolver.stringResource(ResourceIds.thirdMarkedLabel))
                appendMaskChar()
            }.build()
            composer.endReplaceGroup()
            Text(text)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Takes a BoxScope receiver, so it fits a Box content slot; the body never uses the scope, and
     * the skip test compares other constants because the flags also cover the scope argument.
     */
    val lambda6 = ComposableLambdas.composableLambdaInstance(680631124, false) { scope: BoxScope, composer: Composer, changed: Int ->
        if ((81 and changed) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    680631124,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.individual.ComposableSingletons\$MainKt.lambda-6.<anonymous> (Main.kt:306)"
                )
            }
            Text(text = ResourceResolver.stringResource(ResourceIds.firstOptionLabel))
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Second option label, same shape as lambda6 with a different key and string.
     */
    val lambda7 = ComposableLambdas.composableLambdaInstance(-963822261, false) { scope: BoxScope, composer: Composer, changed: Int ->
        if ((81 and changed) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -963822261,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.individual.ComposableSingletons\$MainKt.lambda-7.<anonymous> (Main.kt:317)"
                )
            }
            Text(text = ResourceResolver.stringResource(ResourceIds.secondOptionLabel))
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Shows the same thirdMarkedLabel text as lambda5, but with separate keys, so the two are
     * distinct instances.
     */
    val lambda8 = ComposableLambdas.composableLambdaInstance(388089871, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    388089871,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.individual.ComposableSingletons\$MainKt.lambda-8.<anonymous> (Main.kt:356)"
                )
            }
            composer.startReplaceGroup(545765497)
            val text = ClipboardPayload.Builder().apply {
                setText(ResourceResolver.stringResource(ResourceIds.thirdMarkedLabel))
                appendMaskChar()
            }.build()
            composer.endReplaceGroup()
            Text(text)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Fourth marked label, built the same way as the other marked labels.
     */
    val lambda9 = ComposableLambdas.composableLambdaInstance(147022920, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    147022920,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.individual.ComposableSingletons\$MainKt.lambda-9.<anonymous> (Main.kt:402)"
                )
            }
            composer.startReplaceGroup(40209181)
            val text = ClipboardPayload.Builder().apply {
                setText(ResourceResolver.stringResource(ResourceIds.fourthMarkedLabel))
                appendMaskChar()
            }.build()
            composer.endReplaceGroup()
            Text(text)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Footer text, emitted without the sectionPadding the section titles use.
     */
    val lambda10 = ComposableLambdas.composableLambdaInstance(1094978762, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1094978762,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.individual.ComposableSingletons\$MainKt.lambda-10.<anonymous> (Main.kt:410)"
                )
            }
            Text(text = ResourceResolver.stringResource(ResourceIds.footerText))
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
