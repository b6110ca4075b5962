/*
 * Renders the held string as plain text inside a form field's content slot; the scope argument is
 * not used.
 */
package account.createaccount.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import forms.FieldContentScope
import kotlin.jvm.internal.Lambda
import widgets.Text

// Shows the field's current value, or an empty text when there is none.
internal class EmailErrorContent(
    private val value: String?
) : Lambda<Unit>(3), Function3<FieldContentScope, Composer, Int, Unit> {
    override fun invoke(scope: FieldContentScope, composer: Composer, changed: Int) {
        // No skip check is made here, so Text is called on every invocation.
        if (isTraceInProgress()) traceEventStart(425878971, changed, -1, "com.linecorp.renvizo.account.createaccount.presentation.screen.CreateAccountFormScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CreateAccountFormScreen.kt:557)")
        // A null value renders as an empty string, so the slot shows blank text instead of failing
        // when nothing is held.
        Text(value ?: "", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        if (isTraceInProgress()) traceEventEnd()
    }
}
