/*
 * Holds a fixed set of Compose content lambdas that a shipping-method form screen can pass as
 * slots: progress indicators, icon images, single text labels read from string resources, and
 * note, warning-banner and terms blocks. Each lambda is built once by composableLambdaInstance
 * with its own integer key and tracked = false, and every caller gets that same instance. Every
 * slot except the five taking AnimatedVisibilityScope first tests its change flags and, when the
 * test says nothing changed and the composer is skipping, calls skipToGroupEnd instead of
 * emitting. Every body brackets its work with traceEventStart and traceEventEnd, both only while
 * isTraceInProgress() is true. The slots share no state; their inputs are resources, palette
 * colors, fixed modifiers and, for the nav icon, one String argument.
 */
package app.shippingmethod.form

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources2.AccountStrings
import app.ui.AppColors
import app.ui.component.ButtonRowScope
import app.ui.component.CircularProgressIndicator
import app.ui.component.PaddingModifiers
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import geolocation.picker.DrawableRes
import geolocation.picker.ShippingFormStrings
import s0.o1_2
import s0.z3_2
import shipping.method.ui.MessengerTermsAndPolicy
import shipping.method.ui.messengerImportantNote
import shipping.method.ui.openApiImportantWarningMessageBanner
import shipping.method.ui.showPostApiTermsAndPolicy

/** Shared composable lambdas used by the shipping method create form screen. */
object ShippingMethodFormComposables {

    /**
     * Emits CircularProgressIndicator with no modifier and showWarningIcon = true. The lambda
     * takes no arguments besides the composer and flags, so its output depends only on the
     * resources it reads. Key 396656393 is the group key handed to the composer; all eighteen
     * slots here use different keys.
     */
    val progressIndicatorSlot: (Composer, Int) -> Unit =
        composableLambdaInstance(396656393, false) { composer: Composer, changed: Int ->
            if ((changed and 0x000B) != 2 || !composer.skipping) {
                // Trace markers are written only while a trace is being recorded. traceEventStart
                // gets the group key, the flags and the label shown in the trace, and has to be
                // matched by the traceEventEnd after the content on the same path, or the trace
                // sections nest wrongly.
                if (isTraceInProgress()) {
                    traceEventStart(
                        396656393, changed, -1,
                        "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen." +
                                "ComposableSingletons\$ShippingMethodFormCreateScreenKt.lambda-1.<anonymous> " +
                                "(ShippingMethodFormCreateScreen.kt:167)"
                    )
                }

                // The trailing 48 and 1 differ from the 0 and 3 passed in checkboxSlot, which
                // makes the same call with showWarningIcon = false.
                CircularProgressIndicator(
                    modifier = null,
                    showWarningIcon = true,
                    composer,
                    48,
                    1
                );

                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // skipToGroupEnd moves the composer past this group and keeps what the group
                // emitted on the previous pass, so no trace markers are written on this path.
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    /**
     * Draws the painter for DrawableRes.navIcon through o1_2.a, with the String argument it in
     * second place, a 20.dp size modifier and AppColors.paletteColor3. Unlike the other slots, it
     * builds its own dirty flags before deciding whether to skip, because its output depends on
     * that String.
     */
    val navIconButtonSlot: (PaddingModifiers, String, Composer, Int) -> Unit =
        composableLambdaInstance(-2123628989, false) { scope: PaddingModifiers, it: String, composer: Composer, changed: Int ->
            var dirty = changed
            // Record whether the content description changed since the last composition
            if ((changed and 0x0070) == 0) {
                // Only when the caller left the bits under 0x0070 at zero does the lambda compare
                // the string itself. composer.changed(it) stores the value and reports whether it
                // differs from the one stored last time, setting 0x20 on a difference and 0x10
                // otherwise.
                dirty = dirty or if (composer.changed(it)) 0x0020 else 0x0010
            }
            // Skips only when the bits under 0x02D1 equal exactly 0x0090. Example: changed = 0x80
            // and an unchanged string give dirty = 0x90, which matches, so a skipping composer
            // jumps to the group end. A changed string gives 0xA0, masked to 0x80, so the image is
            // redrawn. With changed = 0, dirty is only 0x10 or 0x20 and never matches, so the body
            // always runs.
            if ((dirty and 0x02D1) == 0x0090 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -2123628989, dirty, -1,
                        "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen." +
                                "ComposableSingletons\$ShippingMethodFormCreateScreenKt.lambda-2.<anonymous> " +
                                "(ShippingMethodFormCreateScreen.kt:271)"
                    )
                }

                // The flags passed on keep only the string's bits and add 0x0188. Kotlin's infix
                // and/or have equal precedence and group left to right, so dirty = 0xA0 gives
                // (0xA0 and 0x70) or 0x188 = 0x20 or 0x188 = 0x1A8.
                o1_2.a(
                    painterResource(DrawableRes.navIcon, composer, 0),
                    it,
                    Modifier.size(20.dp),
                    AppColors.paletteColor3,
                    composer,
                    dirty and 0x0070 or 0x0188,
                    0
                );

                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as (PaddingModifiers, String, Composer, Int) -> Unit

    /**
     * Emits the string ShippingFormStrings.titleText through z3_2.b. The string comes first, every
     * later value argument is null, 0L, 0 or false, and the composer follows near the end. Its
     * last argument, 131070, is the value passed in eight of the ten z3_2.b calls in this object.
     */
    val titleTextSlot: (Composer, Int) -> Unit =
        composableLambdaInstance(-1272563059, false) { composer: Composer, changed: Int ->
            if ((changed and 0x000B) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1272563059, changed, -1,
                        "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen." +
                                "ComposableSingletons\$ShippingMethodFormCreateScreenKt.lambda-3.<anonymous> " +
                                "(ShippingMethodFormCreateScreen.kt:347)"
                    )
                }
                // stringResource is called inside the body on every run, so the text is read
                // through the composer each time rather than kept in the lambda.
                z3_2.b(
                    stringResource(ShippingFormStrings.titleText, composer, 0),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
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
                );
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    /**
     * Emits ShippingFormStrings.textFieldLabel through z3_2.b, and is the one text slot that
     * passes a modifier: Modifier.padding(top = 8.dp) in second place.
     */
    val textFieldLabelSlot: (Composer, Int) -> Unit =
        composableLambdaInstance(-1522133628, false) { composer: Composer, changed: Int ->
            if ((changed and 0x000B) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1522133628, changed, -1,
                        "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen." +
                                "ComposableSingletons\$ShippingMethodFormCreateScreenKt.lambda-4.<anonymous> (Shipp" +
                                "ingMethodFormCreateScreen.kt:356)"
                    )
                }
                // Next to the non-null modifier, the flag argument becomes 48 instead of 0, and
                // the last argument becomes 131068, which is 2 less than the 131070 used where the
                // second argument is null. If the modifier argument changes, these numbers sit
                // beside it in the same call.
                z3_2.b(
                    stringResource(ShippingFormStrings.textFieldLabel, composer, 0),
                    Modifier.padding(top = 8.dp),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    48,
                    0,
                    131068
                );
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    /**
     * Emits ShippingFormStrings.hintText through z3_2.b, with the same null and zero arguments as
     * titleTextSlot.
     */
    val hintTextSlot: (Composer, Int) -> Unit =
        composableLambdaInstance(-1313016770, false) { composer: Composer, changed: Int ->
            if ((changed and 0x000B) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1313016770, changed, -1,
                        "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen." +
                                "ComposableSingletons\$ShippingMethodFormCreateScreenKt.lambda-5.<anonymous> " +
                                "(ShippingMethodFormCreateScreen.kt:474)"
                    )
                }
                z3_2.b(
                    stringResource(ShippingFormStrings.hintText, composer, 0),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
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
                );
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    /**
     * Draws the painter for AccountStrings.icon through o1_2.a with AppColors.paletteColor3.
     * Because the value goes through painterResource, it has to name a drawable resource. Unlike
     * navIconButtonSlot, it passes null for the second and third arguments, so it has no String
     * and no size modifier, and it ends with 56 and 4.
     */
    val iconButtonSlot: (Composer, Int) -> Unit =
        composableLambdaInstance(95029348, false) { composer: Composer, changed: Int ->
            if ((changed and 0x000B) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        95029348, changed, -1,
                        "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen." +
                                "ComposableSingletons\$ShippingMethodFormCreateScreenKt.lambda-6.<anonymous> " +
                                "(ShippingMethodFormCreateScreen.kt:503)"
                    )
                }
                // The painter is loaded through the composer on each run of the body, the same way
                // as in navIconButtonSlot.
                o1_2.a(
                    painterResource(AccountStrings.icon, composer, 0),
                    null,
                    null,
                    AppColors.paletteColor3,
                    composer,
                    56,
                    4
                );
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    /**
     * Emits ShippingFormStrings.bannerText through z3_2.b, with the same fixed arguments as the
     * other plain text slots.
     */
    val bannerTextSlot: (Composer, Int) -> Unit =
        composableLambdaInstance(-241962475, false) { composer: Composer, changed: Int ->
            if ((changed and 0x000B) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -241962475, changed, -1,
                        "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen." +
                                "ComposableSingletons\$ShippingMethodFormCreateScreenKt.lambda-7.<anonymous> " +
                                "(ShippingMethodFormCreateScreen.kt:576)"
                    )
                }
                z3_2.b(
                    stringResource(ShippingFormStrings.bannerText, composer, 0),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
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
                );
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    /**
     * Emits CircularProgressIndicator with no modifier and showWarningIcon = false, and ends the
     * call with 0 and 3. Apart from its key and trace label, that is its only difference from
     * progressIndicatorSlot.
     */
    val checkboxSlot: (Composer, Int) -> Unit =
        composableLambdaInstance(-134569457, false) { composer: Composer, changed: Int ->
            if ((changed and 0x000B) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -134569457, changed, -1,
                        "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen." +
                                "ComposableSingletons\$ShippingMethodFormCreateScreenKt.lambda-8.<anonymous> " +
                                "(ShippingMethodFormCreateScreen.kt:606)"
                    )
                }
                // Passing showWarningIcon = false is what sets this indicator apart from the one
                // in progressIndicatorSlot.
                CircularProgressIndicator(
                    modifier = null,
                    showWarningIcon = false,
                    composer,
                    0,
                    3
                );
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    /**
     * Receives a ButtonRowScope and emits ShippingFormStrings.outlinedButton through z3_2.b. Its
     * skip test masks with 0x0051 and needs exactly 0x0010. Example: changed = 0x10 with skipping
     * true skips; 0x11 masks to 0x11 and 0x50 masks to 0x50, so both draw the text.
     */
    val outlinedButtonSlot: (ButtonRowScope, Composer, Int) -> Unit =
        composableLambdaInstance(-1083187190, false) { scope: ButtonRowScope, composer: Composer, changed: Int ->
            if ((changed and 0x0051) == 0x0010 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1083187190, changed, -1,
                        "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen." +
                                "ComposableSingletons\$ShippingMethodFormCreateScreenKt.lambda-9.<anonymous> " +
                                "(ShippingMethodFormCreateScreen.kt:621)"
                    )
                }
                // The scope is not passed on, so the text is placed only by whatever row layout
                // calls this slot.
                z3_2.b(
                    stringResource(ShippingFormStrings.outlinedButton, composer, 0),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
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
                );
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as (ButtonRowScope, Composer, Int) -> Unit

    /**
     * Same shape as outlinedButtonSlot with ShippingFormStrings.outlinedButtonText, including the
     * 0x0051 / 0x0010 skip test.
     */
    val outlinedButtonTextSlot: (ButtonRowScope, Composer, Int) -> Unit =
        composableLambdaInstance(1649735777, false) { scope: ButtonRowScope, composer: Composer, changed: Int ->
            if ((changed and 0x0051) == 0x0010 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1649735777, changed, -1,
                        "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen." +
                                "ComposableSingletons\$ShippingMethodFormCreateScreenKt.lambda-10.<anonymous> " +
                                "(ShippingMethodFormCreateScreen.kt:630)"
                    )
                }
                z3_2.b(
                    stringResource(ShippingFormStrings.outlinedButtonText, composer, 0),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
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
                );
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as (ButtonRowScope, Composer, Int) -> Unit

    /**
     * Emits ShippingFormStrings.text through z3_2.b under the 0x000B skip test used by the other
     * slots that take only a composer.
     */
    val textSlot: (Composer, Int) -> Unit =
        composableLambdaInstance(455729695, false) { composer: Composer, changed: Int ->
            if ((changed and 0x000B) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        455729695, changed, -1,
                        "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen." +
                                "ComposableSingletons\$ShippingMethodFormCreateScreenKt.lambda-11.<anonymous> (Shi" +
                                "ppingMethodFormCreateScreen.kt:661)"
                    )
                }
                z3_2.b(
                    stringResource(ShippingFormStrings.text, composer, 0),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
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
                );
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    /**
     * Receives an AnimatedVisibilityScope and has no skip branch, so every call writes its trace
     * markers and emits the text. It emits ShippingFormStrings.animatedVisibilityText with
     * AppColors.paletteColor31 in the third position.
     */
    val animatedVisibilityTextSlot: (AnimatedVisibilityScope, Composer, Int) -> Unit =
        composableLambdaInstance(-1231575338, false) { scope: AnimatedVisibilityScope, composer: Composer, changed: Int ->
            if (isTraceInProgress()) {
                traceEventStart(
                    -1231575338, changed, -1,
                    "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen." +
                            "ComposableSingletons\$ShippingMethodFormCreateScreenKt.lambda-12.<anonymous> " +
                            "(ShippingMethodFormCreateScreen.kt:683)"
                )
            }
            // With a color in the third position, the last argument is 131066, which is 4 less
            // than 131070. The color argument and this number sit together in the call.
            z3_2.b(
                stringResource(ShippingFormStrings.animatedVisibilityText, composer, 0),
                null,
                AppColors.paletteColor31,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131066
            );
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as (AnimatedVisibilityScope, Composer, Int) -> Unit

    /**
     * Emits ShippingFormStrings.errorText through z3_2.b with the default-style arguments and the
     * 0x000B skip test.
     */
    val errorTextSlot: (Composer, Int) -> Unit =
        composableLambdaInstance(-1457626815, false) { composer: Composer, changed: Int ->
            if ((changed and 0x000B) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1457626815, changed, -1,
                        "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen." +
                                "ComposableSingletons\$ShippingMethodFormCreateScreenKt.lambda-13.<anonymous> " +
                                "(ShippingMethodFormCreateScreen.kt:690)"
                    )
                }
                z3_2.b(
                    stringResource(ShippingFormStrings.errorText, composer, 0),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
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
                );
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    /**
     * Runs on every call, with no skip check, and emits messengerImportantNote. The two padding
     * calls add up: top 16.dp, then 16.dp at start and end, which gives 16.dp on three sides and 0
     * at the bottom.
     */
    val animatedSpacerSlot: (AnimatedVisibilityScope, Composer, Int) -> Unit =
        composableLambdaInstance(-1232286500, false) { scope: AnimatedVisibilityScope, composer: Composer, changed: Int ->
            if (isTraceInProgress()) {
                traceEventStart(
                    -1232286500, changed, -1,
                    "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen." +
                            "ComposableSingletons\$ShippingMethodFormCreateScreenKt.lambda-14.<anonymous> " +
                            "(ShippingMethodFormCreateScreen.kt:705)"
                )
            }
            // The same chained padding is built inline in each of the four note, banner and terms
            // slots, so changing the spacing means editing all four.
            messengerImportantNote(
                Modifier
                    .padding(0.dp, 16.dp, 0.dp, 0.dp)
                    .padding(horizontal = 16.dp),
                composer,
                6,
                0
            );
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as (AnimatedVisibilityScope, Composer, Int) -> Unit

    /**
     * Runs on every call and emits openApiImportantWarningMessageBanner, with the same 16.dp top
     * and horizontal padding as animatedSpacerSlot and the same trailing 6 and 0.
     */
    val animatedBannerSlot: (AnimatedVisibilityScope, Composer, Int) -> Unit =
        composableLambdaInstance(1930803808, false) { scope: AnimatedVisibilityScope, composer: Composer, changed: Int ->
            if (isTraceInProgress()) {
                traceEventStart(
                    1930803808, changed, -1,
                    "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen." +
                            "ComposableSingletons\$ShippingMethodFormCreateScreenKt.lambda-15.<anonymous> " +
                            "(ShippingMethodFormCreateScreen.kt:712)"
                )
            }
            openApiImportantWarningMessageBanner(
                Modifier
                    .padding(0.dp, 16.dp, 0.dp, 0.dp)
                    .padding(horizontal = 16.dp),
                composer,
                6,
                0
            );
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as (AnimatedVisibilityScope, Composer, Int) -> Unit

    /**
     * Runs on every call and emits MessengerTermsAndPolicy with
     * ShippingMethodFormData.FormAction.Add fixed in the call. This instance therefore always
     * shows the add case, whatever form action the screen itself holds.
     */
    val animatedAddIconSlot: (AnimatedVisibilityScope, Composer, Int) -> Unit =
        composableLambdaInstance(-1463549219, false) { scope: AnimatedVisibilityScope, composer: Composer, changed: Int ->
            if (isTraceInProgress()) {
                traceEventStart(
                    -1463549219, changed, -1,
                    "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen." +
                            "ComposableSingletons\$ShippingMethodFormCreateScreenKt.lambda-16.<anonymous> " +
                            "(ShippingMethodFormCreateScreen.kt:719)"
                )
            }
            // Compared with the two note and banner slots, the extra FormAction argument comes
            // with a flag value of 54 instead of 6.
            MessengerTermsAndPolicy(
                Modifier
                    .padding(0.dp, 16.dp, 0.dp, 0.dp)
                    .padding(horizontal = 16.dp),
                ShippingMethodFormData.FormAction.Add,
                composer,
                54,
                0
            );
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as (AnimatedVisibilityScope, Composer, Int) -> Unit

    /**
     * Runs on every call and emits showPostApiTermsAndPolicy, also with FormAction.Add fixed and
     * the shared 16.dp padding. It differs from animatedAddIconSlot only in the composable it
     * calls, its key and its trace label.
     */
    val animatedAddIconFilledSlot: (AnimatedVisibilityScope, Composer, Int) -> Unit =
        composableLambdaInstance(-1694811938, false) { scope: AnimatedVisibilityScope, composer: Composer, changed: Int ->
            if (isTraceInProgress()) {
                traceEventStart(
                    -1694811938, changed, -1,
                    "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen." +
                            "ComposableSingletons\$ShippingMethodFormCreateScreenKt.lambda-17.<anonymous> " +
                            "(ShippingMethodFormCreateScreen.kt:727)"
                )
            }
            showPostApiTermsAndPolicy(
                Modifier
                    .padding(0.dp, 16.dp, 0.dp, 0.dp)
                    .padding(horizontal = 16.dp),
                ShippingMethodFormData.FormAction.Add,
                composer,
                54,
                0
            );
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as (AnimatedVisibilityScope, Composer, Int) -> Unit

    /**
     * Receives a ButtonRowScope and emits ShippingFormStrings.buttonText through z3_2.b. It uses
     * the same 0x0051 / 0x0010 skip test as the two outlined-button slots: flags of 0x10 while
     * skipping leave the previous text in place.
     */
    val buttonTextSlot: (ButtonRowScope, Composer, Int) -> Unit =
        composableLambdaInstance(-1712993785, false) { scope: ButtonRowScope, composer: Composer, changed: Int ->
            if ((changed and 0x0051) == 0x0010 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1712993785, changed, -1,
                        "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen." +
                                "ComposableSingletons\$ShippingMethodFormCreateScreenKt.lambda-18.<anonymous> " +
                                "(ShippingMethodFormCreateScreen.kt:766)"
                    )
                }
                z3_2.b(
                    stringResource(ShippingFormStrings.buttonText, composer, 0),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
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
                );
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as (ButtonRowScope, Composer, Int) -> Unit
}
