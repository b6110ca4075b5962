/*
 * Shows the error messages recorded for one payout field, under a context whose locale is Thai.
 * invoke reads the ambient configuration and context and keeps a Thai-locale copy of the context
 * in the composer's remembered slot. It provides that copy as LocalContext to a remembered inner
 * lambda, which looks up errorMap[payoutField], turns the result into text through errorMessages
 * and passes it to z3_2.b. The outer body has no skip check, so it runs on every invocation, while
 * the inner lambda can be skipped.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.call
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.common2.Language
import form.PayoutField
import kotlin.jvm.internal.Lambda
import message.errorMessages
import s0.z3_2
import app.ui.state.ErrorMap
import t.e_2

/**
 * Acts as a three-argument composable lambda; the e_2 scope argument is never read, and errorMap
 * and payoutField are read only inside the inner content.
 */
internal class CollectionLabelWrapper(
    private val errorMap: ErrorMap,
    private val payoutField: PayoutField,
) : Lambda<Unit>(
    3,
),
    Function3<e_2, Composer, Int, Unit> {
    override fun invoke(
        scope: e_2,
        composer: Composer,
        changed: Int,
    ) {
        // Tracing markers are emitted only while a trace is in progress, and each start is closed
        // by the matching end at the bottom of the method.
        if (isTraceInProgress()) {
            traceEventStart(
                1691116250,
                changed,
                -1,
                "com.linecorp.renvizo.feature.mypayment.presentation.form.MyPaymentVerificationForm.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MyPaymentVerificationFormScreen.kt:692)",
            )
        }

        // Remembers a context with the Thai locale, re-created when the configuration changes
        val configuration = composer.consume(LocalConfiguration)
        val context = composer.consume(LocalContext)
        // changed stores the configuration in a slot and reports whether it differs from the last
        // one; it runs on every pass, before rememberedValue, so the slot order stays the same
        // each time.
        val configurationChanged = composer.changed(configuration)
        var thaiContext = composer.rememberedValue()
        if (configurationChanged || thaiContext == Composer.Empty) {
            // Copying first keeps setLocale from mutating the shared configuration object that
            // LocalConfiguration hands out.
            val thaiConfiguration = Configuration(configuration)
            thaiConfiguration.setLocale(Language.Thai.locale)
            thaiContext = context.createConfigurationContext(thaiConfiguration)
            composer.updateRememberedValue(thaiContext)
        }

        // Only the inner lambda sees the Thai context; the cast is needed because rememberedValue
        // returns an untyped value.
        composer.call { CompositionLocalProvider(
            LocalContext provides thaiContext as Context,
            content =
            rememberComposableLambda(
                1529304095,
                true,
                { innerComposer: Composer, innerChanged: Int ->
                    if ((innerChanged and 0x0000000b) != 2 || !innerComposer.skipping) {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                1529304095,
                                innerChanged,
                                -1,
                                "com.linecorp.renvizo.core.ui.LocalizeAsThaiLanguage.<anonymous> (Util.kt:98)",
                            )
                        }

                        z3_2.b(
                            errorMessages(errorMap[payoutField], innerComposer, 8),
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
                            innerComposer,
                            0,
                            0,
                            131070,
                        )

                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else {
                        innerComposer.skipToGroupEnd()
                    }
                },
                composer,
                54,
            ),
            composer,
            androidx.compose.runtime.f2_2.i or 0x30,
        ) }

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
