/*
 * Supplies the fixed pieces of the phone-number step as ready-made composable lambdas: an app bar
 * title, a section title and description, an input placeholder, a progress indicator for a button
 * and a button label. Each field wraps an anonymous Function2 or Function3 in
 * ComposableLambdas.composableLambdaInstance. Every body follows one path: it tests the changed
 * bits against composer.skipping, opens a trace section if tracing runs, emits one Text or
 * CircularProgressIndicator, then closes the trace. The lambdas are created once with the object
 * and shared by every composition that reads them through the fields, getters or wrapper
 * properties.
 */
package app.mypayment.verification

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.ComposerKt
import app.compose.internal.ComposableLambdas
import app.mypayment.di.ResourceIds
import app.ui.component.ButtonRowScope
import app.ui.component.CircularProgressIndicator
import kotlin.jvm.internal.Lambda
import layout.AppBarScope
import material.Text
import res.ResourceResolver

object OtpPhoneNumberComposables {
    /**
     * The integer given to composableLambdaInstance is repeated as the first argument of
     * traceEventStart in the body, so one key identifies both the lambda and its trace section.
     * Every field in this object passes false as the second argument.
     */
    @JvmField
    var phoneAppBarIcon: Function3<AppBarScope, Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        -1931990557,
        false,
        object : Lambda<Unit>(3), Function3<AppBarScope, Composer, Int, Unit> {
            // scope is never read, so the output depends only on the resource and the changed
            // bits.
            override fun invoke(scope: AppBarScope, composer: Composer, changed: Int) {
                // The mask 0x51 with result 16 decides when the body does not run. For changed =
                // 0x10, 0x10 and 0x51 = 16, so composer.skipToGroupEnd() runs instead. For changed = 0x11 the
                // result is 17, so the text is emitted.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // isTraceInProgress is checked before the start and again before the end. When
                    // no trace is running, neither call is made and the body only emits its
                    // content.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1931990557, changed, -1,
                            "com.linecorp.renvizo.feature.mypayment.presentation.otp.ComposableSingletons\$OtpPhoneNumberScreenKt.lambda-1.<anonymous> (OtpPhoneNumberScreen.kt:161)")
                    }
                    // The title is fetched through ResourceResolver with
                    // ResourceIds.otpAppBarTitle on each run that is not skipped. The PIN screen's
                    // app bar uses the same id.
                    Text(ResourceResolver.stringResource(ResourceIds.otpAppBarTitle, composer, 0),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 131070)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
        }) as Function3<AppBarScope, Composer, Int, Unit>
    /**
     * This form has no receiver scope, so its skip test uses mask 0xb with expected value 2
     * instead of 0x51 with 16.
     */
    @JvmField
    var phoneNumberLabel: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        1701367631,
        false,
        object : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
            override fun invoke(composer: Composer, changed: Int) {
                // Worked values: changed = 2 gives 2 and 0xb = 2, so the group is skipped when the
                // composer is skipping. changed = 0 gives 0 and changed = 3 gives 3, so both run
                // the body. Even on a match, a composer that is not skipping still emits the text.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1701367631, changed, -1,
                            "com.linecorp.renvizo.feature.mypayment.presentation.otp.ComposableSingletons\$OtpPhoneNumberScreenKt.lambda-2.<anonymous> (OtpPhoneNumberScreen.kt:187)")
                    }
                    Text(ResourceResolver.stringResource(ResourceIds.phoneNumberLabel, composer, 0),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 131070)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
        }) as Function2<Composer, Int, Unit>
    /**
     * Same shape as phoneNumberLabel, with its own key and ResourceIds.phoneSecondaryLabel;
     * sectionDescription forwards to it.
     */
    @JvmField
    var phoneSecondaryLabel: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        -2016403952,
        false,
        object : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
            override fun invoke(composer: Composer, changed: Int) {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2016403952, changed, -1,
                            "com.linecorp.renvizo.feature.mypayment.presentation.otp.ComposableSingletons\$OtpPhoneNumberScreenKt.lambda-3.<anonymous> (OtpPhoneNumberScreen.kt:188)")
                    }
                    Text(ResourceResolver.stringResource(ResourceIds.phoneSecondaryLabel, composer, 0),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 131070)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
        }) as Function2<Composer, Int, Unit>
    /**
     * This is the only body in this object whose text does not come from ResourceResolver.
     */
    @JvmField
    var phonePlaceholder: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        1683247001,
        false,
        object : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
            override fun invoke(composer: Composer, changed: Int) {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1683247001, changed, -1,
                            "com.linecorp.renvizo.feature.mypayment.presentation.otp.ComposableSingletons\$OtpPhoneNumberScreenKt.lambda-4.<anonymous> (OtpPhoneNumberScreen.kt:217)")
                    }
                    // No resource lookup is made, so this literal is shown as it stands for every
                    // locale.
                    Text("08X-XXX-XXXX", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 6, 0, 131070)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
        }) as Function2<Composer, Int, Unit>
    /**
     * Shows only a CircularProgressIndicator and no text; the ButtonRowScope receiver is not read.
     */
    @JvmField
    var phoneButtonContent: Function3<ButtonRowScope, Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        -263786968,
        false,
        object : Lambda<Unit>(3), Function3<ButtonRowScope, Composer, Int, Unit> {
            override fun invoke(scope: ButtonRowScope, composer: Composer, changed: Int) {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-263786968, changed, -1,
                            "com.linecorp.renvizo.feature.mypayment.presentation.otp.ComposableSingletons\$OtpPhoneNumberScreenKt.lambda-5.<anonymous> (OtpPhoneNumberScreen.kt:263)")
                    }
                    CircularProgressIndicator(null, true, composer, 48, 1)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
        }) as Function3<ButtonRowScope, Composer, Int, Unit>
    /**
     * Despite the name, the body emits a Text from ResourceIds.phoneButtonLabel, not an icon.
     */
    @JvmField
    var phoneButtonIcon: Function3<ButtonRowScope, Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        24321535,
        false,
        object : Lambda<Unit>(3), Function3<ButtonRowScope, Composer, Int, Unit> {
            override fun invoke(scope: ButtonRowScope, composer: Composer, changed: Int) {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(24321535, changed, -1,
                            "com.linecorp.renvizo.feature.mypayment.presentation.otp.ComposableSingletons\$OtpPhoneNumberScreenKt.lambda-6.<anonymous> (OtpPhoneNumberScreen.kt:274)")
                    }
                    Text(ResourceResolver.stringResource(ResourceIds.phoneButtonLabel, composer, 0),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 131070)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
        }) as Function3<ButtonRowScope, Composer, Int, Unit>

    /** The same contents in the slots of the screen's source form: app bar title, section title and description, placeholder. */
    val appBarTitle: @Composable ColumnScope.() -> Unit = { phoneAppBarIcon(object : AppBarScope {}, currentComposer, 0) }
    /**
     * Each wrapper forwards to its field with the current composer and changed = 0. For the 0xb
     * test, 0 and 0xb = 0, which is not 2, so the wrapped body never skips and re-emits on every
     * call. appBarTitle does the same: 0 and 0x51 = 0 against 16. It also passes a new empty
     * AppBarScope each time and ignores its ColumnScope receiver.
     */
    val sectionTitle: @Composable () -> Unit = { phoneNumberLabel(currentComposer, 0) }
    val sectionDescription: @Composable () -> Unit = { phoneSecondaryLabel(currentComposer, 0) }
    val fieldPlaceholder: @Composable () -> Unit = { phonePlaceholder(currentComposer, 0) }

    /**
     * Each getter returns whatever the matching field holds when it is called, not a value
     * captured when the object was created.
     */
    fun getPhoneAppBarIcon(): Function3<AppBarScope, Composer, Int, Unit> = phoneAppBarIcon

    fun getPhoneNumberLabel(): Function2<Composer, Int, Unit> = phoneNumberLabel

    fun getPhoneSecondaryLabel(): Function2<Composer, Int, Unit> = phoneSecondaryLabel

    fun getPhonePlaceholder(): Function2<Composer, Int, Unit> = phonePlaceholder

    fun getPhoneButtonContent(): Function3<ButtonRowScope, Composer, Int, Unit> = phoneButtonContent

    fun getPhoneButtonIcon(): Function3<ButtonRowScope, Composer, Int, Unit> = phoneButtonIcon
}
