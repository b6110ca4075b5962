/*
 * Builds the address editor destination for a navigation host as a composable function object.
 * Each invocation first gets a remembered FormValidityCheck. It passes that check and a NavigateUp
 * on the outer controller through rememberNavigationEffect to get a navigation action. It then
 * renders the editor content with that action, the back callback and an AddressPickerNavigation
 * bound to the inner controller. The replaceable groups must open and close in the same order on
 * every call so the composer matches each stored value to the right call.
 */
package com.linecorp.oaplus.feature.mypayment.presentation.form.shared

import mypayment.form.EmptyAction
import action.NavigateUp
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import appbar.AppBarScope
import com.linecorp.oaplus.feature.mypayment.presentation.form.rememberNavigationEffect

private class AddressEditorComposable(
    private val navController: NavController,
    private val viewModel: AddressEditorViewModel,
    private val content: @Composable AppBarScope.() -> Unit,
    private val onBack: () -> Unit,
    private val bottomContent: @Composable () -> Unit,
    private val innerNavController: NavHostController,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer, p4: Int) {
        if(isTraceInProgress()) traceEventStart(223427661, p4, -1, "com.linecorp.oaplus.feature.mypayment.presentation.form.shared.AddressEditorScreen.<anonymous>.<anonymous> (AddressEditorScreen.kt:329)")
        // The validity check is remembered for as long as the view model stays the same
        p3.startReplaceableGroup(515046387)
        // changed compares against the view model stored last time; when it differs, a new check
        // is built so it never reads a replaced view model's form state.
        val it = p3.changed(viewModel)
        var value = p3.rememberedValue()
        if(it || value === Composer.Empty) {
            value = FormValidityCheck(viewModel)
            p3.updateRememberedValue(value)
        }
        @Suppress("UNCHECKED_CAST")
        val canBeSaved = value as () -> Boolean
        p3.endReplaceableGroup()
        p3.startReplaceableGroup(-1221521352)
        // Passing the check as a function lets the effect read canBeSaved whenever it calls it,
        // not only once at composition.
        val action = rememberNavigationEffect(EmptyAction, NavigateUp(navController), canBeSaved, p3, 0, 0)
        p3.endReplaceableGroup()
        val modifier = Modifier.fillMaxWidth()
        // Two controllers are in play: the picker navigation drives innerNavController, while
        // NavigateUp above was built on navController.
        renderAddressEditorContent(viewModel, content, action, onBack, AddressPickerNavigation(innerNavController), modifier, bottomContent, p3, 196608, 0)
        if(isTraceInProgress()) traceEventEnd()
    }
}
