/*
 * Builds the product picker's top app bar as a composable function object that receives the app
 * bar scope, composer and change flags. The title comes from a shared singleton. The actions are a
 * sort button and a filter button; each logs an analytics event under the screen name and then
 * navigates to its picker destination. The extra content is a search text field. The held State
 * objects are read during composition, so the filter indicator and the field text follow their
 * latest values.
 */
package app.coupon.picker2

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavController
import app.ui.component.AppBarNavScope
import vp.ProductListingFilterParameters
import productfilter.ProductPickerAppBarScope
import productfilter.ProductPickerDestination

/**
 * sortOptionState only feeds the filter button's applied-filters flag. queryState supplies the
 * text the field shows, while edits are written to searchField.searchQuery.
 */
private class MainListContent(
    private val navigationContent: @Composable (AppBarNavScope) -> Unit,
    private val tracker: AnalyticsTracker,
    private val navController: NavController,
    private val screen: String,
    private val sortOptionState: State<ProductListingFilterParameters>,
    private val searchField: ProductPickerListingState,
    private val queryState: State<TextFieldValue>,
) : Function3<ProductPickerAppBarScope, Composer, Int, Unit> {

    /**
     * composer and changed are not used here; the body only calls the scope's AppBar.
     */
    override fun invoke(
        scope: ProductPickerAppBarScope,
        composer: Composer,
        changed: Int,
    ) {
        // The sort event carries button_location nav_bar, which separates it from the list-header
        // sort entry. The filter event has no location property.
        scope.AppBar(
            titleContent = ProductPickerSingletons.instance.getAppBarTitle(),
            navigationContent = navigationContent,
            actions = {
                SortButton(
                    onClicked = {
                        tracker.trackEventWithParams(
                            eventName = screen,
                            eventProperties = "open_sort_options",
                            "button_location" to "nav_bar"
                        )
                        navController.navigate(ProductPickerDestination.SortingOptions.label)
                    }
                )
                FilterButton(
                    hasAppliedFilters = sortOptionState.value.hasAppliedFilters(false),
                    onClicked = {
                        tracker.trackEventWithParams(
                            eventName = screen,
                            eventProperties = "open_filter_options"
                        )
                        navController.navigate(ProductPickerDestination.Filter.label)
                    }
                )
            },
            extraContent = {
                scope.SearchTextField(
                    value = queryState.value,
                    onChange = { searchField.searchQuery.value = it },
                    modifier = paddingModifier(Modifier)
                )
            }
        )
    }
}
