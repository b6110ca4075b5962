/*
 * Supplies the fixed pieces of the PIN-entry step as shared composable lambdas: an app bar title,
 * a field label, a text-button label, a button progress indicator, and a button label rendered
 * under a Thai-locale Context. Four bodies follow the same skip, trace, emit, end-trace path as
 * the phone-number set. pinLocaleWrapper also builds a remembered Context from the current
 * Configuration and hands it to CompositionLocalProvider before emitting its Text. Its replace
 * groups and remembered slot open and close in a fixed nesting, which the composer relies on to
 * match stored values across runs.
 */
package app.mypayment.verification

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.w_2 as CompositionLocalKt
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.f2_2 as ProvidedValue
import androidx.compose.ui.platform.AndroidCompositionLocalsJoins as AndroidCompositionLocals_androidKt
import app.common2.Language
import app.compose.internal.ComposableLambdas
import app.mypayment.di.ResourceIds
import app.ui.component.ButtonRowScope
import app.ui.component.CircularProgressIndicator
import kotlin.jvm.internal.Lambda
import layout.AppBarScope
import material.Text
import res.ResourceResolver

object OtpPinCodeComposables {
    /**
     * Uses ResourceIds.otpAppBarTitle, the same id as phoneAppBarIcon, so both screens resolve the
     * same app bar title.
     */
    @JvmField
    var pinAppBarIcon: Function3<AppBarScope, Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        891683331,
        false,
        object : Lambda<Unit>(3), Function3<AppBarScope, Composer, Int, Unit> {
            override fun invoke(scope: AppBarScope, composer: Composer, changed: Int) {
                // With a receiver, the mask also looks at the low bit. changed = 0x50 gives 0x50
                // and 0x51 = 0x50, which is not 16, so the body runs. changed = 0x12 gives 0x10 =
                // 16, so it may skip.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(891683331, changed, -1,
                            "com.linecorp.renvizo.feature.mypayment.presentation.otp.ComposableSingletons\$OtpPinCodeScreenKt.lambda-1.<anonymous> (OtpPinCodeScreen.kt:250)")
                    }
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
     * Field label from ResourceIds.pinLabel; as a two-argument form, it uses the 0xb against 2
     * skip test.
     */
    @JvmField
    var pinLabel: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        -734473361,
        false,
        object : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
            override fun invoke(composer: Composer, changed: Int) {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-734473361, changed, -1,
                            "com.linecorp.renvizo.feature.mypayment.presentation.otp.ComposableSingletons\$OtpPinCodeScreenKt.lambda-2.<anonymous> (OtpPinCodeScreen.kt:273)")
                    }
                    Text(ResourceResolver.stringResource(ResourceIds.pinLabel, composer, 0),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 131070)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
        }) as Function2<Composer, Int, Unit>
    /**
     * Label for a text button from ResourceIds.pinTextButtonLabel; the ButtonRowScope receiver is
     * not read.
     */
    @JvmField
    var pinTextButton: Function3<ButtonRowScope, Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        520346574,
        false,
        object : Lambda<Unit>(3), Function3<ButtonRowScope, Composer, Int, Unit> {
            override fun invoke(scope: ButtonRowScope, composer: Composer, changed: Int) {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(520346574, changed, -1,
                            "com.linecorp.renvizo.feature.mypayment.presentation.otp.ComposableSingletons\$OtpPinCodeScreenKt.lambda-3.<anonymous> (OtpPinCodeScreen.kt:299)")
                    }
                    Text(ResourceResolver.stringResource(ResourceIds.pinTextButtonLabel, composer, 0),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 131070)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
        }) as Function3<ButtonRowScope, Composer, Int, Unit>
    /**
     * Same body as phoneButtonContent: a CircularProgressIndicator with no text.
     */
    @JvmField
    var pinButtonContent: Function3<ButtonRowScope, Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        -296717327,
        false,
        object : Lambda<Unit>(3), Function3<ButtonRowScope, Composer, Int, Unit> {
            override fun invoke(scope: ButtonRowScope, composer: Composer, changed: Int) {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-296717327, changed, -1,
                            "com.linecorp.renvizo.feature.mypayment.presentation.otp.ComposableSingletons\$OtpPinCodeScreenKt.lambda-4.<anonymous> (OtpPinCodeScreen.kt:408)")
                    }
                    CircularProgressIndicator(null, true, composer, 48, 1)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
        }) as Function3<ButtonRowScope, Composer, Int, Unit>
    /**
     * Unlike the other fields, this body emits its label through a nested, remembered lambda. That
     * lambda runs under a Context whose Configuration carries the Thai locale rather than the one
     * already in effect.
     */
    @JvmField
    var pinLocaleWrapper: Function3<ButtonRowScope, Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        553062664,
        false,
        object : Lambda<Unit>(3), Function3<ButtonRowScope, Composer, Int, Unit> {
            override fun invoke(scope: ButtonRowScope, composer: Composer, changed: Int) {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(553062664, changed, -1,
                            "com.linecorp.renvizo.feature.mypayment.presentation.otp.ComposableSingletons\$OtpPinCodeScreenKt.lambda-5.<anonymous> (OtpPinCodeScreen.kt:415)")
                    }
                    // This outer replace group closes only after CompositionLocalProvider returns.
                    // The remember group opened below must close first so that the groups nest.
                    composer.startReplaceGroup(-1316417313)
                    // Both values are read with composer.consume. configuration drives the
                    // remember check below, and context is the base for the derived Context.
                    val configuration: Configuration = composer.consume(AndroidCompositionLocals_androidKt.f())
                    val context: Context = composer.consume(AndroidCompositionLocals_androidKt.g())
                    composer.startReplaceGroup(-164282202)
                    // Remembered context whose configuration uses the Thai locale
                    val configurationChanged = composer.changed(configuration)
                    // composer.changed must run before rememberedValue on every pass, because the
                    // composer matches these slots by position within the group.
                    var rememberedValue = composer.rememberedValue()
                    // On the first run, rememberedValue is Composer.Empty, so a Context is built.
                    // Later runs with an equal configuration reuse it. A Configuration that
                    // compares unequal makes changed return true, and the Context is rebuilt from
                    // the new values.
                    if (configurationChanged || rememberedValue == Composer.Empty) {
                        // The copy keeps the consumed Configuration unchanged; only the copy
                        // receives the new locale.
                        val thaiConfiguration = Configuration(configuration)
                        thaiConfiguration.setLocale(Language.Thai.toLocale())
                        // createConfigurationContext returns a new Context and leaves context as
                        // it was. The new Context is the one stored in the slot.
                        rememberedValue = context.createConfigurationContext(thaiConfiguration)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // Only a Context is ever written to this slot here, so the cast holds on every
                    // run after the first.
                    val localContext = rememberedValue as Context
                    composer.endReplaceGroup()
                    // This is the same accessor g() that supplied context above. Its d result,
                    // built from localContext, is what CompositionLocalProvider receives.
                    val contextLocal: ProvidableCompositionLocal<Context> = AndroidCompositionLocals_androidKt.g()
                    // The inner lambda is held by rememberComposableLambda under key 1529304095
                    // across passes, and it is the only content run under the provided value.
                    CompositionLocalKt.CompositionLocalProvider(
                        contextLocal.d(localContext),
                        ComposableLambdas.rememberComposableLambda(1529304095, true, object : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
                            override fun invoke(composer: Composer, changed: Int) {
                                if ((changed and 0xb) == 2 && composer.skipping) {
                                    composer.skipToGroupEnd()
                                } else {
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventStart(1529304095, changed, -1,
                                            "com.linecorp.renvizo.core.ui.LocalizeAsThaiLanguage.<anonymous> (Util.kt:98)")
                                    }
                                    composer.startReplaceGroup(340877423)
                                    // The label is resolved inside the provider content, so the
                                    // lookup runs while localContext is the provided Context
                                    // rather than the outer one.
                                    Text(ResourceResolver.stringResource(ResourceIds.pinButtonLabel, composer, 0),
                                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                        null, composer, 0, 0, 131070)
                                    composer.endReplaceGroup()
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventEnd()
                                    }
                                }
                            }
                        }, composer, 54) as Function2<Composer, Int, Unit>,
                        composer, ProvidedValue.i or 48)
                    composer.endReplaceGroup()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
        }) as Function3<ButtonRowScope, Composer, Int, Unit>

    /**
     * Each getter returns the current field value. Every composition that invokes pinLocaleWrapper
     * keeps its own remembered Context in its own slots, not in this object.
     */
    fun getPinAppBarIcon(): Function3<AppBarScope, Composer, Int, Unit> = pinAppBarIcon

    fun getPinLabel(): Function2<Composer, Int, Unit> = pinLabel

    fun getPinTextButton(): Function3<ButtonRowScope, Composer, Int, Unit> = pinTextButton

    fun getPinButtonContent(): Function3<ButtonRowScope, Composer, Int, Unit> = pinButtonContent

    fun getPinLocaleWrapper(): Function3<ButtonRowScope, Composer, Int, Unit> = pinLocaleWrapper
}
