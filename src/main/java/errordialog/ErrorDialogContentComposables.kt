/*
 * Holds twenty-four prebuilt composable lambdas that each draw one localized string through
 * Text.render, for use as slot content in an error dialog. Sixteen take only a Composer and a
 * change mask and draw message text. The other eight also take a ButtonRowScope, never read it,
 * and draw a button label. They fall into eight runs of text, text, button. Each lambda is built
 * once, when the object is first touched, through ComposableLambdas.composableLambdaInstance with
 * its own distinct integer key, and the same key goes to traceEventStart. Every body runs the same
 * steps in order: skip check, optional trace start, render, optional trace end.
 */
package errordialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.common.ResourceIds
import app.compose.internal.ComposableLambdas
import app.product.di.TextIds
import app.ui.component.ButtonRowScope
import ui.res.ResourceResolver
import ui.text.Text

/**
 * Composable lambda singletons for the error dialog content: title and message texts and the button labels.
 */
object ErrorDialogContentComposables {
    /**
     * First text of the first run, drawing TextIds.text1. The property is a var on a singleton
     * object, so assigning a new lambda here changes what every later reader receives. The key
     * -551291019 differs from the other twenty-three keys and is repeated in the traceEventStart
     * call below, so editing one without the other makes the trace key differ from the lambda key.
     */
    public var errorDialogText1: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            key = -551291019,
            isTracked = false,
            { composer: Composer, changed: Int ->
                if ((changed and 0xb) == 0b10 && composer.skipping) {
                    // Masking with 0xb keeps bits 0, 1 and 3 of changed, and the lambda skips only
                    // when the result is exactly 2 and the composer reports skipping. For example,
                    // changed = 2 gives 2 and may skip, while changed = 3 gives 3 and changed = 10
                    // gives 10, and both of those render. A skip jumps to the end of the current
                    // group, so no new text is emitted.
                    composer.skipToGroupEnd()
                } else {
                    // Tracing is checked before the render and again after it, so the trace calls
                    // are not made when no trace is being recorded.
                    if (isTraceInProgress()) {
                        // The lambda's own key is passed first and changed is passed through as
                        // the first dirty mask, with -1 as the second mask and the string as the
                        // section's info. The section stays open until the matching traceEventEnd
                        // after the render.
                        traceEventStart(-551291019, changed, -1, "com.example.storeapp.feature.product.compose.component.dialog.ComposableSingletons\$ErrorDialogContentKt.lambda-1.<anonymous> (ErrorDialogContent.kt:20)")
                    }
                    // Only text gets a real value; each styling argument is null, 0, 0L or false.
                    // The final mask 131070 equals 2^17 - 2, with bit 0 clear and bits 1 through
                    // 16 set, and sixteen named arguments follow text. The string is looked up by
                    // id through ResourceResolver with the current composer and a change value of
                    // 0.
                    Text.render(
                        text = ResourceResolver.resolveString(TextIds.text1, composer, 0),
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
                    // Closes the section opened before the render, behind the same
                    // isTraceInProgress guard as the opening call.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        )

    /**
     * Second text of the first run, drawing TextIds.text2 under key -1588407596. Its body matches
     * errorDialogText1 except for the id, the key and the trace label, so editing the render call
     * in one lambda leaves every other lambda unchanged.
     */
    public var errorDialogText2: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            key = -1588407596,
            isTracked = false,
            { composer: Composer, changed: Int ->
                if ((changed and 0xb) == 0b10 && composer.skipping) {
                    // With changed = 6 (binary 110) the 0xb mask yields 2, so this may skip when
                    // the composer is skipping. With changed = 8 the mask yields 8 and the text is
                    // drawn.
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1588407596, changed, -1, "com.example.storeapp.feature.product.compose.component.dialog.ComposableSingletons\$ErrorDialogContentKt.lambda-2.<anonymous> (ErrorDialogContent.kt:23)")
                    }
                    // resolveString runs inside the composable body with the composer, so the
                    // lookup repeats on every call that reaches this branch rather than being
                    // cached in the property.
                    Text.render(
                        text = ResourceResolver.resolveString(TextIds.text2, composer, 0),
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
        )

    /**
     * Button slot of the first run: a three-parameter lambda whose ButtonRowScope is accepted to
     * match the Function3 type but is never read in the body. It is the only lambda that draws
     * TextIds.buttonLabel3. errorDialogButton6, 9, 12, 15 and 24 share TextIds.buttonLabel, and
     * errorDialogButton18 and 21 use ResourceIds.commonButtonLabel.
     */
    public var errorDialogButton3: Function3<ButtonRowScope, Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            key = -366291473,
            isTracked = false,
            { scope: ButtonRowScope, composer: Composer, changed: Int ->
                if ((changed and 0x51) == 0b10000 && composer.skipping) {
                    // With the scope's state packed into the mask, 0x51 keeps bits 0, 4 and 6 and
                    // skips only on exactly 16: bit 4 set, bits 0 and 6 clear. Bits 1 to 3 fall
                    // outside the mask, so the scope's change state never blocks a skip. For
                    // instance, changed = 16 or 30 both give 16 and may skip, while 17 or 80
                    // render.
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        // The skip branch above returns before this check, so a skipped call opens
                        // no trace section at all.
                        traceEventStart(-366291473, changed, -1, "com.example.storeapp.feature.product.compose.component.dialog.ComposableSingletons\$ErrorDialogContentKt.lambda-3.<anonymous> (ErrorDialogContent.kt:30)")
                    }
                    // Draws TextIds.buttonLabel3 with the same argument set and 131070 mask as the
                    // text lambdas. The unused scope is not forwarded to Text.render.
                    Text.render(
                        text = ResourceResolver.resolveString(TextIds.buttonLabel3, composer, 0),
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
                        // Balances the traceEventStart for key -366291473. Both calls sit behind
                        // the same guard, so neither runs when tracing is off.
                        traceEventEnd()
                    }
                }
            }
        )

    /**
     * Opens the second run, drawing TextIds.text4 under key 97536903, followed by errorDialogText5
     * and errorDialogButton6.
     */
    public var errorDialogText4: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            key = 97536903,
            isTracked = false,
            { composer: Composer, changed: Int ->
                if ((changed and 0xb) == 0b10 && composer.skipping) {
                    // A call with changed = 0 masks to 0, never 2, so the first call with no flags
                    // set always draws even when the composer is skipping.
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(97536903, changed, -1, "com.example.storeapp.feature.product.compose.component.dialog.ComposableSingletons\$ErrorDialogContentKt.lambda-4.<anonymous> (ErrorDialogContent.kt:43)")
                    }
                    Text.render(
                        text = ResourceResolver.resolveString(TextIds.text4, composer, 0),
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
        )

    /**
     * Second text of the second run, drawing TextIds.text5 under key 1352318920.
     */
    public var errorDialogText5: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            key = 1352318920,
            isTracked = false,
            { composer: Composer, changed: Int ->
                if ((changed and 0xb) == 0b10 && composer.skipping) {
                    // changed = 7 (binary 111) masks to 3 because bit 0 survives the 0xb mask, and
                    // any set bit 0 forces a render.
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1352318920, changed, -1, "com.example.storeapp.feature.product.compose.component.dialog.ComposableSingletons\$ErrorDialogContentKt.lambda-5.<anonymous> (ErrorDialogContent.kt:46)")
                    }
                    Text.render(
                        text = ResourceResolver.resolveString(TextIds.text5, composer, 0),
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
        )

    /**
     * Button slot of the second run and the first to draw TextIds.buttonLabel. errorDialogButton9,
     * 12, 15 and 24 resolve the same string id, while each keeps its own key, here 975971021.
     */
    public var errorDialogButton6: Function3<ButtonRowScope, Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            key = 975971021,
            isTracked = false,
            { scope: ButtonRowScope, composer: Composer, changed: Int ->
                if ((changed and 0x51) == 0b10000 && composer.skipping) {
                    // changed = 0 masks to 0 under 0x51, not 16, so this button lambda also draws
                    // on a call with no flags set.
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(975971021, changed, -1, "com.example.storeapp.feature.product.compose.component.dialog.ComposableSingletons\$ErrorDialogContentKt.lambda-6.<anonymous> (ErrorDialogContent.kt:53)")
                    }
                    // Only the id separates this render from errorDialogButton3's. The shared
                    // buttonLabel id means these five button slots resolve the same string id.
                    Text.render(
                        text = ResourceResolver.resolveString(TextIds.buttonLabel, composer, 0),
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
        )

    /**
     * Opens the third run, drawing TextIds.text7 under key 2000653569, followed by
     * errorDialogText8 and errorDialogButton9.
     */
    public var errorDialogText7: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            key = 2000653569,
            isTracked = false,
            { composer: Composer, changed: Int ->
                if ((changed and 0xb) == 0b10 && composer.skipping) {
                    // changed = 14 (binary 1110) masks to 10 because bit 3 is kept by 0xb, so a
                    // set bit 3 also forces the draw.
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(2000653569, changed, -1, "com.example.storeapp.feature.product.compose.component.dialog.ComposableSingletons\$ErrorDialogContentKt.lambda-7.<anonymous> (ErrorDialogContent.kt:67)")
                    }
                    Text.render(
                        text = ResourceResolver.resolveString(TextIds.text7, composer, 0),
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
        )

    /**
     * Second text of the third run, drawing TextIds.text8 under key -150829566.
     */
    public var errorDialogText8: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            key = -150829566,
            isTracked = false,
            { composer: Composer, changed: Int ->
                if ((changed and 0xb) == 0b10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-150829566, changed, -1, "com.example.storeapp.feature.product.compose.component.dialog.ComposableSingletons\$ErrorDialogContentKt.lambda-8.<anonymous> (ErrorDialogContent.kt:70)")
                    }
                    Text.render(
                        text = ResourceResolver.resolveString(TextIds.text8, composer, 0),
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
        )

    /**
     * Button slot of the third run, drawing TextIds.buttonLabel under key -1241001785.
     */
    public var errorDialogButton9: Function3<ButtonRowScope, Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            key = -1241001785,
            isTracked = false,
            { scope: ButtonRowScope, composer: Composer, changed: Int ->
                if ((changed and 0x51) == 0b10000 && composer.skipping) {
                    // changed = 18 (binary 10010) masks to 16, since bit 1 is outside 0x51, so
                    // this may skip. changed = 112 masks to 80 because bit 6 is set, and it
                    // renders.
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1241001785, changed, -1, "com.example.storeapp.feature.product.compose.component.dialog.ComposableSingletons\$ErrorDialogContentKt.lambda-9.<anonymous> (ErrorDialogContent.kt:77)")
                    }
                    Text.render(
                        text = ResourceResolver.resolveString(TextIds.buttonLabel, composer, 0),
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
        )

    /**
     * Opens the fourth run, drawing TextIds.text10 under key 1227423081, followed by
     * errorDialogText11 and errorDialogButton12.
     */
    public var errorDialogText10: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            key = 1227423081,
            isTracked = false,
            { composer: Composer, changed: Int ->
                if ((changed and 0xb) == 0b10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        // Same shape as every other trace start here: the lambda's key, changed,
                        // -1 and a fixed label string. Only the key and label vary per lambda.
                        traceEventStart(1227423081, changed, -1, "com.example.storeapp.feature.product.compose.component.dialog.ComposableSingletons\$ErrorDialogContentKt.lambda-10.<anonymous> (ErrorDialogContent.kt:89)")
                    }
                    Text.render(
                        text = ResourceResolver.resolveString(TextIds.text10, composer, 0),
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
        )

    /**
     * Second text of the fourth run, drawing TextIds.text11 under key -1557522390.
     */
    public var errorDialogText11: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            key = -1557522390,
            isTracked = false,
            { composer: Composer, changed: Int ->
                if ((changed and 0xb) == 0b10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1557522390, changed, -1, "com.example.storeapp.feature.product.compose.component.dialog.ComposableSingletons\$ErrorDialogContentKt.lambda-11.<anonymous> (ErrorDialogContent.kt:91)")
                    }
                    Text.render(
                        text = ResourceResolver.resolveString(TextIds.text11, composer, 0),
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
        )

    /**
     * Button slot of the fourth run, drawing TextIds.buttonLabel under key 256777135.
     */
    public var errorDialogButton12: Function3<ButtonRowScope, Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            key = 256777135,
            isTracked = false,
            { scope: ButtonRowScope, composer: Composer, changed: Int ->
                if ((changed and 0x51) == 0b10000 && composer.skipping) {
                    // changed = 48 (binary 110000) masks to 16 under 0x51, since bit 5 is not
                    // kept, so it may skip. changed = 32 masks to 0 and renders.
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(256777135, changed, -1, "com.example.storeapp.feature.product.compose.component.dialog.ComposableSingletons\$ErrorDialogContentKt.lambda-12.<anonymous> (ErrorDialogContent.kt:98)")
                    }
                    Text.render(
                        text = ResourceResolver.resolveString(TextIds.buttonLabel, composer, 0),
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
        )

    /**
     * Opens the fifth run, drawing TextIds.text13 under key -1417330674, followed by
     * errorDialogText14 and errorDialogButton15.
     */
    public var errorDialogText13: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            key = -1417330674,
            isTracked = false,
            { composer: Composer, changed: Int ->
                if ((changed and 0xb) == 0b10 && composer.skipping) {
                    // changed = 12 (binary 1100) masks to 8, because bit 2 is dropped and bit 3
                    // kept, so the text is drawn.
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1417330674, changed, -1, "com.example.storeapp.feature.product.compose.component.dialog.ComposableSingletons\$ErrorDialogContentKt.lambda-13.<anonymous> (ErrorDialogContent.kt:110)")
                    }
                    Text.render(
                        text = ResourceResolver.resolveString(TextIds.text13, composer, 0),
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
        )

    /**
     * Second text of the fifth run, drawing TextIds.text14 under key -253749489.
     */
    public var errorDialogText14: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            key = -253749489,
            isTracked = false,
            { composer: Composer, changed: Int ->
                if ((changed and 0xb) == 0b10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-253749489, changed, -1, "com.example.storeapp.feature.product.compose.component.dialog.ComposableSingletons\$ErrorDialogContentKt.lambda-14.<anonymous> (ErrorDialogContent.kt:111)")
                    }
                    Text.render(
                        text = ResourceResolver.resolveString(TextIds.text14, composer, 0),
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
        )

    /**
     * Button slot of the fifth run, drawing TextIds.buttonLabel under key 852047828.
     */
    public var errorDialogButton15: Function3<ButtonRowScope, Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            key = 852047828,
            isTracked = false,
            { scope: ButtonRowScope, composer: Composer, changed: Int ->
                if ((changed and 0x51) == 0b10000 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(852047828, changed, -1, "com.example.storeapp.feature.product.compose.component.dialog.ComposableSingletons\$ErrorDialogContentKt.lambda-15.<anonymous> (ErrorDialogContent.kt:117)")
                    }
                    Text.render(
                        text = ResourceResolver.resolveString(TextIds.buttonLabel, composer, 0),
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
        )

    /**
     * Opens the sixth run, drawing TextIds.text16 under key -128811469, followed by
     * errorDialogText17 and errorDialogButton18.
     */
    public var errorDialogText16: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            key = -128811469,
            isTracked = false,
            { composer: Composer, changed: Int ->
                if ((changed and 0xb) == 0b10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-128811469, changed, -1, "com.example.storeapp.feature.product.compose.component.dialog.ComposableSingletons\$ErrorDialogContentKt.lambda-16.<anonymous> (ErrorDialogContent.kt:129)")
                    }
                    Text.render(
                        text = ResourceResolver.resolveString(TextIds.text16, composer, 0),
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
        )

    /**
     * Second text of the sixth run, drawing TextIds.text17 under key 2080313012.
     */
    public var errorDialogText17: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            key = 2080313012,
            isTracked = false,
            { composer: Composer, changed: Int ->
                if ((changed and 0xb) == 0b10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(2080313012, changed, -1, "com.example.storeapp.feature.product.compose.component.dialog.ComposableSingletons\$ErrorDialogContentKt.lambda-17.<anonymous> (ErrorDialogContent.kt:130)")
                    }
                    Text.render(
                        text = ResourceResolver.resolveString(TextIds.text17, composer, 0),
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
        )

    /**
     * Button slot of the sixth run and the first to take its label from
     * ResourceIds.commonButtonLabel instead of TextIds. errorDialogButton21 uses the same id. The
     * key is 1311207161.
     */
    public var errorDialogButton18: Function3<ButtonRowScope, Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            key = 1311207161,
            isTracked = false,
            { scope: ButtonRowScope, composer: Composer, changed: Int ->
                if ((changed and 0x51) == 0b10000 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1311207161, changed, -1, "com.example.storeapp.feature.product.compose.component.dialog.ComposableSingletons\$ErrorDialogContentKt.lambda-18.<anonymous> (ErrorDialogContent.kt:136)")
                    }
                    // commonButtonLabel is the only ResourceIds entry drawn anywhere in this
                    // object; every other id comes from TextIds.
                    Text.render(
                        text = ResourceResolver.resolveString(ResourceIds.commonButtonLabel, composer, 0),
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
        )

    /**
     * Opens the seventh run, drawing TextIds.text19 under key -714937121, followed by
     * errorDialogText20 and errorDialogButton21.
     */
    public var errorDialogText19: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            key = -714937121,
            isTracked = false,
            { composer: Composer, changed: Int ->
                if ((changed and 0xb) == 0b10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-714937121, changed, -1, "com.example.storeapp.feature.product.compose.component.dialog.ComposableSingletons\$ErrorDialogContentKt.lambda-19.<anonymous> (ErrorDialogContent.kt:148)")
                    }
                    Text.render(
                        text = ResourceResolver.resolveString(TextIds.text19, composer, 0),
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
        )

    /**
     * Second text of the seventh run, drawing TextIds.text20 under key 1428547040.
     */
    public var errorDialogText20: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            key = 1428547040,
            isTracked = false,
            { composer: Composer, changed: Int ->
                if ((changed and 0xb) == 0b10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1428547040, changed, -1, "com.example.storeapp.feature.product.compose.component.dialog.ComposableSingletons\$ErrorDialogContentKt.lambda-20.<anonymous> (ErrorDialogContent.kt:149)")
                    }
                    Text.render(
                        text = ResourceResolver.resolveString(TextIds.text20, composer, 0),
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
        )

    /**
     * Button slot of the seventh run, drawing ResourceIds.commonButtonLabel under key 338374821.
     * It is the second and last lambda to use that id.
     */
    public var errorDialogButton21: Function3<ButtonRowScope, Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            key = 338374821,
            isTracked = false,
            { scope: ButtonRowScope, composer: Composer, changed: Int ->
                if ((changed and 0x51) == 0b10000 && composer.skipping) {
                    // changed = 20 (binary 10100) masks to 16 under 0x51, because bit 2 is
                    // ignored, so the call may skip when the composer is skipping.
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(338374821, changed, -1, "com.example.storeapp.feature.product.compose.component.dialog.ComposableSingletons\$ErrorDialogContentKt.lambda-21.<anonymous> (ErrorDialogContent.kt:155)")
                    }
                    Text.render(
                        text = ResourceResolver.resolveString(ResourceIds.commonButtonLabel, composer, 0),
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
        )

    /**
     * Opens the eighth and last run, drawing TextIds.text22 under key 1166749463, followed by
     * errorDialogText23 and errorDialogButton24.
     */
    public var errorDialogText22: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            key = 1166749463,
            isTracked = false,
            { composer: Composer, changed: Int ->
                if ((changed and 0xb) == 0b10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1166749463, changed, -1, "com.example.storeapp.feature.product.compose.component.dialog.ComposableSingletons\$ErrorDialogContentKt.lambda-22.<anonymous> (ErrorDialogContent.kt:168)")
                    }
                    Text.render(
                        text = ResourceResolver.resolveString(TextIds.text22, composer, 0),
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
        )

    /**
     * Second text of the last run, drawing TextIds.text23 under key 739479734.
     */
    public var errorDialogText23: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            key = 739479734,
            isTracked = false,
            { composer: Composer, changed: Int ->
                if ((changed and 0xb) == 0b10 && composer.skipping) {
                    // changed = 4 masks to 0 under 0xb, not 2, so even with only bit 2 set this
                    // lambda draws.
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(739479734, changed, -1, "com.example.storeapp.feature.product.compose.component.dialog.ComposableSingletons\$ErrorDialogContentKt.lambda-23.<anonymous> (ErrorDialogContent.kt:169)")
                    }
                    Text.render(
                        text = ResourceResolver.resolveString(TextIds.text23, composer, 0),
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
        )

    /**
     * Last property in the object and the eighth button slot, drawing TextIds.buttonLabel again
     * under key -1626791151. It is the fifth lambda to share that id.
     */
    public var errorDialogButton24: Function3<ButtonRowScope, Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            key = -1626791151,
            isTracked = false,
            { scope: ButtonRowScope, composer: Composer, changed: Int ->
                if ((changed and 0x51) == 0b10000 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1626791151, changed, -1, "com.example.storeapp.feature.product.compose.component.dialog.ComposableSingletons\$ErrorDialogContentKt.lambda-24.<anonymous> (ErrorDialogContent.kt:175)")
                    }
                    Text.render(
                        text = ResourceResolver.resolveString(TextIds.buttonLabel, composer, 0),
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
                    // Ends the trace for the final lambda. Each of the twenty-four bodies closes
                    // its section this same way, so each traceEventStart here has a traceEventEnd
                    // under the same guard.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        )
}
