package app.shippingmethod.form

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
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
