/*
 * Holds four prebuilt composable lambdas for a delete-confirmation dialog. Two take only a
 * composer and a changed mask and draw a title and a message. The other two receive a
 * ButtonRowScope, which they ignore, and draw a confirm label and a dismiss label. Every lambda
 * follows the same path: it tests the changed mask against the composer's skipping flag and either
 * jumps to the group end, or opens a trace event, draws one Text from a string resource with every
 * styling argument at zero or null, and closes the trace. Each lambda is built once, in the
 * object's property initializers, and the same instance is handed to every caller.
 */
package app.welmetia.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.compose.internal.ComposableLambdas
import app.ui.component.ButtonRowScope
import resources.ResourceResolver
import strings.StringIds
import widgets.Text

// Shared composable lambdas used by the confirm-delete dialog content.
object ConfirmDeleteDialogComposables {
    @JvmField
    val firstTextLambda: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(-886985973, false) { composer, changed ->
        if ((changed and 0xb) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                // Tracing is guarded twice by isTraceInProgress, so nothing is recorded when
                // tracing is off. When tracing is on, this start is paired with the traceEventEnd
                // after the text.
                traceEventStart(
                    -886985973,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.welmetia.component.dialog.ComposableSingletons\$ConfirmDeleteDialogContentKt.lambda-1.<anonymous> (ConfirmDeleteDialogContent.kt:21)"
                )
            }
            // The label is looked up with the current composer each time this branch runs. No
            // argument here sets colour, size, weight or style.
            Text.render(
                text = ResourceResolver.stringResource(StringIds.confirmDeleteTitle, composer, 0),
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
                composer,
                0,
                0,
                131070
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            // The early return keeps the render path from also reaching skipToGroupEnd, which
            // belongs to the skip path only.
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    }

    /**
     * Message slot. It uses the same skip test, trace pairing and early return as the title; only
     * the key and the string id differ.
     */
    @JvmField
    val secondTextLambda: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(1402490444, false) { composer, changed ->
        if ((changed and 0xb) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1402490444,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.welmetia.component.dialog.ComposableSingletons\$ConfirmDeleteDialogContentKt.lambda-2.<anonymous> (ConfirmDeleteDialogContent.kt:23)"
                )
            }
            Text.render(
                text = ResourceResolver.stringResource(StringIds.confirmDeleteMessage, composer, 0),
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
                composer,
                0,
                0,
                131070
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    }

    /**
     * Confirm-button label. The ButtonRowScope argument is discarded, so only composer and changed
     * decide what happens.
     */
    @JvmField
    val buttonLambda: Function3<ButtonRowScope, Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(2020400209, false) { _, composer, changed ->
        if ((changed and 0x51) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    2020400209,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.welmetia.component.dialog.ComposableSingletons\$ConfirmDeleteDialogContentKt.lambda-3.<anonymous> (ConfirmDeleteDialogContent.kt:31)"
                )
            }
            Text.render(
                text = ResourceResolver.stringResource(StringIds.confirmDeleteButton, composer, 0),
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
                composer,
                0,
                0,
                131070
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    }

    /**
     * Dismiss-button label. Its skip rule is the same as buttonLambda's but written inverted: the
     * skip case comes first, and rendering sits in the else branch, so no early return is needed.
     */
    @JvmField
    val outlinedButtonLambda: Function3<ButtonRowScope, Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(1365397488, false) { _, composer, changed ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1365397488,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.welmetia.component.dialog.ComposableSingletons\$ConfirmDeleteDialogContentKt.lambda-4.<anonymous> (ConfirmDeleteDialogContent.kt:38)"
                )
            }
            Text.render(
                text = ResourceResolver.stringResource(StringIds.dismissButton, composer, 0),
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
                composer,
                0,
                0,
                131070
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
