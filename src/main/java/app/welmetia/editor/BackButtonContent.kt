/*
 * Renders the app bar back button with a lambda that calls onBackClick, remembered and keyed on
 * onBackClick so it is rebuilt only when that callback changes.
 */
package app.welmetia.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.component.AppBarNavScope

internal class BackButtonContent(private val onBackClick: () -> Unit) {
    @Composable
    operator fun invoke(appBarScope: AppBarNavScope) {
        appBarScope.BackButton(onBackClick = remember(onBackClick) { { onBackClick() } })
    }
}
