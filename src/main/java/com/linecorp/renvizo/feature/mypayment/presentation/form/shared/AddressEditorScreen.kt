/*
 * Runs address editing as a nested navigation graph with a form screen and picker screens for
 * province, district and sub-district, all backed by one AddressEditorViewModel. The form reads
 * form state, errors, restrictions and the banner from the view model. It tracks close and submit
 * events, and when a save fails validation it scrolls to the first field with an error. Each
 * picker collects its list from a view-model flow, filters it by the search text, shows it under a
 * Thai-locale context, writes the choice back to the view model and then pops the picker back
 * stack. The outer navController is used only for back from the form, while pickers move on their
 * own inner controller.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import analytics.AnalyticsTracker
import analytics.track
import android.app.Activity
import android.content.res.Configuration
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import bringintoview.BringIntoViewManager
import bringintoview.rememberBringIntoViewManager
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectResultAsState
import com.linecorp.renvizo.core.common.result.map
import com.linecorp.renvizo.core.model.ThailandAddress
import com.linecorp.renvizo.core.ui.component.form.AddressComponent
import components.PrimaryButton
import app.ui.component.ShopAppBar
import errorhandling.rememberGenericExceptionHandler
import address.tracking.AddressEditorEventMap
import events.LocalAddressEditorEventMap
import form.AddressField
import app.mypayment.form.Banner
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.common2.Language
import selector.ui.SelectorScreen
import resources.R
import ui.form.Section
import tracking.LocalScreenName
import tracking.LocalTracker

/**
 * Hosts the form as the start destination. Clicking a component pushes an AddressPicker route for
 * it, and a selection pops back to the form. Forward moves slide toward the start edge and pops
 * slide toward the end edge.
 */
@Composable
internal fun AddressEditorScreen(
    viewModel: AddressEditorViewModel,
    navController: NavHostController,
    title: @Composable ColumnScope.() -> Unit,
    onFinish: () -> Unit,
    modifier: Modifier = Modifier,
    footer: (@Composable () -> Unit)? = null,
) {
    // The pickers live in their own graph on top of the address form
    val pickerNavController = rememberNavController()
    // pickerNavController is separate from navController, so back on the form leaves the whole
    // editor, while back or close on a picker only returns to the form.
    NavHost(
        navController = pickerNavController,
        startDestination = AddressForm,
        modifier = modifier,
        enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
        exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
        popEnterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End) },
        popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) },
    ) {
        // The form's onBack pops the outer navController, not the picker graph, because the form
        // is always the root of the picker graph.
        composable<AddressForm> {
            AddressDetailEditorScreen(
                viewModel = viewModel,
                title = title,
                onBack = { navController.popBackStack() },
                onFinish = onFinish,
                onComponentClick = { component ->
                    pickerNavController.navigate(AddressPicker(component))
                },
                footer = footer,
            )
        }
        // AddressPicker carries an AddressComponent argument, and type-safe navigation needs this
        // custom NavType to encode and decode it in the route.
        composable<AddressPicker>(
            typeMap = mapOf(typeOf<AddressComponent>() to AddressComponent.AddressComponentNavType),
        ) { backStackEntry ->
            val component = backStackEntry.toRoute<AddressPicker>().component
            // Provinces come as plain strings, so they get their own picker. District and
            // sub-district lists hold ThailandAddress items and use the generic picker.
            if (component == AddressComponent.Province) {
                val provinces by viewModel.provinces.collectResultAsState()
                ProvincePickerScreen(
                    title = component.label,
                    status = provinces,
                    onSelect = { selectedProvince ->
                        viewModel.setProvince(selectedProvince)
                        pickerNavController.popBackStack()
                    },
                    onBack = { pickerNavController.popBackStack() },
                    onClose = { pickerNavController.popBackStack() },
                )
            } else {
                // Any component that is not District, and Province has already been excluded,
                // reads subDistricts.
                val addressListing =
                    if (component == AddressComponent.District) viewModel.districts else viewModel.subDistricts
                val addresses by addressListing.collectResultAsState()
                AddressPickerScreen(
                    title = component.label,
                    component = component,
                    status = addresses,
                    onSelect = { selectedAddress ->
                        viewModel.selectAddress(component, selectedAddress)
                        pickerNavController.popBackStack()
                    },
                    onBack = { pickerNavController.popBackStack() },
                    onClose = { pickerNavController.popBackStack() },
                )
            }
        }
    }
}

/**
 * Form body of the editor. It gathers tracking locals, view-model state and a bring-into-view
 * manager, then passes them to the field section and to submit.
 */
@Composable
private fun AddressDetailEditorScreen(
    viewModel: AddressEditorViewModel,
    title: @Composable ColumnScope.() -> Unit,
    onBack: () -> Unit,
    onFinish: () -> Unit,
    onComponentClick: (AddressComponent) -> Unit,
    modifier: Modifier = Modifier,
    footer: (@Composable () -> Unit)? = null,
) {
    val context = LocalContext.current
    val tracker = LocalTracker.current
    // Throws IllegalStateException when no screen name has been provided, so callers must supply
    // LocalScreenName before showing this screen.
    val trackingScreenName = LocalScreenName.current
        ?: error("Undefined tracking screen name")
    val eventMap = LocalAddressEditorEventMap.current
    val bringIntoViewRequester = rememberBringIntoViewManager()
    val coroutineScope = rememberCoroutineScope()
    val formState = viewModel.formState
    val formErrors = viewModel.uiErrors
    val provinces by viewModel.provinces.collectResultAsState()
    val exceptionHandler = rememberGenericExceptionHandler()
    // Keyed on provinces, so the handler runs again for each new value. Only a Result.Error with a
    // non-null cause reaches it; district and sub-district errors are not handled here.
    LaunchedEffect(provinces) {
        (provinces as? Result.Error<*>)?.cause?.let { exceptionHandler.handle(it) }
    }
    val districts by viewModel.districts.collectResultAsState()
    val subDistricts by viewModel.subDistricts.collectResultAsState()
    val formRestriction = viewModel.formRestriction

    // imePadding on the Scaffold keeps the scrolling form and Save button above the soft keyboard.
    Scaffold(
        modifier = modifier.imePadding(),
        topBar = {
            ShopAppBar(
                title = title,
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(
                        onClick = {
                            tracker?.track(
                                screenName = trackingScreenName,
                                eventName = eventMap.close,
                                properties = eventMap.commonParams,
                            )
                            (context as? Activity)?.finish()
                        },
                    ) {
                        // The close action tracks eventMap.close and then finishes the hosting
                        // Activity, ending the whole flow rather than one screen. If the context
                        // is not an Activity, only the event is sent.
                        Icon(Icons.Filled.Close, contentDescription = null)
                    }
                },
            )
        },
    ) { pv ->
        Column(
            modifier = Modifier
                .padding(pv)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The banner is read once here, but the footer padding below reads viewModel.banner
            // again.
            val banner = viewModel.banner
            if (banner != null) {
                Banner(banner)
            }
            if (footer != null) {
                // Top padding is 8dp plus 8dp more when there is no banner. With no banner the
                // footer gets 16dp at the top; with a banner it gets 8dp plus the column's 8dp
                // spacing.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(
                            top = 8.dp + if (viewModel.banner == null) 8.dp else 0.dp,
                            bottom = 8.dp,
                        )
                        .fillMaxWidth(),
                ) {
                    footer()
                }
            }
            Section(
                title = { Text(stringResource(R.string.address)) },
                modifier = Modifier.fillMaxWidth(),
            ) {
                // bringIntoViewRequester is shared with the fields, so submit can scroll to them
                // later. onNavigate opens the matching picker in the inner graph.
                AddressComponents(
                    addressRestriction = formRestriction.address,
                    formErrors = formErrors,
                    formState = formState,
                    bringIntoViewRequester = bringIntoViewRequester,
                    eventMap = eventMap,
                    trackingScreenName = trackingScreenName,
                    tracker = tracker,
                    viewModel = viewModel,
                    districts = districts,
                    subDistricts = subDistricts,
                    onNavigate = onComponentClick,
                )
            }
            // navigationBarsPadding keeps the button clear of the system navigation bar at the end
            // of the scroll.
            PrimaryButton(
                onClick = {
                    submit(viewModel, tracker, trackingScreenName, eventMap, onFinish, coroutineScope, bringIntoViewRequester)
                },
                modifier = Modifier
                    .navigationBarsPadding()
                    .focusable()
                    .padding(16.dp)
                    .fillMaxWidth(),
            ) {
                Text(stringResource(R.string.save))
            }
        }
    }
}

/**
 * Validates first so the tracked event can carry the outcome. For example, a failed check sends
 * commonParams plus success to false. A valid form calls onSubmit, which is onFinish from the form
 * screen. An invalid form launches a coroutine that scrolls to the first invalid field.
 */
private fun submit(
    viewModel: AddressEditorViewModel,
    tracker: AnalyticsTracker?,
    trackingScreenName: String,
    eventMap: AddressEditorEventMap,
    onSubmit: () -> Unit,
    coroutineScope: CoroutineScope,
    bringIntoViewRequester: BringIntoViewManager,
) {
    val isValid = viewModel.validate()
    tracker?.track(
        screenName = trackingScreenName,
        eventName = eventMap.addressDetailSubmit,
        properties = eventMap.commonParams + ("success" to isValid.toString()),
    )
    if (isValid) {
        onSubmit()
    } else {
        coroutineScope.launch {
            // Scroll to the first field that has errors
            val firstInvalidField = AddressField.entries.firstOrNull {
                // "First" follows the declaration order of AddressField.entries. If no field has
                // errors, the coroutine returns without scrolling.
                viewModel.uiErrors[it].isNotEmpty()
            } ?: return@launch
            bringIntoViewRequester.bringTo(firstInvalidField)
        }
    }
}

/**
 * Generic picker for district and sub-district. It filters and displays each ThailandAddress by
 * the value componentValue returns for the given component.
 */
@Composable
private fun AddressPickerScreen(
    title: String,
    component: AddressComponent,
    status: Result<List<ThailandAddress>>,
    onSelect: (ThailandAddress) -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    compactDropdownItemInset: Boolean = status is Result.Loading,
) {
    // Throws IllegalArgumentException for Province, which must use ProvincePickerScreen.
    require(component != AddressComponent.Province) {
        "This overload of AddressPickerScreen does not support province."
    }
    // rememberSaveable keeps the search text across configuration changes and saved-state restore.
    var searchText by rememberSaveable {
        mutableStateOf("")
    }
    // produceState restarts whenever status or searchText changes and starts from Result.Loading.
    // The filter is a case-sensitive substring match, so an empty search keeps every item and a
    // search of "ab" keeps only values containing "ab".
    val displayListing by produceState<Result<List<ThailandAddress>>>(Result.Loading, status, searchText) {
        value = status.map { addresses ->
            addresses.filter { it.componentValue(component).contains(searchText) }
        }
    }
    // The picker is shown with Thai resources
    val configuration = LocalConfiguration.current
    val baseContext = LocalContext.current
    // Keyed on configuration, so the Thai context is rebuilt after a configuration change. The
    // copy changes only the locale, leaving the rest of the current configuration as it is.
    val thaiContext = remember(configuration) {
        val config = Configuration(configuration).apply {
            setLocale(Language.Thai.toLocale())
        }
        baseContext.createConfigurationContext(config)
    }

    // Only SelectorScreen and its children see the Thai context; the form outside keeps the
    // original LocalContext.
    CompositionLocalProvider(LocalContext provides thaiContext) {
        // isLoading comes from compactDropdownItemInset, which by default is true only while
        // status is Result.Loading. The filtered listing may still briefly show Loading on its
        // own.
        SelectorScreen(
            title = { Text(component.label) },
            onSearchTextChange = { searchText = it },
            searchText = searchText,
            listing = displayListing,
            label = title,
            modifier = modifier,
            onBack = onBack,
            isLoading = compactDropdownItemInset,
            itemKey = { it.componentValue(component) },
            itemText = { it.componentValue(component) },
            onClose = onClose,
            onItemClick = { item, _, _ -> onSelect(item) },
        )
    }
}

/**
 * Province version of the picker. It works like AddressPickerScreen but uses the strings
 * themselves as key and text.
 */
@Composable
private fun ProvincePickerScreen(
    title: String,
    status: Result<List<String>>,
    onSelect: (String) -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    compactDropdownItemInset: Boolean = status is Result.Loading,
) {
    var filterText by rememberSaveable {
        mutableStateOf("")
    }
    // Same filtering as the address picker. It restarts on status or filterText, starts from
    // Loading and keeps provinces that contain filterText as a case-sensitive substring.
    val displayListing by produceState<Result<List<String>>>(Result.Loading, status, filterText) {
        value = status.map { provinces ->
            provinces.filter { it.contains(filterText) }
        }
    }
    // The picker is shown with Thai resources
    val configuration = LocalConfiguration.current
    val baseContext = LocalContext.current
    // Builds a Thai-locale context from the current configuration, rebuilt only when the
    // configuration changes.
    val thaiContext = remember(configuration) {
        val config = Configuration(configuration).apply {
            setLocale(Language.Thai.toLocale())
        }
        baseContext.createConfigurationContext(config)
    }

    // The Thai context applies only inside the province selector.
    CompositionLocalProvider(LocalContext provides thaiContext) {
        SelectorScreen(
            title = { Text(AddressComponent.Province.label) },
            onSearchTextChange = { filterText = it },
            searchText = filterText,
            listing = displayListing,
            label = title,
            modifier = modifier,
            onBack = onBack,
            isLoading = compactDropdownItemInset,
            itemKey = { it },
            itemText = { it },
            onClose = onClose,
            onItemClick = { province, _, _ -> onSelect(province) },
        )
    }
}
