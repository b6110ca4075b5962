/*
 * Holds the fixed pieces of content for a product share bottom sheet, each kept as a ready-made
 * composable lambda. Each piece shows one resource: a label string, an action icon, a target image
 * or the prohibited-product badge. Labels and icons come in matching pairs, so a caller can pass
 * one as text and the other as icon content for the same entry. Every lambda follows the same
 * order: test the changed flags against the composer's skipping state, optionally open a trace
 * section, emit its single element, close the trace, and otherwise skip the group. All fields live
 * in one shared object, so every screen that reads them gets the same instances.
 */
package app.product.listing

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.product.di.DrawableIds
import app.product.di.TextIds
import product.listing.ui.ProhibitedProductBadge
import s0.o1_2
import s0.z3_2

// Cached composable lambdas used by the product share bottom sheet content.
internal object ShareBottomSheetComposables {
    /**
     * Built once, when the object is first initialised, through composableLambdaInstance with a
     * fixed key and the tracked flag set to false, and then reused on every read. Because the
     * field is a var, assigning it changes the content for every later caller in the process. The
     * body runs unless the flags masked with 0xB equal exactly 0x2 while the composer allows
     * skipping. For example, i = 2 masks to 2, so the body is skipped when skipping is on. i = 3
     * masks to 3, so the body always runs.
     */
    var lambda1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-922825438, false) { composer: Composer, i: Int ->
            if ((i and 0x0000000B) != 0x00000002 || !composer.skipping) {
                // Tracing is checked on every run, so builds and sessions without an active trace
                // pay only for this test. The traceEventStart call below must be paired with the
                // traceEventEnd call after the content.
                if (isTraceInProgress())
                    // The lambda's own key is passed again here, so trace sections line up with
                    // its group. The incoming flags go in as the first dirty value, and -1 fills
                    // the second.
                    traceEventStart(
                        -922825438,
                        i,
                        -1,
                        "com.example.shopapp.feature.product.presentation.screen.listing.ComposableSingletons\$ProductShareBottomSheetContentKt.lambda-1.<anonymous> (ProductShareBottomSheetContent.kt:91)"
                    )
                // The label string is resolved through stringResource on every run that is not
                // skipped, so a configuration change such as a new locale shows up on the next
                // recomposition. The string is the first argument to z3_2.b, and the composer is
                // passed near the end.
                z3_2.b(
                    stringResource(TextIds.firstActionLabel, composer, 0),
                    null,
                    0.toLong(),
                    0.toLong(),
                    null,
                    null,
                    null,
                    0.toLong(),
                    null,
                    null,
                    0.toLong(),
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
                )
                // This uses the same guard as the start call, so a trace section opened above is
                // closed here before the lambda returns.
                if (isTraceInProgress())
                    traceEventEnd()
            } else {
                // On the skip path the composer keeps the content this group emitted last time.
                // Nothing is read from resources and no trace section is opened.
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * This is the icon half of the first label and icon pair. It has the same skip rule, 0xB
     * masked against 0x2, and its own fixed key.
     */
    var lambda2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-224526661, false) { composer: Composer, i: Int ->
            if ((i and 0x0000000B) != 0x00000002 || !composer.skipping) {
                if (isTraceInProgress())
                    traceEventStart(
                        -224526661,
                        i,
                        -1,
                        "com.example.shopapp.feature.product.presentation.screen.listing.ComposableSingletons\$ProductShareBottomSheetContentKt.lambda-2.<anonymous> (ProductShareBottomSheetContent.kt:93)"
                    )
                // painterResource loads the drawable on each run that is not skipped. The explicit
                // null String is the second argument to o1_2.a.
                o1_2.a(
                    painterResource(DrawableIds.firstActionIcon, composer, 0),
                    null as String?,
                    null,
                    0.toLong(),
                    composer,
                    0x00000038,
                    0x0000000C
                )
                if (isTraceInProgress())
                    traceEventEnd()
            } else {
                // Skipping leaves the previously loaded painter's output in place without touching
                // resources.
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * This is the label half of the second pair. Only the key and the string id differ from the
     * first label lambda, so a change to one label's shape would need to be made in each copy.
     */
    var lambda3: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1320821614, false) { composer: Composer, i: Int ->
            if ((i and 0x0000000B) != 0x00000002 || !composer.skipping) {
                if (isTraceInProgress())
                    traceEventStart(
                        1320821614,
                        i,
                        -1,
                        "com.example.shopapp.feature.product.presentation.screen.listing.ComposableSingletons\$ProductShareBottomSheetContentKt.lambda-3.<anonymous> (ProductShareBottomSheetContent.kt:123)"
                    )
                // TextIds.secondActionLabel is read here, so the shown text follows whatever that
                // id resolves to in the current configuration.
                z3_2.b(
                    stringResource(TextIds.secondActionLabel, composer, 0),
                    null,
                    0.toLong(),
                    0.toLong(),
                    null,
                    null,
                    null,
                    0.toLong(),
                    null,
                    null,
                    0.toLong(),
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
                )
                if (isTraceInProgress())
                    traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * This is the icon half of the second pair, matching the label lambda just above it.
     */
    var lambda4: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1343347381, false) { composer: Composer, i: Int ->
            if ((i and 0x0000000B) != 0x00000002 || !composer.skipping) {
                if (isTraceInProgress())
                    traceEventStart(
                        1343347381,
                        i,
                        -1,
                        "com.example.shopapp.feature.product.presentation.screen.listing.ComposableSingletons\$ProductShareBottomSheetContentKt.lambda-4.<anonymous> (ProductShareBottomSheetContent.kt:125)"
                    )
                // Both icon arguments are set at this call site. Only the drawable id,
                // DrawableIds.secondActionIcon, separates it from the other icon lambdas.
                o1_2.a(
                    painterResource(DrawableIds.secondActionIcon, composer, 0),
                    null as String?,
                    null,
                    0.toLong(),
                    composer,
                    0x00000038,
                    0x0000000C
                )
                if (isTraceInProgress())
                    traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * This is the label half of the third pair. It follows the same sequence of flag test, trace,
     * single text element and skip fallback.
     */
    var lambda5: Function2<Composer, Int, Unit> =
        composableLambdaInstance(295407719, false) { composer: Composer, i: Int ->
            if ((i and 0x0000000B) != 0x00000002 || !composer.skipping) {
                if (isTraceInProgress())
                    traceEventStart(
                        295407719,
                        i,
                        -1,
                        "com.example.shopapp.feature.product.presentation.screen.listing.ComposableSingletons\$ProductShareBottomSheetContentKt.lambda-5.<anonymous> (ProductShareBottomSheetContent.kt:155)"
                    )
                // TextIds.thirdActionLabel is resolved on each run that is not skipped. The
                // arguments after it are the same as in every other label lambda here.
                z3_2.b(
                    stringResource(TextIds.thirdActionLabel, composer, 0),
                    null,
                    0.toLong(),
                    0.toLong(),
                    null,
                    null,
                    null,
                    0.toLong(),
                    null,
                    null,
                    0.toLong(),
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
                )
                if (isTraceInProgress())
                    traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * This is the icon half of the third pair. Its key is unique within the object, so the
     * composer keeps its group apart from the other icons.
     */
    var lambda6: Function2<Composer, Int, Unit> =
        composableLambdaInstance(245779840, false) { composer: Composer, i: Int ->
            if ((i and 0x0000000B) != 0x00000002 || !composer.skipping) {
                if (isTraceInProgress())
                    traceEventStart(
                        245779840,
                        i,
                        -1,
                        "com.example.shopapp.feature.product.presentation.screen.listing.ComposableSingletons\$ProductShareBottomSheetContentKt.lambda-6.<anonymous> (ProductShareBottomSheetContent.kt:157)"
                    )
                // This shows DrawableIds.thirdActionIcon through o1_2.a with the same explicit
                // null as the other icon lambdas.
                o1_2.a(
                    painterResource(DrawableIds.thirdActionIcon, composer, 0),
                    null as String?,
                    null,
                    0.toLong(),
                    composer,
                    0x00000038,
                    0x0000000C
                )
                if (isTraceInProgress())
                    traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Unlike the others, this lambda takes a String as its first parameter and ignores it, so the
     * same content appears whatever string the caller supplies. Its skip test masks with 0x51
     * against 0x10. For example, i = 0x10 skips when the composer allows it, and i = 0x11 masks to
     * 0x11, so the body runs.
     */
    var lambda7: Function3<String, Composer, Int, Unit> =
        composableLambdaInstance(263671974, false) { _: String, composer: Composer, i: Int ->
            if ((i and 0x00000051) != 0x00000010 || !composer.skipping) {
                if (isTraceInProgress())
                    traceEventStart(
                        263671974,
                        i,
                        -1,
                        "com.example.shopapp.feature.product.presentation.screen.listing.ComposableSingletons\$ProductShareBottomSheetContentKt.lambda-7.<anonymous> (ProductShareBottomSheetContent.kt:197)"
                    )
                // ProhibitedProductBadge is invoked inside composer.call with null as its first
                // argument and the flag values 0 and 1. None of these depend on the ignored String
                // parameter.
                composer.call { ProhibitedProductBadge(
                    null,
                    composer,
                    0,
                    1
                ) }
                // This closes the trace section opened for the badge, under the same guard as the
                // start call.
                if (isTraceInProgress())
                    traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
        } as Function3<String, Composer, Int, Unit>

    /**
     * This is the label half of the fourth pair. It uses the no-argument skip rule, 0xB against
     * 0x2, again.
     */
    var lambda8: Function2<Composer, Int, Unit> =
        composableLambdaInstance(266760189, false) { composer: Composer, i: Int ->
            if ((i and 0x0000000B) != 0x00000002 || !composer.skipping) {
                if (isTraceInProgress())
                    traceEventStart(
                        266760189,
                        i,
                        -1,
                        "com.example.shopapp.feature.product.presentation.screen.listing.ComposableSingletons\$ProductShareBottomSheetContentKt.lambda-8.<anonymous> (ProductShareBottomSheetContent.kt:219)"
                    )
                // TextIds.fourthActionLabel is read here, and the rest of the call matches the
                // other label lambdas.
                z3_2.b(
                    stringResource(TextIds.fourthActionLabel, composer, 0),
                    null,
                    0.toLong(),
                    0.toLong(),
                    null,
                    null,
                    null,
                    0.toLong(),
                    null,
                    null,
                    0.toLong(),
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
                )
                if (isTraceInProgress())
                    traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * This is the icon half of the fourth pair. It is kept as a separate instance with its own
     * key.
     */
    var lambda9: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1343011140, false) { composer: Composer, i: Int ->
            if ((i and 0x0000000B) != 0x00000002 || !composer.skipping) {
                if (isTraceInProgress())
                    traceEventStart(
                        1343011140,
                        i,
                        -1,
                        "com.example.shopapp.feature.product.presentation.screen.listing.ComposableSingletons\$ProductShareBottomSheetContentKt.lambda-9.<anonymous> (ProductShareBottomSheetContent.kt:221)"
                    )
                // This loads DrawableIds.fourthActionIcon on every run that is not skipped.
                o1_2.a(
                    painterResource(DrawableIds.fourthActionIcon, composer, 0),
                    null as String?,
                    null,
                    0.toLong(),
                    composer,
                    0x00000038,
                    0x0000000C
                )
                if (isTraceInProgress())
                    traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * This is the label half of the fifth pair. The negative key is only a group identity and is
     * repeated unchanged in the trace call.
     */
    var lambda10: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1340849569, false) { composer: Composer, i: Int ->
            if ((i and 0x0000000B) != 0x00000002 || !composer.skipping) {
                if (isTraceInProgress())
                    traceEventStart(
                        -1340849569,
                        i,
                        -1,
                        "com.example.shopapp.feature.product.presentation.screen.listing.ComposableSingletons\$ProductShareBottomSheetContentKt.lambda-10.<anonymous> (ProductShareBottomSheetContent.kt:285)"
                    )
                // TextIds.fifthActionLabel supplies the text for this entry.
                z3_2.b(
                    stringResource(TextIds.fifthActionLabel, composer, 0),
                    null,
                    0.toLong(),
                    0.toLong(),
                    null,
                    null,
                    null,
                    0.toLong(),
                    null,
                    null,
                    0.toLong(),
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
                )
                if (isTraceInProgress())
                    traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * This is the icon half of the fifth pair.
     */
    var lambda11: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1958724262, false) { composer: Composer, i: Int ->
            if ((i and 0x0000000B) != 0x00000002 || !composer.skipping) {
                if (isTraceInProgress())
                    traceEventStart(
                        1958724262,
                        i,
                        -1,
                        "com.example.shopapp.feature.product.presentation.screen.listing.ComposableSingletons\$ProductShareBottomSheetContentKt.lambda-11.<anonymous> (ProductShareBottomSheetContent.kt:287)"
                    )
                // DrawableIds.fifthActionIcon is passed to o1_2.a with the same null argument and
                // trailing values as the other icon lambdas.
                o1_2.a(
                    painterResource(DrawableIds.fifthActionIcon, composer, 0),
                    null as String?,
                    null,
                    0.toLong(),
                    composer,
                    0x00000038,
                    0x0000000C
                )
                if (isTraceInProgress())
                    traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * This begins the target entries. Each target is an image lambda followed by a label lambda,
     * rather than an icon from the action set.
     */
    var lambda12: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1152742005, false) { composer: Composer, i: Int ->
            if ((i and 0x0000000B) != 0x00000002 || !composer.skipping) {
                if (isTraceInProgress())
                    traceEventStart(
                        -1152742005,
                        i,
                        -1,
                        "com.example.shopapp.feature.product.presentation.screen.listing.ComposableSingletons\$ProductShareBottomSheetContentKt.lambda-12.<anonymous> (ProductShareBottomSheetContent.kt:321)"
                    )
                // The standard Image composable draws the target drawable. A null
                // contentDescription marks it as decorative, so accessibility services announce
                // nothing for it, and any spoken name has to come from the paired label. The
                // remaining arguments are nulls, 0f and fixed trailing values, and they are
                // identical in all four image lambdas.
                Image(
                    painterResource(DrawableIds.firstTargetImage, composer, 0),
                    null as String?,
                    null,
                    null,
                    null,
                    0f,
                    null,
                    composer,
                    0x00000038,
                    0x0000007C
                )
                if (isTraceInProgress())
                    traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * This is the label half of the first target pair, placed right after the image it names.
     */
    var lambda13: Function2<Composer, Int, Unit> =
        composableLambdaInstance(986454604, false) { composer: Composer, i: Int ->
            if ((i and 0x0000000B) != 0x00000002 || !composer.skipping) {
                if (isTraceInProgress())
                    traceEventStart(
                        986454604,
                        i,
                        -1,
                        "com.example.shopapp.feature.product.presentation.screen.listing.ComposableSingletons\$ProductShareBottomSheetContentKt.lambda-13.<anonymous> (ProductShareBottomSheetContent.kt:327)"
                    )
                // TextIds.firstTargetLabel is resolved here, in the same way as the action labels.
                z3_2.b(
                    stringResource(TextIds.firstTargetLabel, composer, 0),
                    null,
                    0.toLong(),
                    0.toLong(),
                    null,
                    null,
                    null,
                    0.toLong(),
                    null,
                    null,
                    0.toLong(),
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
                )
                if (isTraceInProgress())
                    traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * This is the image half of the second target pair, with the same skip and trace sequence as
     * the first.
     */
    var lambda14: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1585110004, false) { composer: Composer, i: Int ->
            if ((i and 0x0000000B) != 0x00000002 || !composer.skipping) {
                if (isTraceInProgress())
                    traceEventStart(
                        1585110004,
                        i,
                        -1,
                        "com.example.shopapp.feature.product.presentation.screen.listing.ComposableSingletons\$ProductShareBottomSheetContentKt.lambda-14.<anonymous> (ProductShareBottomSheetContent.kt:335)"
                    )
                // This draws DrawableIds.secondTargetImage through Image with no content
                // description.
                Image(
                    painterResource(DrawableIds.secondTargetImage, composer, 0),
                    null as String?,
                    null,
                    null,
                    null,
                    0f,
                    null,
                    composer,
                    0x00000038,
                    0x0000007C
                )
                if (isTraceInProgress())
                    traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * This is the label for the second target.
     */
    var lambda15: Function2<Composer, Int, Unit> =
        composableLambdaInstance(63716469, false) { composer: Composer, i: Int ->
            if ((i and 0x0000000B) != 0x00000002 || !composer.skipping) {
                if (isTraceInProgress())
                    traceEventStart(
                        63716469,
                        i,
                        -1,
                        "com.example.shopapp.feature.product.presentation.screen.listing.ComposableSingletons\$ProductShareBottomSheetContentKt.lambda-15.<anonymous> (ProductShareBottomSheetContent.kt:341)"
                    )
                z3_2.b(
                    stringResource(TextIds.secondTargetLabel, composer, 0),
                    null,
                    0.toLong(),
                    0.toLong(),
                    null,
                    null,
                    null,
                    0.toLong(),
                    null,
                    null,
                    0.toLong(),
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
                )
                if (isTraceInProgress())
                    traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * This is the image half of the third target pair.
     */
    var lambda16: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1373219757, false) { composer: Composer, i: Int ->
            if ((i and 0x0000000B) != 0x00000002 || !composer.skipping) {
                if (isTraceInProgress())
                    traceEventStart(
                        -1373219757,
                        i,
                        -1,
                        "com.example.shopapp.feature.product.presentation.screen.listing.ComposableSingletons\$ProductShareBottomSheetContentKt.lambda-16.<anonymous> (ProductShareBottomSheetContent.kt:354)"
                    )
                Image(
                    painterResource(DrawableIds.thirdTargetImage, composer, 0),
                    null as String?,
                    null,
                    null,
                    null,
                    0f,
                    null,
                    composer,
                    0x00000038,
                    0x0000007C
                )
                if (isTraceInProgress())
                    traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * This is the label for the third target. It reads TextIds.thirdTargetLabel.
     */
    var lambda17: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1400354004, false) { composer: Composer, i: Int ->
            if ((i and 0x0000000B) != 0x00000002 || !composer.skipping) {
                if (isTraceInProgress())
                    traceEventStart(
                        1400354004,
                        i,
                        -1,
                        "com.example.shopapp.feature.product.presentation.screen.listing.ComposableSingletons\$ProductShareBottomSheetContentKt.lambda-17.<anonymous> (ProductShareBottomSheetContent.kt:360)"
                    )
                z3_2.b(
                    stringResource(TextIds.thirdTargetLabel, composer, 0),
                    null,
                    0.toLong(),
                    0.toLong(),
                    null,
                    null,
                    null,
                    0.toLong(),
                    null,
                    null,
                    0.toLong(),
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
                )
                if (isTraceInProgress())
                    traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * This is the image half of the fourth target pair. Its negative key plays the same role as
     * any other key here.
     */
    var lambda18: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-36582222, false) { composer: Composer, i: Int ->
            if ((i and 0x0000000B) != 0x00000002 || !composer.skipping) {
                if (isTraceInProgress())
                    traceEventStart(
                        -36582222,
                        i,
                        -1,
                        "com.example.shopapp.feature.product.presentation.screen.listing.ComposableSingletons\$ProductShareBottomSheetContentKt.lambda-18.<anonymous> (ProductShareBottomSheetContent.kt:370)"
                    )
                Image(
                    painterResource(DrawableIds.fourthTargetImage, composer, 0),
                    null as String?,
                    null,
                    null,
                    null,
                    0f,
                    null,
                    composer,
                    0x00000038,
                    0x0000007C
                )
                if (isTraceInProgress())
                    traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * This is the label for the fourth target.
     */
    var lambda19: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1557975757, false) { composer: Composer, i: Int ->
            if ((i and 0x0000000B) != 0x00000002 || !composer.skipping) {
                if (isTraceInProgress())
                    traceEventStart(
                        -1557975757,
                        i,
                        -1,
                        "com.example.shopapp.feature.product.presentation.screen.listing.ComposableSingletons\$ProductShareBottomSheetContentKt.lambda-19.<anonymous> (ProductShareBottomSheetContent.kt:376)"
                    )
                z3_2.b(
                    stringResource(TextIds.fourthTargetLabel, composer, 0),
                    null,
                    0.toLong(),
                    0.toLong(),
                    null,
                    null,
                    null,
                    0.toLong(),
                    null,
                    null,
                    0.toLong(),
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
                )
                if (isTraceInProgress())
                    traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * This is a sixth action label, kept after the target entries. Its key and
     * TextIds.sixthActionLabel are the only parts that differ from the earlier label lambdas.
     */
    var lambda20: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1755897154, false) { composer: Composer, i: Int ->
            if ((i and 0x0000000B) != 0x00000002 || !composer.skipping) {
                if (isTraceInProgress())
                    traceEventStart(
                        -1755897154,
                        i,
                        -1,
                        "com.example.shopapp.feature.product.presentation.screen.listing.ComposableSingletons\$ProductShareBottomSheetContentKt.lambda-20.<anonymous> (ProductShareBottomSheetContent.kt:385)"
                    )
                z3_2.b(
                    stringResource(TextIds.sixthActionLabel, composer, 0),
                    null,
                    0.toLong(),
                    0.toLong(),
                    null,
                    null,
                    null,
                    0.toLong(),
                    null,
                    null,
                    0.toLong(),
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
                )
                if (isTraceInProgress())
                    traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * This is the icon matching the sixth action label and the last lambda in the object.
     */
    var lambda21: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1543676677, false) { composer: Composer, i: Int ->
            if ((i and 0x0000000B) != 0x00000002 || !composer.skipping) {
                if (isTraceInProgress())
                    traceEventStart(
                        1543676677,
                        i,
                        -1,
                        "com.example.shopapp.feature.product.presentation.screen.listing.ComposableSingletons\$ProductShareBottomSheetContentKt.lambda-21.<anonymous> (ProductShareBottomSheetContent.kt:387)"
                    )
                // DrawableIds.sixthActionIcon is loaded through painterResource and passed to
                // o1_2.a like every other action icon.
                o1_2.a(
                    painterResource(DrawableIds.sixthActionIcon, composer, 0),
                    null as String?,
                    null,
                    0.toLong(),
                    composer,
                    0x00000038,
                    0x0000000C
                )
                if (isTraceInProgress())
                    traceEventEnd()
            } else {
                // As in every lambda here, skipping reuses the previous output and leaves any
                // trace section unopened.
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>
}
