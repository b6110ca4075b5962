/*
 * Builds a Compose screen for editing a shop's contact and address details. All data comes from
 * flows on ShopInfoEditorViewModel, plus network status from a separate view model. When the user
 * leaves by system back or the close icon, the edited form (editFormState) is compared with the
 * loaded form (shopInfoFormState) through isFormChanged. Unsaved changes go to onLeaveConfirm and
 * anything else goes to onBackClick. A successful save shows a toast and leaves, and a loading
 * load or save result blocks the screen with a modal spinner.
 */
package shopinfo.editor

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.designsystem.ScreenBackgroundColor
import app.designsystem.sectionBorder
import app.network.NetworkStatusBar
import app.network.NetworkStatusViewModel
import app.network.collectNetworkStatusAsState
import app.option.UiOption
import app.shop.info.R
import app.shop.info.ShopInfoEditorViewModel
import app.shopinfo.ShopInfoForm
import shopinfo.ShopInfo
import app.shopinfo.isFormChanged
import app.toast.ToastHelper
import app.tracking.AnalyticsEvent
import app.tracking.compose.LocalAnalyticsTracker
import app.tracking.compose.screenViewingEffect
import app.ui.component.ShopAppBar
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectResultAsState
import com.linecorp.renvizo.core.common.result.isLoading
import com.linecorp.renvizo.core.model.NetworkStatus
import org.koin.androidx.compose.koinViewModel

/**
 * 编辑店铺信息页面
 */
@Composable
fun ShopInfoEditorScreen(
    modifier: Modifier = Modifier,
    viewModel: ShopInfoEditorViewModel = koinViewModel(),
    networkStatusViewModel: NetworkStatusViewModel = koinViewModel(),
    onLeaveConfirm: () -> Unit,
    onBackClick: () -> Unit,
) {
    // In the shown code this result only drives the spinner check. The two form states below drive
    // the fields and the change detection instead.
    val shopInfoResultState = viewModel.shopInfoResultState.collectResultAsState()
    val shopInfoFormState = viewModel.shopInfoFormState.collectAsState()
    // editState holds the form as the user edits it, and shopInfoFormState is the baseline it is
    // compared against. Either may hold null.
    val editState = viewModel.editFormState.collectAsState()
    // Its value is nullable, and null counts as neither loading nor success, so it shows no
    // spinner and no toast.
    val saveResultState = viewModel.saveResultFlow.collectAsState()
    // Network status only feeds the NetworkStatusBar under the app bar.
    val networkStatusState = networkStatusViewModel.networkStatus.collectNetworkStatusAsState()
    val context = LocalContext.current
    val analytics = LocalAnalyticsTracker.current
    val focusManager = LocalFocusManager.current
    // Each option list is read as a plain List on every recomposition and handed to the field
    // sections below.
    val contactOptionsState = viewModel.contactOptions.collectAsState()
    val linkOptionsState = viewModel.linkOptions.collectAsState()
    val countryOptionsState = viewModel.countryOptions.collectAsState()
    val provinceOptionsState = viewModel.provinceOptions.collectAsState()
    val districtOptionsState = viewModel.districtOptions.collectAsState()
    val subDistrictOptionsState = viewModel.subDistrictOptions.collectAsState()
    val postalCodeOptionsState = viewModel.postalCodeOptions.collectAsState()

    // The same route string is reused for the back-click analytics event in the app bar.
    screenViewingEffect("account_settings/edit_shop_info")

    // The effect is keyed on the save result value, so it restarts whenever the result changes.
    // For example, Loading turning into Success restarts it and the check below passes once, while
    // re-emitting an equal value does not restart it.
    LaunchedEffect(unwrapSubmitResult(saveResultState)) {
        if (unwrapSubmitResult(saveResultState) is Result.Success) {
            ToastHelper.makeText(
                context,
                context.getString(app.shop.info.R.string.shop_info_editor_save_success),
                Toast.LENGTH_LONG,
            ).show()
            // This calls onBackClick directly rather than onBackWithConfirm, so leaving after a
            // successful save skips the unsaved-changes check.
            onBackClick()
        }
    }

    // The keys are the State holders, not their values, so the lambda is rebuilt only when a
    // callback or holder changes. Because it reads .value at call time, it still compares the
    // current edit against the current baseline.
    val onBackWithConfirm = remember(editState, shopInfoFormState, onLeaveConfirm, onBackClick) {
        {
            val currentEdit = unwrapEditState(editState)
            val originalForm = unwrapShopState(shopInfoFormState)
            // If the user changed a field, the result is true and the confirmation callback runs.
            // Otherwise the screen is left directly.
            val hasChanges = isFormChanged(currentEdit, originalForm)
            if (hasChanges) {
                onLeaveConfirm()
            } else {
                onBackClick()
            }
        }
    }

    // This routes the system back gesture through the same change check as the close icon.
    BackHandler(onBack = onBackWithConfirm)

    // Blocking progress dialog while the shop info is loading or being saved
    if (unwrapShopInfoResult(shopInfoResultState).isLoading() ||
        unwrapSubmitResult(saveResultState)?.isLoading() == true
    ) {
        // The dismiss request does nothing, so back presses and outside taps cannot close the
        // spinner while a load or save is in progress.
        Dialog(onDismissRequest = {}) {
            CircularProgressIndicator()
        }
    }

    // imePadding keeps the scrolling form above the on-screen keyboard.
    Scaffold(
        modifier = modifier
            .imePadding()
            .fillMaxWidth(),
        topBar = {
            ShopAppBar(
                title = {
                    Text(stringResource(R.string.shop_info_editor_top_bar_title))
                },
                navigationIcon = {
                    IconButton(
                        onClick = {
                            analytics?.track(
                                AnalyticsEvent.click(
                                    "account_settings/edit_shop_info",
                                    "back"
                                )
                            )
                            val currentEdit = unwrapEditState(editState)
                            val originalForm = unwrapShopState(shopInfoFormState)
                            val hasChanges = isFormChanged(currentEdit, originalForm)
                            if (hasChanges) {
                                // This repeats the onBackWithConfirm logic inline, after sending
                                // the back-click event. The event is sent only when an analytics
                                // tracker is present. The two exit paths must stay in step if the
                                // change rule is edited.
                                onLeaveConfirm()
                            } else {
                                onBackClick()
                            }
                        }
                    ) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = stringResource(R.string.shop_info_editor_close),
                            tint = MaterialTheme.colors.onSurface
                        )
                    }
                },
                actions = {
                    ShopInfoSaveButton(
                        analytics = analytics,
                        viewModel = viewModel,
                    )
                },
                bottomContent = {
                    NetworkStatusBar(networkStatus = unwrapNetworkStatus(networkStatusState))
                },
            )
        },
        backgroundColor = ScreenBackgroundColor,
        content = { innerPadding ->
            Column(
                modifier = modifier
                    .padding(innerPadding)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The first section gets an 8dp top gap. spacedBy(8.dp) separates it from the
                // address section.
                Surface(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .sectionBorder(),
                    color = Color.White,
                ) {
                    // editForm may be null before the form state has a value. Both sections read
                    // the same editState.
                    ContactInfoFields(
                        analytics = analytics,
                        editForm = unwrapEditState(editState),
                        contactOptions = unwrapOptions(contactOptionsState),
                        viewModel = viewModel,
                        context = context,
                        linkOptions = unwrapOptions(linkOptionsState),
                    )
                }
                // The 16dp bottom padding leaves room under the last section at the end of the
                // scroll.
                Surface(
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .sectionBorder(),
                    color = Color.White,
                ) {
                    // Each address level gets its own option list from a separate flow. The
                    // focusManager from the composition is also passed through.
                    AddressInfoFields(
                        viewModel = viewModel,
                        analytics = analytics,
                        editForm = unwrapEditState(editState),
                        countryOptions = unwrapOptions(countryOptionsState),
                        context = context,
                        provinceOptions = unwrapOptions(provinceOptionsState),
                        focusManager = focusManager,
                        districtOptions = unwrapOptions(districtOptionsState),
                        subDistrictOptions = unwrapOptions(subDistrictOptionsState),
                        postalCodeOptions = unwrapOptions(postalCodeOptionsState),
                    )
                }
            }
        },
    )
}

/**
 * Both form helpers have the same signature and differ only in which state they are given: the
 * baseline here, the live edit below. Reading .value inside the composable subscribes that scope
 * to changes.
 */
private fun unwrapShopState(state: State<ShopInfoForm?>): ShopInfoForm? = state.value

private fun unwrapEditState(state: State<ShopInfoForm?>): ShopInfoForm? = state.value

/**
 * Null passes through, which is why the spinner check compares isLoading() with true.
 */
private fun unwrapSubmitResult(state: State<Result<Unit>?>): Result<Unit>? = state.value

/**
 * Unlike the save result, the load result is never null, so isLoading() is called on it directly.
 */
private fun unwrapShopInfoResult(state: State<Result<ShopInfo>>): Result<ShopInfo> = state.value

private fun unwrapNetworkStatus(state: State<NetworkStatus>): NetworkStatus = state.value

/**
 * The same helper serves all seven option flows.
 */
private fun unwrapOptions(state: State<List<UiOption>>): List<UiOption> = state.value
