/*
 * Builds nine composable lambdas once, as fields of a singleton, and each one shows a single
 * localized string through Text so that dialogs and button rows in the navigation graph can take
 * it as a content slot. Five take a Composer and an Int of change flags. Four also take a
 * ButtonRowScope first, which lets them fill a slot that supplies that scope. Every body runs in
 * the same order: a skip check, an optional trace start, the Text call, then the matching trace
 * end. Because the lambdas are object fields, every caller shares the same instance across
 * recompositions and nothing is rebuilt per call.
 */
package app.welmetia.discount

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.compose.internal.ComposableLambdas
import app.ui.component.ButtonRowScope
import material.Text
import res.Strings
import resources.ResourceResolver

/** Nav-graph composable-lambda holder (mirrors `ComposableSingletons$NavGraphKt`). */
object NavGraphComposables {
    /**
     * Shows Strings.navGraphTitle. The integer key given to composableLambdaInstance is repeated
     * in traceEventStart below, so a change to one has to be copied to the other. The false
     * argument is passed through unchanged, as it is in every lambda here.
     */
    val lambda1: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        -274870031,
        false
    ) {
            composer: Composer, i: Int ->
        if ((i and 0xB) == 2 && composer.skipping) {
            // Moves the composer to the end of this group, so the Text emitted on the last run
            // stays in place instead of being emitted again.
            composer.skipToGroupEnd()
        } else {
            // Both tracing calls sit behind isTraceInProgress, so the label string and the call
            // are spent only while a trace is recording. The start and the end must stay paired in
            // this branch.
            if (isTraceInProgress()) {
                // Passes the same key as above, the incoming flags i, -1 as the second flag word,
                // and a text label that names this lambda in trace output.
                traceEventStart(
                    -274870031,
                    i,
                    -1,
                    "com.linecorp.renvizo.feature.welmetia.presentation.screen.editor.discount.ComposableSingletons\$NavGraphKt.lambda-1.<anonymous> (NavGraph.kt:61)"
                )
            }
            // Resolves the string within composition, passing the current composer and a flag of
            // 0, then gives it to Text with every styling argument left as null, zero or false.
            // The trailing 131070 is passed as it stands, and all nine lambdas keep this same
            // argument list.
            Text(
                text = ResourceResolver.stringResource(
                    res = Strings.navGraphTitle,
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
            // Checked again rather than kept from the start call, which mirrors the guard around
            // traceEventStart above.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
    /**
     * Shows Strings.confirmTitle. Together with lambda3, which shows Strings.confirmMessage, it
     * makes up one title and message pair. The skip check, the tracing and the Text arguments
     * match lambda1.
     */
    val lambda2: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        1102117331,
        false
    ) {
            composer: Composer, i: Int ->
        if ((i and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1102117331,
                    i,
                    -1,
                    "com.linecorp.renvizo.feature.welmetia.presentation.screen.editor.discount.ComposableSingletons\$NavGraphKt.lambda-2.<anonymous> (NavGraph.kt:136)"
                )
            }
            // Only the resource differs from lambda1. Keep both Text calls in step if one of them
            // gains styling.
            Text(
                text = ResourceResolver.stringResource(
                    res = Strings.confirmTitle,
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
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
    /**
     * Shows Strings.confirmMessage under its own key. It is the body half of the pair that lambda2
     * starts.
     */
    val lambda3: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        1760500210,
        false
    ) {
            composer: Composer, i: Int ->
        if ((i and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1760500210,
                    i,
                    -1,
                    "com.linecorp.renvizo.feature.welmetia.presentation.screen.editor.discount.ComposableSingletons\$NavGraphKt.lambda-3.<anonymous> (NavGraph.kt:137)"
                )
            }
            Text(
                text = ResourceResolver.stringResource(
                    res = Strings.confirmMessage,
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
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
    /**
     * Takes a ButtonRowScope as its first argument so it can fill a button-row slot. It shows
     * Strings.confirmButton, the same string that lambda8 shows under a different key.
     */
    val lambda4: Function3<ButtonRowScope, Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        1753007309,
        false
    ) {
            rowScope: ButtonRowScope, composer: Composer, i: Int ->
        if ((i and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1753007309,
                    i,
                    -1,
                    "com.linecorp.renvizo.feature.welmetia.presentation.screen.editor.discount.ComposableSingletons\$NavGraphKt.lambda-4.<anonymous> (NavGraph.kt:157)"
                )
            }
            // The rowScope argument is not read on this path, so the label's layout comes from the
            // row that calls this lambda.
            Text(
                text = ResourceResolver.stringResource(
                    res = Strings.confirmButton,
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
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
    /**
     * Shows Strings.cancelButton in a button-row slot. lambda9 shows the same string as a separate
     * instance with its own key.
     */
    val lambda5: Function3<ButtonRowScope, Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        -1558265394,
        false
    ) {
            rowScope: ButtonRowScope, composer: Composer, i: Int ->
        if ((i and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1558265394,
                    i,
                    -1,
                    "com.linecorp.renvizo.feature.welmetia.presentation.screen.editor.discount.ComposableSingletons\$NavGraphKt.lambda-5.<anonymous> (NavGraph.kt:172)"
                )
            }
            Text(
                text = ResourceResolver.stringResource(
                    res = Strings.cancelButton,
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
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
    /**
     * Shows Strings.secondConfirmTitle. Together with lambda7 it forms a second title and message
     * pair, separate from the lambda2 and lambda3 pair.
     */
    val lambda6: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        -1016212996,
        false
    ) {
            composer: Composer, i: Int ->
        if ((i and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1016212996,
                    i,
                    -1,
                    "com.linecorp.renvizo.feature.welmetia.presentation.screen.editor.discount.ComposableSingletons\$NavGraphKt.lambda-6.<anonymous> (NavGraph.kt:194)"
                )
            }
            Text(
                text = ResourceResolver.stringResource(
                    res = Strings.secondConfirmTitle,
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
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
    /**
     * Shows Strings.secondConfirmMessage, the body text paired with lambda6.
     */
    val lambda7: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        329541211,
        false
    ) {
            composer: Composer, i: Int ->
        if ((i and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    329541211,
                    i,
                    -1,
                    "com.linecorp.renvizo.feature.welmetia.presentation.screen.editor.discount.ComposableSingletons\$NavGraphKt.lambda-7.<anonymous> (NavGraph.kt:195)"
                )
            }
            Text(
                text = ResourceResolver.stringResource(
                    res = Strings.secondConfirmMessage,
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
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
    /**
     * Shows Strings.confirmButton again, as in lambda4. It is a separate instance with its own
     * key, so editing one of them leaves the other unchanged.
     */
    val lambda8: Function3<ButtonRowScope, Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        1718797942,
        false
    ) {
            rowScope: ButtonRowScope, composer: Composer, i: Int ->
        if ((i and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1718797942,
                    i,
                    -1,
                    "com.linecorp.renvizo.feature.welmetia.presentation.screen.editor.discount.ComposableSingletons\$NavGraphKt.lambda-8.<anonymous> (NavGraph.kt:216)"
                )
            }
            Text(
                text = ResourceResolver.stringResource(
                    res = Strings.confirmButton,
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
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
    /**
     * Shows Strings.cancelButton again, as in lambda5. It is the last of the four button-row
     * lambdas and takes the same ButtonRowScope, Composer and flags.
     */
    val lambda9: Function3<ButtonRowScope, Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        -2138470601,
        false
    ) {
            rowScope: ButtonRowScope, composer: Composer, i: Int ->
        if ((i and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2138470601,
                    i,
                    -1,
                    "com.linecorp.renvizo.feature.welmetia.presentation.screen.editor.discount.ComposableSingletons\$NavGraphKt.lambda-9.<anonymous> (NavGraph.kt:232)"
                )
            }
            // Shows the same cancel label as lambda5, so a change of wording in the resource
            // reaches both buttons.
            Text(
                text = ResourceResolver.stringResource(
                    res = Strings.cancelButton,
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
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
