/*
 * Holds nine prebuilt composable lambdas for error-dialog content, in three groups of title,
 * message and button. The first group's title and message are fixed literals. Every other label
 * comes from ResourceResolver, and all three button lambdas draw the same errorDialogButton
 * string. Each lambda runs the same sequence: it checks the changed mask against the composer's
 * skipping flag and either jumps to the group end, or opens a trace event, draws a single Text
 * with no styling set, and closes the trace. None of the lambdas capture any value, so their
 * output depends only on the strings they read.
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

// Shared composable lambdas used by the error dialog content.
object ErrorDialogComposables {
    @JvmField
    val errorTitleLambda: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(-116053390, false) { composer, changed ->
        if ((changed and 0xb) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                // The start here and the traceEventEnd after the text are both gated on
                // isTraceInProgress, so the pair is emitted together only while tracing is active.
                traceEventStart(
                    -116053390,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.welmetia.component.dialog.ComposableSingletons\$ErrorDialogContentKt.lambda-1.<anonymous> (ErrorDialogContent.kt:19)"
                )
            }
            // The text is a literal rather than a resource lookup, so it is not resolved through
            // ResourceResolver. This call also passes 6 as the first trailing int, where every
            // resource-based call in this object passes 0.
            Text.render(
                text = "Failed to fetch WOW Items Promotion",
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
                6,
                0,
                131070
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            // The return stops the render path from falling through to skipToGroupEnd.
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    }

    /**
     * First group message. Like the title, it is a fixed literal and shares the same skip test and
     * trace pairing.
     */
    @JvmField
    val errorMessageLambda: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(-1153169967, false) { composer, changed ->
        if ((changed and 0xb) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1153169967,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.welmetia.component.dialog.ComposableSingletons\$ErrorDialogContentKt.lambda-2.<anonymous> (ErrorDialogContent.kt:22)"
                )
            }
            // The same trailing 6 as the title call is passed here. The two literal calls differ
            // only in the text.
            Text.render(
                text = "Please try again later",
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
                6,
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
     * First group button. The ButtonRowScope argument is discarded, so only composer and changed
     * decide whether the label is drawn.
     */
    @JvmField
    val errorButtonLambda: Function3<ButtonRowScope, Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(68946156, false) { _, composer, changed ->
        if ((changed and 0x51) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    68946156,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.welmetia.component.dialog.ComposableSingletons\$ErrorDialogContentKt.lambda-3.<anonymous> (ErrorDialogContent.kt:29)"
                )
            }
            // errorDialogButton is shared by all three button lambdas in this object, so changing
            // that string changes every error-dialog button label at once.
            Text.render(
                text = ResourceResolver.stringResource(StringIds.errorDialogButton, composer, 0),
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
        // The skip path is reached only when the mask matched and the composer was skipping. No
        // trace event is opened on this path, so none needs closing.
        composer.skipToGroupEnd()
    }

    /**
     * Second group title. It is read from the secondErrorTitle resource with the same skip rule as
     * the other two-parameter lambdas.
     */
    @JvmField
    val errorLabelLambda4: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(1112241436, false) { composer, changed ->
        if ((changed and 0xb) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1112241436,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.welmetia.component.dialog.ComposableSingletons\$ErrorDialogContentKt.lambda-4.<anonymous> (ErrorDialogContent.kt:41)"
                )
            }
            // The resource id is the only thing that separates this call from the other
            // resource-based title calls. The trailing ints and styling values are identical.
            Text.render(
                text = ResourceResolver.stringResource(StringIds.secondErrorTitle, composer, 0),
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
     * Second group message. It follows the same pattern and reads secondErrorMessage.
     */
    @JvmField
    val errorLabelLambda5: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(-973601379, false) { composer, changed ->
        if ((changed and 0xb) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -973601379,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.welmetia.component.dialog.ComposableSingletons\$ErrorDialogContentKt.lambda-5.<anonymous> (ErrorDialogContent.kt:42)"
                )
            }
            Text.render(
                text = ResourceResolver.stringResource(StringIds.secondErrorMessage, composer, 0),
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
     * Second group button. It draws the same string as errorButtonLambda, but is a separate
     * instance with its own key and trace key.
     */
    @JvmField
    val errorButtonLambda2: Function3<ButtonRowScope, Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(-1742707230, false) { _, composer, changed ->
        if ((changed and 0x51) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1742707230,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.welmetia.component.dialog.ComposableSingletons\$ErrorDialogContentKt.lambda-6.<anonymous> (ErrorDialogContent.kt:48)"
                )
            }
            // The lookup is repeated on every render rather than shared with the first group's
            // button, because each lambda resolves its string independently through its own
            // composer call.
            Text.render(
                text = ResourceResolver.stringResource(StringIds.errorDialogButton, composer, 0),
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
     * Third group title. It reads thirdErrorTitle and keeps the same mask test, trace pairing and
     * early return.
     */
    @JvmField
    val errorLabelLambda7: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(-692618091, false) { composer, changed ->
        if ((changed and 0xb) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -692618091,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.welmetia.component.dialog.ComposableSingletons\$ErrorDialogContentKt.lambda-7.<anonymous> (ErrorDialogContent.kt:60)"
                )
            }
            Text.render(
                text = ResourceResolver.stringResource(StringIds.thirdErrorTitle, composer, 0),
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
     * Third group message. It reads thirdErrorMessage and otherwise matches the second group's
     * message lambda.
     */
    @JvmField
    val errorLabelLambda8: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(592444438, false) { composer, changed ->
        if ((changed and 0xb) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    592444438,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.welmetia.component.dialog.ComposableSingletons\$ErrorDialogContentKt.lambda-8.<anonymous> (ErrorDialogContent.kt:61)"
                )
            }
            Text.render(
                text = ResourceResolver.stringResource(StringIds.thirdErrorMessage, composer, 0),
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
     * Third group button. It is the last of three lambdas that draw errorDialogButton, with its
     * own key repeated in traceEventStart.
     */
    @JvmField
    val errorButtonLambda9: Function3<ButtonRowScope, Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(-309704869, false) { _, composer, changed ->
        if ((changed and 0x51) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -309704869,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.welmetia.component.dialog.ComposableSingletons\$ErrorDialogContentKt.lambda-9.<anonymous> (ErrorDialogContent.kt:67)"
                )
            }
            Text.render(
                text = ResourceResolver.stringResource(StringIds.errorDialogButton, composer, 0),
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
        // This is the skip path for the final lambda. It is reached only when changed and 0x51
        // equals 16 while the composer is skipping, so no trace event is started or ended.
        composer.skipToGroupEnd()
    }
}
