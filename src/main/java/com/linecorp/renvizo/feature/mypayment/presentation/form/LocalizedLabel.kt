/*
 * Builds a label made of a text, a space and a postfix, then shows it through z3_2.c. The first
 * part comes from the captured context, so it follows that context's locale. The postfix is
 * appended by ThaiTextContent, which runs as content under a Thai-locale LocalContext while the
 * same AnnotatedString.Builder is still open. Because buildAnnotatedString runs its block inline,
 * the remembered Thai context and the provider belong to this composition, and the finished string
 * reaches z3_2.c only after the inner content has appended.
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
import androidx.compose.ui.text.buildAnnotatedString
import app.common2.Language
import kotlin.jvm.internal.Lambda
import resources.Strings
import s0.z3_2

internal class LocalizedLabel(
    private val context: Context,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0x0000000b) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1636316775,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.MyPaymentVerificationForm.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MyPaymentVerificationFormScreen.kt:681)",
                )
            }

            val label =
                buildAnnotatedString {
                    // Uses the constructor's context, not LocalContext, so this part ignores the
                    // Thai context set up below.
                    append(context.getString(Strings.uploadFieldLabel))
                    append(" ")

                    // Remembers a context with the Thai locale, re-created when the configuration changes
                    val configuration = composer.consume(LocalConfiguration)
                    val localContext = composer.consume(LocalContext)
                    // Must run on every pass, ahead of rememberedValue, so the composer's slot
                    // sequence is the same each time.
                    val configurationChanged = composer.changed(configuration)
                    var thaiContext = composer.rememberedValue()
                    if (configurationChanged || thaiContext == Composer.Empty) {
                        // Copies the configuration so setLocale leaves the ambient one unchanged.
                        val thaiConfiguration = Configuration(configuration)
                        thaiConfiguration.setLocale(Language.Thai.locale)
                        thaiContext = localContext.createConfigurationContext(thaiConfiguration)
                        composer.updateRememberedValue(thaiContext)
                    }

                    // ThaiTextContent receives this builder and appends into it; the postfix
                    // appears only when that content actually runs rather than skips.
                    composer.call { CompositionLocalProvider(
                        LocalContext provides thaiContext as Context,
                        content =
                        rememberComposableLambda(
                            1529304095,
                            true,
                            ThaiTextContent(builder = this),
                            composer,
                            54,
                        ),
                        composer,
                        androidx.compose.runtime.f2_2.i or 0x30,
                    ) }
                }
            z3_2.c(
                label,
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
                null,
                null,
                composer,
                0,
                0,
                524286,
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
