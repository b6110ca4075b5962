/*
 * Draws a back button in the app bar's navigation slot. The button's click is a wrapper that calls
 * the supplied back callback.
 */
package com.linecorp.oaplus.feature.mypayment.presentation.form.shared

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.component.AppBarNavScope

internal class AppBarContent(
    private val onBack: () -> Unit,
) : @Composable (AppBarNavScope) -> Unit {
    @Composable
    override fun invoke(scope: AppBarNavScope) {
        // The wrapper is keyed on onBack, so a new one is built only when a different callback
        // instance arrives.
        val onClick = remember(onBack) { InvokeCallbackAction(onBack) }
        scope.BackButton(onClick = onClick)
    }
}
