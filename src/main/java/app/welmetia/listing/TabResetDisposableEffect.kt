/*
 * Clears the search query when the search screen is disposed, but only if navigation went to the
 * tab route.
 */
package app.welmetia.listing

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavController
import app.welmetia.viewmodel.WelmeTiaListingViewModel

class TabResetDisposableEffect(
	private val navController: NavController,
	private val viewModel: WelmeTiaListingViewModel,
) : DisposableEffectResult {
	
	override fun dispose() {
		// Clears the query only when leaving for the welmetia tab route.
		if (navController.currentDestination?.route == "wowitems?tab={type}") {
			// An empty query also keeps the screen's first-composition check from reopening the
			// results.
			viewModel.searchListing.query.value = TextFieldValue()
		}
	}
	
}
