package app.shippingmethod.form

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.runtime.Composable
import app.ui.pageTitleStyle
import androidx.navigation.NavController
import app.data.bus.RefreshableFlowDataBus
import com.linecorp.renvizo.common.appnotice.AppNoticeSchedulerViewModel
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingCompany
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethod
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import geolocation.picker.ShippingListState
import geolocation.picker.ShippingMethodViewModel
import mypayment2.ShopRegistrationStatus
import shopinfo.ShopInfo
import shipping.location.compose.handlePreconditions

/** The shipping settings screen under the callback names that its fragment passes. */
@Composable
fun ShippingMethodScreen(
    intent: Intent?,
    model: AppNoticeSchedulerViewModel,
    onNavigateToGettingStarted: () -> Unit,
    onNavigateBack: () -> Unit,
    onNavigateToHelp: () -> Unit,
) = ShippingMethodScreen(
    intent = intent,
    model = model,
    onBoardingSuccess = onNavigateToGettingStarted,
    onClose = onNavigateBack,
    onUpdateShopRequired = onNavigateToHelp,
)

/** The listing under the arguments that the settings screen passes: the methods, reload and close. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ShippingMethodListingScreen(
    context: Context,
    navController: NavController,
    shippingMethodsResult: Pair<Result<List<ShippingMethod>>, Result<List<ShippingMethod>>>,
    companiesResult: Result<List<ShippingCompany>>,
    formData: ShippingMethodFormData,
    model: AppNoticeSchedulerViewModel,
    viewModel: ShippingMethodViewModel,
    currentLocale: java.util.Locale,
    recordSettingsEvent: Any?,
    onBoardingSuccess: () -> Unit,
    onUpdateShopRequired: () -> Unit,
    onReload: () -> Unit,
    onClose: () -> Unit,
) = ShippingMethodListingScreen(
    navController = navController,
    list = shippingMethodsResult,
    onRefresh = onReload,
    model = model,
    onBackClick = onClose,
)

/** A refresh of the list, under the name the screen calls it by. */
fun <T> RefreshableFlowDataBus<T>.emit() = refresh()

/** The list's view state: ShippingListState under the names the listing calls. */
internal fun ShippingListState.Companion.listStateOf(
    remote: Result<List<ShippingMethod>>,
    ui: Result<List<ShippingMethod>>,
) = resolveState(remote, ui)

internal fun ShippingListState.Companion.transitionSpec() = contentTransform

/** The MyPayment status the register link reads: its registration step, and whether the shop is banned. */
internal val ShopRegistrationStatus.latestMyPaymentPaymentStatus get() = registerStatus

internal val ShopRegistrationStatus.isBlocked get() = registerStatus.name.startsWith("BANNED")

/** The shop's address, as the update-shop-info link reads it. */
internal val ShopInfo.branch get() = address

internal val ShopInfo.Address.address get() = formattedAddress

/** The error placeholder's refresh button, under the name the listing calls. */
@Composable
fun app.ui.component.GenericErrorPlaceholderScope.RetryButton(onClick: () -> Unit) = RefreshButton(onClick = onClick)

/** The routes' builders under the argument names that the screen passes. */
fun geolocation.picker.ShippingRoute.MyPaymentPending.buildRoute(entryPoint: String?) = buildRoute(sourceScreen = entryPoint)

fun geolocation.picker.ShippingRoute.MyPaymentRequired.buildRoute(entryPoint: String?) = buildRoute(sourceScreen = entryPoint)

fun geolocation.picker.ShippingRoute.Create.buildRoute(registerMethod: String?): String =
    android.net.Uri.parse(buildRoute()).buildUpon().appendQueryParameter("register_method", registerMethod).build().toString()

fun geolocation.picker.ShippingRoute.Edit.buildRoute(id: Long) = buildRoute(shippingMethodId = id)

/** The picker state's flows as the decompiled map and search actions read them (its getters). */
internal val geolocation.picker.GeolocationPickerState.searchState get() = getSearchState()
internal val geolocation.picker.GeolocationPickerState.selectedItem get() = getSelectedItem()
internal val geolocation.picker.GeolocationPickerState.locationSearchResult get() = getLocationSearchResult()
internal val geolocation.picker.GeolocationPickerState.pinLocation get() = getPinLocation()

/** The search field's focus, kept in the map screen's remembered state (the delegated property's setter). */
internal fun setSearchFocused(state: androidx.compose.runtime.MutableState<Boolean>, focused: Boolean) { state.value = focused }

/** Navigation's single-top option under its shortened setter name. */


internal fun androidx.navigation.NavOptionsBuilder.f(singleTop: Boolean) { launchSingleTop = singleTop }


/** The form's remembered states read as the decompiled lambdas read them (the delegated properties' getters). */
internal fun <T : Any> getShippingMethod(state: androidx.compose.runtime.State<out T?>): T = checkNotNull(state.value)
internal fun <T : Any> getInitialShippingMethod(state: androidx.compose.runtime.State<out T?>): T = checkNotNull(state.value)
internal fun <T> getFormData(state: androidx.compose.runtime.State<T>): T = state.value
internal fun <T> getFormErrors(state: androidx.compose.runtime.State<T>): T = state.value

/** The pickup map's route under the name the decompiled actions give it. */
val geolocation.picker.ShippingRoute.Companion.Map2 get() = geolocation.picker.ShippingRoute.Map

/** TextLayoutResult's line count, as the recent searches' text layout callback reads it (o()). */
internal fun androidx.compose.ui.text.TextLayoutResult.o(): Int = lineCount

/** The form's copies under the argument names its decompiled handlers pass (cash on delivery, display status). */
internal fun ShippingMethodFormData.copy(cashOnDelivery: Boolean = isCashOnDelivery, isDisplayed: Boolean = isDisplay) =
    copy(isCashOnDelivery = cashOnDelivery, isDisplay = isDisplayed)

/** A company's logo, as the company selector loads it. */
internal val ShippingCompany.imageUrl get() = logo

/** A picked recent place selected on the map, as the recent searches' job calls it. */
internal fun geolocation.picker.GeolocationPickerState.selectPlace(place: com.linecorp.renvizo.core.model.BasePlace) = handleSearchResultItem(place)

/** A pickup-map event under the names the search's header passes: its screen, its category and its properties. */
internal fun analytics.AnalyticsEvent.Companion.create(screen: String, category: String, vararg properties: Pair<String, String>) =
    analytics.AnalyticsEvent.create(action = screen, label = category, property = properties)

/** Whether the seller lets the app use the location, as the pickup map's events report it. */
internal val shipping.location.compose.LiveGpsLocationState.isLocationAllowed get() = isPermissionGranted()
internal fun shipping.location.compose.LiveGpsLocationState.isEnabled() = isPermissionGranted()

/** The list's reload, under the name the create form calls it by. */
fun <T> RefreshableFlowDataBus<T>.reload() = refresh()

/** A company that is none of the app's carriers: the seller names it (no code, or the "custom" code). */
internal val ShippingCompany.isCustom get() = code.isNullOrBlank() || code == "custom"

/** The form's app bar title: one line, cut off with an ellipsis. */
@Composable
internal fun AppBarTitleText(text: String) = androidx.compose.material.Text(
    text, androidx.compose.ui.Modifier.fillMaxWidth(), maxLines = 1,
    overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
    style = app.ui.getTypography().pageTitleStyle,
)

/** The app bar's contact button: logs the click and opens contact support. */
@Composable
internal fun ContactSupportButton(analytics: analytics.AnalyticsTracker?, context: Context) =
    app.ui.component.AndroidNavIconButton(label = "Contact Support", onClick = ContactSupportAction(analytics, context)) {
        androidx.compose.material.Icon(androidx.compose.material.icons.Icons.Outlined.Phone, contentDescription = it)
    }

/** The create form under the arguments that its route passes (onSave: the onboarding's next step). */
@Composable
fun ShippingMethodFormCreateScreen(
    navController: NavController, viewModel: ShippingMethodViewModel, isOnBoarding: Boolean, shippingMethods: List<ShippingMethod>,
    onBack: () -> Unit, onSave: () -> Unit,
) = ShippingMethodFormCreateScreen(
    navController = navController, shippingMethodViewModel = viewModel, isOnboarding = isOnBoarding,
    shippingMethods = shippingMethods, onBoardingSuccess = onSave, onBackClick = onBack,
)

/** After a saved method: the onboarding goes on to its next step, the settings go back to the list. */
internal fun onSaveShippingMethod(navController: NavController, onSave: () -> Unit, isOnBoarding: Boolean) {
    if (isOnBoarding) onSave() else navController.popBackStack()
}

internal fun java.util.Locale.isThai() = language == "th"

/** The form's copy and fields under the names the company selector uses: the name buyers see, the pricing type. */
internal fun ShippingMethodFormData.copy(
    shippingCompany: ShippingCompany?,
    shippingRateName: String,
    pricingType: ShippingMethod.PricingType,
    isCashOnDelivery: Boolean,
) = copy(shippingCompany = shippingCompany, shippingNameForCustomer = shippingRateName, shippingRateType = pricingType, isCashOnDelivery = isCashOnDelivery)

internal val ShippingMethodFormData.shippingRateName get() = shippingNameForCustomer
internal val ShippingMethodFormData.pricingType get() = shippingRateType

internal fun ShippingMethodViewModel.clearError(field: shipping.error.ErrorField) = removeFormErrorsOfType(field)

/** A company open only to shops that registered with MyPayment: the messenger service. */
internal val ShippingCompany.isExclusive get() = isLineman

/** The company selector under the view model's name as its route passes it. */
@Composable
fun ShippingCompanySelectorScreen(navController: NavController, viewModel: ShippingMethodViewModel) =
    ShippingCompanySelectorScreen(navController = navController, shippingMethodViewModel = viewModel)

/** The edit form: the create form on the method that its route opened, saved as an update, with its delete action. */
@Composable
fun ShippingMethodFormEditScreen(navController: NavController, viewModel: ShippingMethodViewModel) =
    ShippingMethodFormCreateScreen(
        navController = navController, shippingMethodViewModel = viewModel, isOnboarding = false,
        onBoardingSuccess = {}, onBackClick = { navController.popBackStack() }, isEditing = true,
    )

/** The edit form's delete button in its app bar. */
@Composable
internal fun DeleteButton(onClick: kotlin.jvm.functions.Function0<Unit>) = androidx.compose.material.IconButton(onClick = { onClick.invoke() }) {
    androidx.compose.material.Icon(androidx.compose.material.icons.Icons.Outlined.Delete, contentDescription = "Delete")
}

/** The leave-without-save route, as the weight range screen reaches it. */
internal val geolocation.picker.ShippingRoute.LeaveWithoutSave.instance get() = this

/** A weight range screen's event: the form's screen, what was done and its properties. */
@JvmName("createOfEvent")
internal fun analytics.AnalyticsEvent.Companion.create(screen: String, event: String, vararg properties: Pair<String, CharSequence>) =
    analytics.AnalyticsEvent(screen, event, properties.associate { it.first to it.second.toString() })

/** The weight range screen under the names its route passes. */
@Composable
fun CustomWeightRangeScreen(navController: NavController, viewModel: ShippingMethodViewModel, formAction: ShippingMethodFormData.FormAction) =
    CustomWeightRangeScreen(navController = navController, shippingMethodViewModel = viewModel, formType = formAction)

/** An inline text slot whose content comes as a decompiled composable lambda (the cash-on-delivery label's info button). */
internal fun InlineTextContent(placeholder: androidx.compose.ui.text.Placeholder, children: Function3<String, androidx.compose.runtime.Composer, Int, Unit>) =
    androidx.compose.foundation.text.InlineTextContent(placeholder) { children(it, androidx.compose.runtime.currentComposer, 0) }

/** The location checks before the map moves to the device's location, under the argument names that the map's actions pass. */
internal suspend fun handlePreconditions(
    locationState: shipping.location.compose.LiveGpsLocationState.LocationState, onRequestLocationPermission: () -> Unit,
    onNavigateToLocationDeniedOnce: () -> Unit, onNavigateToGpsUnavailableWarning: () -> Unit,
) = locationState.handlePreconditions(onRequestLocationPermission, onNavigateToLocationDeniedOnce, onNavigateToGpsUnavailableWarning)

/** The device's location is at hand: the seller allows it and the location service is on. */
internal fun shipping.location.compose.LiveGpsLocationState.isLocationAvailable() = isPermissionGranted() && isProviderEnabled()
internal fun shipping.location.compose.LiveGpsLocationState.requestLocationPermission() = launchPermissionRequest()
internal val geolocation.picker.GeolocationPickerState.mode get() = getMode()
internal fun geolocation.picker.GeolocationPickerEntry.getTrackingValue() = trackingValue

/** Back from the pickup map's dialogs, under the short name that they call. */
internal fun NavController.k0(): Boolean = popBackStack()
