/*
 * Renders the shipping method form used for creating, editing and onboarding, with all of its
 * state read from ShippingMethodViewModel flows that are collected as Compose state. User edits go
 * back to the view model through onFieldChanged, and the save button calls createShippingMethod or
 * updateShippingMethod. The screen reacts to outcomes through createResultFlow: an effect shows a
 * blocking progress dialog, then reloads, shows a toast and navigates, or opens an error route.
 * Which sections appear depends on flags of formData.shippingCompany. System back and the app bar
 * back button run the same check, comparing formData against initialFormData before they leave.
 */
package app.shippingmethod.form

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethod
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData.FormAction
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.hasChanges
import com.linecorp.renvizo.unleash.model.ToggleableFeature
import app.shippingmethod.form.AppBarTitleText
import component.BackButton
import app.shippingmethod.form.ContactSupportButton
import app.ui.component.NoticeBanner
import app.ui.component.PrimaryButton
import app.ui.component.ShopAppBar
import featureflag.isFeatureEnabled
import shipping.error.ErrorField
import formerror.firstFieldlessError
import formerror.hasFieldlessError
import section.CodMobileNumberInput
import section.CustomShippingCompanyInput
import section.CustomShippingDetailInput
import section.ShippingCompanyBanner
import shipping.method.ui.ShippingInformation
import shipping.method.ui.PickupLocation
import shipping.method.ui.ShippingRateType
import section.ThaiPostApiSettings
import shippingmethod.ShippingFormDrawables
import geolocation.picker.ShippingFormStrings
import geolocation.picker.ShippingMethodViewModel
import geolocation.picker.ShippingRoute
import shippingmethod.clickEvent
import app.ui.AppColors
import theme.appTypography
import theme.boldFontFamily
import theme.cardShadow
import toast.ToastHelper
import tracking.screenViewingEffect
import tracking.trackerLocal

@Composable
fun ShippingMethodFormCreateScreen(
    modifier: Modifier = Modifier,
    navController: NavController,
    shippingMethodViewModel: ShippingMethodViewModel,
    isOnboarding: Boolean,
    shippingMethods: List<ShippingMethod> = emptyList(),
    onBoardingSuccess: () -> Unit,
    onBackClick: () -> Unit,
    isEditing: Boolean = false
) {
    // Effects cannot call stringResource, so the toasts and string lookups inside LaunchedEffect
    // use this context instead.
    val context = LocalContext.current
    // Each collectAsState recomposes the screen when its flow emits, so every section below always
    // renders the latest formData and infoItems.
    val createResult by shippingMethodViewModel.createResultFlow.collectAsState()
    val formData by shippingMethodViewModel.formDataFlow.collectAsState()
    // Only hasChanges uses this, as the baseline for deciding whether back navigation has to ask
    // before discarding edits.
    val initialFormData by shippingMethodViewModel.initialFormDataFlow.collectAsState()
    val infoItems by shippingMethodViewModel.formErrorsFlow.collectAsState()
    val verifyCodResult by shippingMethodViewModel.verifyCodResultFlow.collectAsState()

    val analytics = trackerLocal.current
    // The flag defaults to false when it cannot be resolved, and the value is handed straight to
    // ThaiPostApiSettings.
    val isThaiPostAPIEnabled = isFeatureEnabled(ToggleableFeature.ThaiPostApi, false)

    // Track screen view
    screenViewingEffect("myshop-settings-shipping_settings_form")

    // Loading state
    var isLoading by remember { mutableStateOf(false) }
    // onDismissRequest does nothing, so back presses and taps outside cannot close the spinner;
    // only the createResult effect below clears isLoading.
    if (isLoading) {
        Dialog(onDismissRequest = {}) {
            CircularProgressIndicator()
        }
    }

    // Handle create result
    LaunchedEffect(createResult) {
        // The effect restarts whenever createResult changes. Loading is the only branch that sets
        // isLoading to true, and every other branch clears it, so the dialog goes away as soon as
        // the result leaves Loading.
        when (createResult) {
            is Result.Loading -> {
                isLoading = true
            }

            is Result.Success -> {
                isLoading = false
                // Reloads the shared list so that whatever screen is shown after this one sees the
                // newly saved method.
                shippingMethodViewModel.shippingMethods.reload()
                ToastHelper.makeText(
                    context,
                    context.getString(ShippingFormStrings.saveSuccess),
                    Toast.LENGTH_LONG
                ).show()

                // During onboarding the caller decides where to go next, so the screen does not
                // pop itself off the back stack.
                if (isOnboarding) {
                    onBoardingSuccess()
                } else {
                    navController.popBackStack()
                }
            }

            is Result.Error -> {
                isLoading = false

                // Only an error that has no field moves the user to the error route. Errors bound
                // to a field stay in infoItems, where the sections below filter them by errorField
                // and show them inline.
                val hasErrorField = hasFieldlessError(infoItems)
                if (hasErrorField) {
                    // The lookup can return null, and in that case a null errorCode is passed to
                    // buildRoute.
                    val infoError = firstFieldlessError(infoItems)
                    navController.navigate(
                        ShippingRoute.Error.buildRoute(infoError?.errorCode)
                    )
                }
            }

            else -> {
                // Any other result, such as an idle state, simply hides the spinner.
                isLoading = false
            }
        }
    }

    // Handle verify COD result
    LaunchedEffect(verifyCodResult) {
        // A Success result is tracked with the current isCodMobileNumberVerified value, so the
        // event can report "false" even on Success. An Error result always reports "false".
        when (verifyCodResult) {
            is Result.Success -> {
                analytics?.track(
                    clickEvent(
                        FormAction.Add,
                        "mobile_no_verify",
                        "verified" to formData.isCodMobileNumberVerified.toString()
                    )
                )

                // Only a confirmed verification clears the CodMobileNumber errors and shows the
                // toast. A Success with the flag still false leaves those errors as they are.
                if (formData.isCodMobileNumberVerified) {
                    shippingMethodViewModel.removeFormErrorsOfType(ErrorField.CodMobileNumber)

                    ToastHelper.makeText(
                        context,
                        context.getString(ShippingFormStrings.codVerified),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            is Result.Error -> {
                analytics?.track(
                    clickEvent(
                        FormAction.Add,
                        "mobile_no_verify",
                        "verified" to "false"
                    )
                )
            }

            else -> {}
        }
    }

    // Handle back press
    BackHandler {
        // BackHandler is always enabled here. When there are edits, it routes to the
        // LeaveWithoutSave destination instead of leaving directly.
        if (hasChanges(formData, initialFormData)) {
            navController.navigate(ShippingRoute.LeaveWithoutSave.route)
        } else {
            onBackClick()
        }
    }

    // The title gives isEditing priority over isOnboarding. For example, isEditing=true with
    // isOnboarding=true shows editTitle, and both false shows the plain title. The delete action
    // is composed only while editing.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            ShopAppBar(
                title = {
                    AppBarTitleText(
                        text = stringResource(
                            if (isEditing) ShippingFormStrings.editTitle
                            else if (isOnboarding) ShippingFormStrings.onboardingTitle else ShippingFormStrings.title
                        )
                    )
                },
                navigationIcon = {
                    BackButton(
                        onClick = {
                            if (hasChanges(formData, initialFormData)) {
                                // This repeats the BackHandler check so that the toolbar arrow and
                                // system back behave the same way.
                                navController.navigate(ShippingRoute.LeaveWithoutSave.route)
                            } else {
                                onBackClick()
                            }
                        }
                    )
                },
                actions = {
                    if (isEditing) DeleteButton(OnDeleteClick(analytics, navController))
                    ContactSupportButton(analytics = analytics, context = context)
                }
            )
        },
        backgroundColor = AppColors.backgroundColor,
        content = { paddingValues ->
            Column(
                modifier = modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // Writing "== true" means a null shippingCompany hides the banner, as it does for
                // every company-flag check below.
                NoticeBanner(
                    visible = formData.shippingCompany?.isLineman == true,
                    content = {
                        ShippingCompanyBanner(analytics = analytics, context = context)
                    }
                )

                // Onboarding instruction (ถ้า onboarding)
                if (isOnboarding) {
                    // Onboarding adds a heading and a description above the form. Outside
                    // onboarding, the form starts directly with the banner and the preview.
                    Column(
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .padding(horizontal = 16.dp)
                    ) {
                        ProvideTextStyle(
                            appTypography.title.copy(
                                color = AppColors.primaryText,
                                fontFamily = boldFontFamily
                            )
                        ) {
                            Text(stringResource(ShippingFormStrings.onboardingTitle))
                        }
                        ProvideTextStyle(
                            appTypography.body.copy(color = AppColors.secondaryText)
                        ) {
                            Text(stringResource(ShippingFormStrings.onboardingDescription))
                        }
                    }
                }

                // Preview image of the selected shipping company
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .padding(horizontal = 16.dp)
                        .height(220.dp)
                        .background(AppColors.previewBackground, RoundedCornerShape(8.dp))
                ) {
                    // A company with isThaiPost gets its own preview. Every other case, including
                    // no company selected yet, falls back to shippingPreview.
                    Image(
                        painter = painterResource(
                            if (formData.shippingCompany?.isThaiPost == true) {
                                ShippingFormDrawables.thaiPostPreview
                            } else {
                                ShippingFormDrawables.shippingPreview
                            }
                        ),
                        contentDescription = "Preview",
                        modifier = Modifier.align(Alignment.Center),
                        contentScale = ContentScale.FillHeight
                    )
                }

                // Shipping information
                ShippingInformation(
                    modifier = Modifier.padding(top = 16.dp),
                    formData = formData,
                    infoItems = infoItems.filter {
                        // This section receives only the errors for the three fields it owns.
                        // Other errors reach other sections or the error route.
                        it.errorField in listOf(
                            ErrorField.ShippingCompany,
                            ErrorField.ShippingNameForCustomer,
                            ErrorField.ShippingInfoDescriptions
                        )
                    },
                    force = null,
                    onNavigateRoute = { fieldId -> shippingMethodViewModel.onFieldChanged(fieldId) },
                    onBack = { route -> navController.navigate(route) }
                )

                // The custom company inputs appear only while the selected company isCustom.
                // Unlike the sections that filter their errors, they receive the full infoItems
                // list.
                AnimatedVisibility(visible = formData.shippingCompany?.isCustom == true) {
                    CustomShippingCompanyInput(
                        formData = formData,
                        infoItems = infoItems,
                        onNavigate = { route -> navController.navigate(route) }
                    )
                }

                AnimatedVisibility(visible = formData.shippingCompany?.isCustom == true) {
                    // Edits here go through onFieldChanged like every other input, so formData and
                    // hasChanges pick them up on the next emission.
                    CustomShippingDetailInput(
                        formData = formData,
                        infoItems = infoItems,
                        onChange = { value -> shippingMethodViewModel.onFieldChanged(value) }
                    )
                }

                // A messenger company's rider picks the parcels up at the pinned location (a method soon deleted can't move it).
                val openedMethod = shippingMethodViewModel.shippingMethodResult.collectAsState()
                // The pickup section shows only for companies with hasMessenger and receives only
                // the PickupLocation errors. The State object itself, not its current value, is
                // passed to OnPickupResultNavigate.
                AnimatedVisibility(visible = formData.shippingCompany?.hasMessenger == true) {
                    PickupLocation(
                        modifier = Modifier.padding(top = 8.dp),
                        formData = formData,
                        formErrors = infoItems.filter { it.errorField == ErrorField.PickupLocation },
                        onClick = OnPickupResultNavigate(navController, openedMethod)::invoke,
                    )
                }

                // Shipping rate type, one error per error code
                ShippingRateType(
                    modifier = Modifier.padding(top = 8.dp),
                    formData = formData,
                    infoItems = infoItems
                        .filter {
                            // distinctBy keeps the first error for each errorCode. For example, if
                            // two weight rows both report the same code for
                            // ErrorField.WeightRateItemMinWeight, ShippingRateType receives only
                            // one of them.
                            it.errorField in listOf(
                                ErrorField.ShippingRateTypeShippingFee,
                                ErrorField.CustomWeightRange,
                                ErrorField.WeightRateItemMinWeight,
                                ErrorField.WeightRateItemMaxWeight,
                                ErrorField.WeightRateItemShippingFee
                            )
                        }
                        .distinctBy { it.errorCode },
                    onNavigate = { route -> navController.navigate(route) },
                    onChange = { value -> shippingMethodViewModel.onFieldChanged(value) }
                )

                // COD mobile number, only for companies that are neither custom nor Lineman
                AnimatedVisibility(
                    visible = formData.shippingCompany?.isCustom != true &&
                        formData.shippingCompany?.isLineman != true
                ) {
                    // The visibility condition uses "!= true", so a null shippingCompany passes
                    // both tests. The COD input is therefore shown before any company is chosen,
                    // and is hidden only for isCustom or isLineman.
                    CodMobileNumberInput(
                        formData = formData,
                        infoItems = infoItems,
                        verifyCodResult = verifyCodResult,
                        analytics = analytics,
                        context = context,
                        onNavigate = { route -> navController.navigate(route) },
                        onChange = { value -> shippingMethodViewModel.onFieldChanged(value) },
                        onVerify = { shippingMethodViewModel.verifyCodPhoneNumber() }
                    )
                }

                // ThaiPostApiSettings is always composed, whatever company is selected, inside a
                // white shadowed card. It receives the feature flag read at the top of the screen.
                Surface(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .cardShadow(),
                    color = Color.White
                ) {
                    ThaiPostApiSettings(
                        formData = formData,
                        isThaiPostApiEnabled = isThaiPostAPIEnabled,
                        analytics = analytics,
                        onChange = { value -> shippingMethodViewModel.onFieldChanged(value) }
                    )
                }

                AnimatedVisibility(visible = formData.shippingCompany?.isCustom == true) {
                    // The notes below each follow one company flag, and each one is hidden when no
                    // company is selected.
                    Text(stringResource(ShippingFormStrings.customCompanyNote))
                }

                // With isLineman, a second NoticeBanner appears at the bottom under the same
                // condition as the one at the top of the column.
                NoticeBanner(
                    visible = formData.shippingCompany?.isLineman == true,
                    content = {
                        Text(stringResource(ShippingFormStrings.linemanNote))
                    }
                )

                AnimatedVisibility(visible = formData.shippingCompany?.isThaiPost == true) {
                    Text(stringResource(ShippingFormStrings.thaiPostNote))
                }

                AnimatedVisibility(visible = formData.shippingCompany?.isLineman == true) {
                    Text(stringResource(ShippingFormStrings.linemanFooterNote))
                }

                // isEditing picks update over create. The button sets no loading state itself; the
                // spinner appears only once createResultFlow emits Loading.
                PrimaryButton(
                    onClick = {
                        if (isEditing) shippingMethodViewModel.updateShippingMethod()
                        else shippingMethodViewModel.createShippingMethod()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .padding(16.dp)
                ) {
                    Text(stringResource(ShippingFormStrings.save))
                }
            }
        }
    )
}
