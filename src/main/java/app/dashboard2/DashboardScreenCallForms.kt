package app.dashboard2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.ui.Modifier

/** DashboardScreen in the decompiled call form of the fragment's singleton lambda (`default` marks the arguments left out). */
fun DashboardScreen(modifier: Modifier?, viewModel: DashboardViewModel?, composer: Composer, changed: Int, default: Int) = composer.call {
    if (viewModel == null) DashboardScreen(modifier ?: Modifier) else DashboardScreen(modifier ?: Modifier, viewModel)
}
