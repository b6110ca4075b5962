/*
 * Renders a payout field's content under a Thai-locale LocalContext. invoke keeps a Thai copy of
 * the current context in the composer's remembered slot and refreshes it when the ambient
 * configuration differs from the stored one. It provides that copy to a remembered
 * LocalizedTextContent built from formState and payoutField. The e_2 scope argument is not read,
 * and there is no skip check at this level, so each invocation provides the context again.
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
import t.e_2
import app.mypayment.verification2.VerificationFormState2

internal class ThaiLocaleWrapper(
    private val formState: VerificationFormState2,
    private val payoutField: PayoutField,
) : Lambda<Unit>(3), Function3<e_2, Composer, Int, Unit> {
    override fun invoke(
        scope: e_2,
        composer: Composer,
        changed: Int,
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                1859348603,
                changed,
                -1,
                "com.linecorp.renvizo.feature.mypayment.presentation.form.MyPaymentVerificationForm.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MyPaymentVerificationFormScreen.kt:607)",
            )
        }

        // Remembers a context with the Thai locale, re-created when the configuration changes
        val configuration = composer.consume(LocalConfiguration)
        val context = composer.consume(LocalContext)
        // changed is called on every pass before rememberedValue, which keeps the slot order
        // stable; a true result or an empty slot leads to a new Thai context.
        val configurationChanged = composer.changed(configuration)
        var thaiContext = composer.rememberedValue()
        if (configurationChanged || thaiContext == Composer.Empty) {
            // Copying first keeps setLocale from changing the configuration object that
            // LocalConfiguration holds.
            val thaiConfiguration = Configuration(configuration)
            thaiConfiguration.setLocale(Language.Thai.locale)
            thaiContext = context.createConfigurationContext(thaiConfiguration)
            composer.updateRememberedValue(thaiContext)
        }

        // The remembered value is untyped, hence the cast to Context.
        composer.call { CompositionLocalProvider(
            LocalContext provides thaiContext as Context,
            content =
            rememberComposableLambda(
                1529304095,
                true,
                LocalizedTextContent(formState = formState, payoutField = payoutField),
                composer,
                54,
            ),
            composer,
            ProvidedValue.`$stable` or 0x30,
        ) }

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
