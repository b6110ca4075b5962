package com.linecorp.renvizo.feature.mypayment.presentation.form

import androidx.compose.runtime.Composable
import app.ui.component.AppBarNavScope

// Navigation slot of the MyShopAppBar on the verification form screen.
internal class AppBarContent(private val onBack: () -> Unit) {
    @Composable
    fun AppBarNavScope.renderAppBar() {
        // Back presses go to the onBack passed in; this slot does no navigation itself.
        BackButton(onClick = { onBack() })
    }
}
