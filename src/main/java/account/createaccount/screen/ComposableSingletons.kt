/*
 * Supplies the create-account form with ready-made composable content lambdas, each built once
 * when the object is first used and then shared by every caller. Each lambda runs the same steps
 * in order. It tests its changed flags against the composer's skipping state and leaves the group
 * early when nothing needs redrawing. Otherwise it opens a trace event only while tracing runs,
 * emits one element, and closes the event under the same check. Most lambdas emit a Text whose
 * string comes from ResourceResolver or from the form screen, and the rest emit a progress
 * indicator or an icon.
 */
package account.createaccount.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui.component.ButtonRowScope
import component.CircularProgressIndicator
import app.ui.component.PaddingModifiers
import layout.AppBarScope
import loader.ResourceResolver
import loader.painterResource
import app.ui.AppColors
import app.resources2.AccountStrings
import app.resources2.StyleIds
import ui.CreateAccountMainFormScreen
import widget.Icon
import widget.Text
import java.util.Locale

/** The form's slots, under the name that CreateAccountFormSection reads them by. */
internal typealias CreateAccountFormSingletons = ComposableSingletons

/**
 * Composable lambda instances for the create-account-form screens.
 */
internal object ComposableSingletons {
    /**
     * Emits a CircularProgressIndicator and nothing else, so it takes no scope, only the Composer
     * and its changed flags. The same integer goes to composableLambdaInstance and to
     * traceEventStart, so the instance and its trace event carry one identifier; keep the two
     * equal when editing. The cast after the lambda only succeeds if the instance has this
     * function type; otherwise initializing the object throws ClassCastException.
     */
    val buttonIconContent: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            2013222665,
            false,
        ) { composer: Composer, changed: Int ->
            if (changed and 0xB == 2 && composer.skipping) {
                // Skips only when both hold: the masked flags equal 2 and the composer is
                // skipping. For changed = 2, 2 and 0xB is 2, so a skipping composer jumps to the
                // group end; for changed = 3, 3 and 0xB is 3, so the body runs even while the
                // composer is skipping.
                composer.skipToGroupEnd()
                // Returning here, before traceEventStart, keeps start and end paired: a skipped
                // run opens no trace event and closes none.
                return@composableLambdaInstance
            }
            // Both trace calls sit behind isTraceInProgress, so when no trace is recording,
            // neither event call is made and only this check runs.
            if (isTraceInProgress()) {
                // The label passed here only names the event in trace output; nothing in this
                // object reads it back.
                traceEventStart(
                    2013222665,
                    changed,
                    -1,
                    "com.example.renvizo.account.createaccount.presentation.screen." +
                        "ComposableSingletons\$CreateAccountFormScreenKt.lambda-1.<anonymous> (CreateAccountFormScreen.kt:310)",
                )
            }
            // Every argument to the indicator is a constant apart from the composer, so this
            // content does not vary with any form value.
            CircularProgressIndicator(
                null,
                true,
                composer,
                48,
                1,
            )
            if (isTraceInProgress()) {
                // Closes the event opened above; it stays after the emitted element so the trace
                // span covers that element.
                traceEventEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Button-row content that shows one resolved string. The ButtonRowScope argument is received
     * but never used in the body. The skip test uses mask 0x51 with target 16 rather than the 0xB
     * and 2 of the scope-less lambdas.
     */
    val textButtonContent: Function3<ButtonRowScope, Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            614392166,
            false,
        ) { textButtonScope: ButtonRowScope, composer: Composer, changed: Int ->
            if (changed and 0x51 == 16 && composer.skipping) {
                // For changed = 16, 16 and 0x51 is 16, so a skipping composer leaves at once. For
                // changed = 48, the result is also 16, because 0x51 clears bit 32. For changed =
                // 17, the result is 17 and the body runs.
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    614392166,
                    changed,
                    -1,
                    "com.example.renvizo.account.createaccount.presentation.screen." +
                        "ComposableSingletons\$CreateAccountFormScreenKt.lambda-2.<anonymous> (CreateAccountFormScreen.kt:358)",
                )
            }
            // The label is resolved through ResourceResolver inside the body on every run rather
            // than held in the field, so it reflects whatever the resolver returns for the current
            // composition. Every Text call in this object passes the same fixed trailing
            // arguments; only the first argument differs.
            Text(
                ResourceResolver.resolveString(StyleIds.textButtonLabel, composer, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as Function3<ButtonRowScope, Composer, Int, Unit>

    /**
     * App-bar title slot. Unlike the other Text lambdas, its string is not looked up by a StyleIds
     * key. It is produced by CreateAccountMainFormScreen.CreateOaForms.getFinalName, so the title
     * is whatever that call returns on each run.
     */
    val appBarTitleContent: Function3<AppBarScope, Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            -122051113,
            false,
        ) { appBarScope: AppBarScope, composer: Composer, changed: Int ->
            if (changed and 0x51 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    -122051113,
                    changed,
                    -1,
                    "com.example.renvizo.account.createaccount.presentation.screen." +
                        "ComposableSingletons\$CreateAccountFormScreenKt.lambda-3.<anonymous> (CreateAccountFormScreen.kt:388)",
                )
            }
            // getFinalName receives the same composer and the constant 6 and runs inside
            // composer.call. Its result goes straight to Text with no fallback, so an empty result
            // shows an empty title.
            Text(
                composer.call { CreateAccountMainFormScreen.CreateOaForms.getFinalName(composer, 6) },
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as Function3<AppBarScope, Composer, Int, Unit>

    /**
     * The only lambda here that takes a value parameter: contentDescription reaches Icon
     * unchanged, so callers choose the icon's description text. Because of that parameter, it
     * first folds a change check for the description into its flags before deciding whether to
     * skip.
     */
    val navIconContent: Function4<PaddingModifiers, String, Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            188082765,
            false,
        ) { navIconScope: PaddingModifiers, contentDescription: String, composer: Composer, scopedChanged: Int ->
            var grouped = scopedChanged
            // Record whether the content description differs from the previous composition.
            if (grouped and 0x70 == 0) {
                // When the caller left the bits in 0x70 at zero, composer.changed compares the
                // description with the one remembered from the previous run. For example,
                // scopedChanged = 0 becomes 32 if the description differs and 16 if it matches.
                // When the caller already set those bits, its answer is kept and no comparison is
                // made.
                grouped = grouped or if (composer.changed(contentDescription)) 32 else 16
            }
            // For grouped = 144 (128 from the caller plus 16 for an unchanged description), 144
            // and 0x2D1 is 144, so a skipping composer skips. For grouped = 160, where the
            // description changed, the result is 128 and the icon is redrawn.
            if (grouped and 0x2D1 == 144 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    188082765,
                    grouped,
                    -1,
                    "com.example.renvizo.account.createaccount.presentation.screen." +
                        "ComposableSingletons\$CreateAccountFormScreenKt.lambda-4.<anonymous> (CreateAccountFormScreen.kt:411)",
                )
            }
            // Icon's flags keep only the description bits of grouped and add 8. For grouped = 160,
            // (160 and 0x70) or 8 is 32 or 8, which is 40. Kotlin's infix and and or share one
            // precedence and group left to right, which gives this expression that reading.
            Icon(
                painterResource(
                    AccountStrings.navigationIcon,
                    composer,
                    0,
                ),
                contentDescription,
                null,
                0L,
                composer,
                grouped and 0x70 or 8,
                12,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as Function4<PaddingModifiers, String, Composer, Int, Unit>

    /**
     * Scope-less label showing the string resolved for StyleIds.plainLabel as it is returned.
     */
    val plainLabelContent: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            212436996,
            false,
        ) { composer: Composer, changed: Int ->
            if (changed and 0xB == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    212436996,
                    changed,
                    -1,
                    "com.example.renvizo.account.createaccount.presentation.screen." +
                        "ComposableSingletons\$CreateAccountFormScreenKt.lambda-5.<anonymous> (CreateAccountFormScreen.kt:451)",
                )
            }
            Text(
                ResourceResolver.resolveString(StyleIds.plainLabel, composer, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Same shape as plainLabelContent, but the string resolved for StyleIds.uppercaseLabel is
     * upper-cased before display.
     */
    val uppercaseLabelContent: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            -1485971733,
            false,
        ) { composer: Composer, changed: Int ->
            if (changed and 0xB == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    -1485971733,
                    changed,
                    -1,
                    "com.example.renvizo.account.createaccount.presentation.screen." +
                        "ComposableSingletons\$CreateAccountFormScreenKt.lambda-6.<anonymous> (CreateAccountFormScreen.kt:466)",
                )
            }
            // Locale.ROOT keeps casing independent of the device locale: "title" becomes "TITLE"
            // everywhere, whereas a Turkish default locale would map the i to a dotted capital. An
            // empty resolved string stays empty.
            Text(
                ResourceResolver.resolveString(StyleIds.uppercaseLabel, composer, 0).uppercase(Locale.ROOT),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Shows the string for StyleIds.label; the text comes only from that key, so changing the hint
     * wording means changing what that key resolves to.
     */
    val accountNameHint: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            1710114784,
            false,
        ) { composer: Composer, changed: Int ->
            if (changed and 0xB == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    1710114784,
                    changed,
                    -1,
                    "com.example.renvizo.account.createaccount.presentation.screen." +
                        "ComposableSingletons\$CreateAccountFormScreenKt.lambda-7.<anonymous> (CreateAccountFormScreen.kt:505)",
                )
            }
            Text(
                ResourceResolver.resolveString(StyleIds.label, composer, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Shows the string for StyleIds.subtitledLabel. The body reads nothing else, so the field name
     * has no effect on the text.
     */
    val emailHint: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            -1659110903,
            false,
        ) { composer: Composer, changed: Int ->
            if (changed and 0xB == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    -1659110903,
                    changed,
                    -1,
                    "com.example.renvizo.account.createaccount.presentation.screen." +
                        "ComposableSingletons\$CreateAccountFormScreenKt.lambda-8.<anonymous> (CreateAccountFormScreen.kt:552)",
                )
            }
            Text(
                ResourceResolver.resolveString(StyleIds.subtitledLabel, composer, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Icon-only content with no parameters. It draws the painter for AccountStrings.icon and
     * passes null where navIconContent passes its description.
     */
    val iconButtonContent: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            -564624373,
            false,
        ) { composer: Composer, changed: Int ->
            if (changed and 0xB == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    -564624373,
                    changed,
                    -1,
                    "com.example.renvizo.account.createaccount.presentation.screen." +
                        "ComposableSingletons\$CreateAccountFormScreenKt.lambda-9.<anonymous> (CreateAccountFormScreen.kt:596)",
                )
            }
            // The fourth argument is AppColors.getPaletteColor3(), where navIconContent passes 0L.
            // The flag arguments 56 and 4 are constants rather than derived from changed, since no
            // parameter of this lambda reaches Icon.
            Icon(
                painterResource(
                    AccountStrings.icon,
                    composer,
                    0,
                ),
                null,
                null,
                AppColors.getPaletteColor3(),
                composer,
                56,
                4,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Shows the string for StyleIds.iconLabel; only text is emitted, with no icon.
     */
    val countryHint: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            -1084266095,
            false,
        ) { composer: Composer, changed: Int ->
            if (changed and 0xB == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    -1084266095,
                    changed,
                    -1,
                    "com.example.renvizo.account.createaccount.presentation.screen." +
                        "ComposableSingletons\$CreateAccountFormScreenKt.lambda-10.<anonymous> (CreateAccountFormScreen.kt:608)",
                )
            }
            Text(
                ResourceResolver.resolveString(StyleIds.iconLabel, composer, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Shows the string for StyleIds.secondLabel, which the field exposes as supporting text.
     */
    val countrySupportingText: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            -939035245,
            false,
        ) { composer: Composer, changed: Int ->
            if (changed and 0xB == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    -939035245,
                    changed,
                    -1,
                    "com.example.renvizo.account.createaccount.presentation.screen." +
                        "ComposableSingletons\$CreateAccountFormScreenKt.lambda-11.<anonymous> (CreateAccountFormScreen.kt:611)",
                )
            }
            Text(
                ResourceResolver.resolveString(StyleIds.secondLabel, composer, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * This field and the next three differ only in identifier and key, reading
     * StyleIds.thirdLabel, fourthLabel, fifthLabel and sixthLabel in that order.
     */
    val companyNameLabel: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            915750054,
            false,
        ) { composer: Composer, changed: Int ->
            if (changed and 0xB == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    915750054,
                    changed,
                    -1,
                    "com.example.renvizo.account.createaccount.presentation.screen." +
                        "ComposableSingletons\$CreateAccountFormScreenKt.lambda-12.<anonymous> (CreateAccountFormScreen.kt:641)",
                )
            }
            Text(
                ResourceResolver.resolveString(StyleIds.thirdLabel, composer, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Reads StyleIds.fourthLabel; the skip, trace and Text steps are the same as in
     * companyNameLabel.
     */
    val companyNameHint: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            -1166778072,
            false,
        ) { composer: Composer, changed: Int ->
            if (changed and 0xB == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    -1166778072,
                    changed,
                    -1,
                    "com.example.renvizo.account.createaccount.presentation.screen." +
                        "ComposableSingletons\$CreateAccountFormScreenKt.lambda-13.<anonymous> (CreateAccountFormScreen.kt:644)",
                )
            }
            Text(
                ResourceResolver.resolveString(StyleIds.fourthLabel, composer, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Reads StyleIds.fifthLabel through the same ResourceResolver call.
     */
    val categoryHint: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            1590391674,
            false,
        ) { composer: Composer, changed: Int ->
            if (changed and 0xB == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    1590391674,
                    changed,
                    -1,
                    "com.example.renvizo.account.createaccount.presentation.screen." +
                        "ComposableSingletons\$CreateAccountFormScreenKt.lambda-14.<anonymous> (CreateAccountFormScreen.kt:672)",
                )
            }
            Text(
                ResourceResolver.resolveString(StyleIds.fifthLabel, composer, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Reads StyleIds.sixthLabel, the last of the numbered label keys used here.
     */
    val subCategoryHint: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            2082724505,
            false,
        ) { composer: Composer, changed: Int ->
            if (changed and 0xB == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    2082724505,
                    changed,
                    -1,
                    "com.example.renvizo.account.createaccount.presentation.screen." +
                        "ComposableSingletons\$CreateAccountFormScreenKt.lambda-15.<anonymous> (CreateAccountFormScreen.kt:689)",
                )
            }
            Text(
                ResourceResolver.resolveString(StyleIds.sixthLabel, composer, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Button-row slot reading StyleIds.buttonLabel. Like textButtonContent, it ignores its
     * ButtonRowScope and tests the 0x51 mask.
     */
    val buttonContent: Function3<ButtonRowScope, Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            -1809375727,
            false,
        ) { buttonScope: ButtonRowScope, composer: Composer, changed: Int ->
            if (changed and 0x51 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    -1809375727,
                    changed,
                    -1,
                    "com.example.renvizo.account.createaccount.presentation.screen." +
                        "ComposableSingletons\$CreateAccountFormScreenKt.lambda-16.<anonymous> (CreateAccountFormScreen.kt:797)",
                )
            }
            Text(
                ResourceResolver.resolveString(StyleIds.buttonLabel, composer, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as Function3<ButtonRowScope, Composer, Int, Unit>

    /**
     * This field and the two after it take an AppBarScope first, the same type as
     * appBarTitleContent, and each shows one resolved string without using the scope.
     */
    val selectorContent: Function3<AppBarScope, Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            -590116575,
            false,
        ) { selectorScope: AppBarScope, composer: Composer, changed: Int ->
            if (changed and 0x51 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    -590116575,
                    changed,
                    -1,
                    "com.example.renvizo.account.createaccount.presentation.screen." +
                        "ComposableSingletons\$CreateAccountFormScreenKt.lambda-17.<anonymous> (CreateAccountFormScreen.kt:812)",
                )
            }
            Text(
                ResourceResolver.resolveString(StyleIds.selectorLabel, composer, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as Function3<AppBarScope, Composer, Int, Unit>

    /**
     * Reads StyleIds.selectorText; it differs from selectorContent only in key and identifier.
     */
    val selectorTextContent: Function3<AppBarScope, Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            -1238299678,
            false,
        ) { selectorScope: AppBarScope, composer: Composer, changed: Int ->
            if (changed and 0x51 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    -1238299678,
                    changed,
                    -1,
                    "com.example.renvizo.account.createaccount.presentation.screen." +
                        "ComposableSingletons\$CreateAccountFormScreenKt.lambda-18.<anonymous> (CreateAccountFormScreen.kt:846)",
                )
            }
            Text(
                ResourceResolver.resolveString(StyleIds.selectorText, composer, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as Function3<AppBarScope, Composer, Int, Unit>

    /**
     * Emits Text, not an Icon: the string resolved for StyleIds.selectorIconLabel.
     */
    val selectorIconContent: Function3<AppBarScope, Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            -1886482781,
            false,
        ) { selectorScope: AppBarScope, composer: Composer, changed: Int ->
            if (changed and 0x51 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    -1886482781,
                    changed,
                    -1,
                    "com.example.renvizo.account.createaccount.presentation.screen." +
                        "ComposableSingletons\$CreateAccountFormScreenKt.lambda-19.<anonymous> (CreateAccountFormScreen.kt:879)",
                )
            }
            Text(
                ResourceResolver.resolveString(StyleIds.selectorIconLabel, composer, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
            )
            // Each lambda closes only the event it opened itself, so removing or reordering fields
            // leaves the pairing intact.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as Function3<AppBarScope, Composer, Int, Unit>
}
