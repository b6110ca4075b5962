/*
 * Renders the app bar's back button through the given navigation scope and forwards each click to
 * the onBack callback passed at construction.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import androidx.compose.runtime.Composable
import app.ui.component.AppBarNavScope

/**
 * App bar navigation icon content.
 */
internal class AppBarNavigationIcon(
    private val onBack: () -> Unit,
) : (@Composable (AppBarNavScope) -> Unit) {
    @Composable
    override fun invoke(scope: AppBarNavScope) {
        val onBackClick = { onBack() }
        scope.BackButton(onClick = onBackClick)
    }
}
