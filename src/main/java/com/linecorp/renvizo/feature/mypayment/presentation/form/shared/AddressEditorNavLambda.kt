/*
 * Builds the screen for a navigation destination where the user picks one Thailand address
 * component. It reads the AddressPicker route from the back stack entry and takes the matching
 * list state from the view model's form state. It then shows a province picker fed by two province
 * flows, or an address picker fed by the postal code, district or subdistrict flow. Confirm,
 * dismiss and focus-reset behaviour are passed in as handler objects that hold the view model,
 * navigator and tracking values. The companion also provides dispatchAddressSelection, which maps
 * a component to its event in the event map before tracking.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import address.tracking.AddressEditorEventMap
import address.tracking.AddressEditorEventMapLocal
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectAsResult
import com.linecorp.renvizo.core.model.ThailandAddress
import com.linecorp.renvizo.core.ui.component.form.AddressComponent
import navigator.Navigator
import tracking.AnalyticsEvents
import tracking.AnalyticsTracker
import trackinglocals.screenNameLocal
import trackinglocals.trackerLocal

internal class AddressEditorNavLambda(
    private val viewModel: AddressEditorViewModel,
    private val navController: Navigator,
) {

    companion object {
        /**
         * Casts the collected state's value from a Result of an out-projected list to a plain list
         * type. The cast is unchecked, so it relies on the flow really holding strings.
         */
        private fun unwrapStringsResult(
            result: State<Result<out List<String>>>,
        ): Result<List<String>> =
            @Suppress("UNCHECKED_CAST") (result.value as Result<List<String>>)

        /**
         * Does the same unchecked cast as unwrapStringsResult, applied to the state collected from
         * the province loading flow.
         */
        private fun unwrapLoadingResult(
            result: State<Result<out List<String>>>,
        ): Result<List<String>> =
            @Suppress("UNCHECKED_CAST") (result.value as Result<List<String>>)

        /**
         * Does the same unchecked cast for address lists. The caller has already cast the state
         * itself to a ThailandAddress list type.
         */
        private fun unwrapAddressesResult(
            result: State<Result<out List<ThailandAddress>>>,
        ): Result<List<ThailandAddress>> =
            @Suppress("UNCHECKED_CAST") (result.value as Result<List<ThailandAddress>>)

        // Tracks the picked component; skipped when there is no tracker or no event for the component.
        internal fun dispatchAddressSelection(
            tracker: AnalyticsTracker?,
            screenName: String,
            component: AddressComponent,
            eventMap: AddressEditorEventMap,
        ) {
            // Because let is inline, the `?: return` below leaves dispatchAddressSelection itself,
            // not only this block.
            tracker?.let { t ->
                val event = when (component) {
                    AddressComponent.PostalCode -> eventMap.postalCode
                    AddressComponent.Province -> eventMap.province
                    AddressComponent.District -> eventMap.district
                    AddressComponent.SubDistrict -> eventMap.subDistrict
                } ?: return

                AnalyticsEvents.trackAddressSelection(
                    tracker = t,
                    screenName = screenName,
                    component = event,
                    extras = eventMap.extras,
                )
            }
        }
    }

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // toRoute decodes this entry's type-safe route arguments. The component field it yields
        // decides every branch below.
        val picker = backStackEntry.toRoute<AddressPicker>()

        val tracker = trackerLocal.current
        // The !! throws if no enclosing provider has set screenNameLocal, so this destination must
        // be hosted under one.
        val currentScreenName = screenNameLocal.current!!
        val eventMap = AddressEditorEventMapLocal.ADDRESS_EVENT_MAP_LOCAL.current

        val component = picker.component

        // Routes system back to CloseEditorAction, built with the navigator, for as long as this
        // destination is composed.
        BackHandler(
            onBack = CloseEditorAction(navController),
        )

        // This when lists all four components, so it is exhaustive without an else. The chosen
        // state supplies the currentValue given to either picker.
        val listingState = when (component) {
            AddressComponent.PostalCode -> viewModel.formState.postalCodeState
            AddressComponent.Province -> viewModel.formState.provinceState
            AddressComponent.District -> viewModel.formState.districtState
            AddressComponent.SubDistrict -> viewModel.formState.subDistrictState
        }

        val currentValue = listingState.currentValue

        // Province takes its own path. It collects remoteProvincesResult for the list and
        // remoteProvinces only to learn whether loading is still in progress.
        if (component == AddressComponent.Province) {
            val provinceResult = unwrapStringsResult(
                result = collectAsResult(
                    flow = viewModel.remoteProvincesResult,
                )
            )
            val loadingResult = unwrapLoadingResult(
                result = collectAsResult(
                    flow = viewModel.remoteProvinces,
                )
            )
            // Loading is true only while the remoteProvinces result is Result.Loading. That flow's
            // data is used for nothing else here.
            val isLoading = loadingResult is Result.Loading
            // This branch dismisses with SaveEditorAction and resets with ResetFocusAction, while
            // the other branch uses DismissEditorAction and ClearFormAction. remember keyed on
            // viewModel keeps one reset object across recompositions until the view model changes.
            showProvincePicker(
                currentValue = currentValue,
                provinceResult = provinceResult,
                onConfirm = ProvinceSelectionHandler(
                    viewModel,
                    navController,
                    tracker,
                    currentScreenName,
                    component,
                    eventMap
                ),
                onDismiss = SaveEditorAction(navController),
                resetFocus = remember(viewModel) { ResetFocusAction(viewModel) },
                isLoading = isLoading,
                modifier = Modifier.fillMaxSize(),
            )
        } else {
            // Province is handled above, so only three components reach here. If any other value
            // arrives, the else branch throws NoWhenBranchMatchedException.
            val locationsResult = when (component) {
                AddressComponent.PostalCode -> {
                    val raw = viewModel.postalCodes
                    val r = collectAsResult(
                        flow = raw,
                    )
                    r
                }

                AddressComponent.District -> {
                    val r = collectAsResult(
                        flow = viewModel.districtNames,
                    )
                    r
                }

                AddressComponent.SubDistrict -> {
                    val r = collectAsResult(
                        flow = viewModel.subDistrictNames,
                    )
                    r
                }

                else -> throw NoWhenBranchMatchedException()
            }
            // The state from whichever flow was collected is cast to a ThailandAddress list. The
            // cast is unchecked, so it assumes all three flows emit address lists.
            val addressesResult =
                unwrapAddressesResult(result = @Suppress("UNCHECKED_CAST") (locationsResult as State<Result<List<ThailandAddress>>>))
            // Collecting without an initial value means isLoading is a StateFlow, so the picker
            // reads its current value straight away.
            val isLoading by viewModel.isLoading.collectAsState()

            showAddressPicker(
                currentValue = currentValue,
                component = component,
                addressesResult = addressesResult,
                onConfirm = AddressSelectionHandler(
                    component,
                    viewModel,
                    navController,
                    tracker,
                    currentScreenName,
                    eventMap
                ),
                onDismiss = DismissEditorAction(navController),
                resetFocus = remember(viewModel) { ClearFormAction(viewModel) },
                isLoading = isLoading,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}
