/*
 * Builds the info step of the promotion editor and registers its navigation routes. InfoFormScreen
 * reads the form state and load status from the view model's promotionFormResult, sends analytics
 * when the start date or time slot changes, and submits through viewModel.submitInfoForm from the
 * bottom button. A single MutableState flag is shared with the section content and opens the
 * start-date picker shown below the scaffold. The time-slot bottom sheet reads the same form state
 * alongside the view model's available time slots. includeInfoFormRoutes wires both composables
 * into a NavGraphBuilder, each getting its view model from its own back stack entry.
 */
package app.welmetia.editor

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.compose.delay.rememberDelayedState
import app.compose.state.component1
import app.compose.state.component2
import app.form.collectAsNonNullableFormState
import app.result.ResultStatus
import app.tracking.AnalyticsEvent
import app.tracking.compose.LocalTracker
import app.tracking.compose.ScreenViewingEffect
import app.ui.component.GenericErrorPlaceholder
import components.LoadingOverlay
import app.ui.component.MyShopAppBar
import app.ui.component.PrimaryButton
import app.ui.form.formHeader
import app.ui.form.formSection
import app.welmetia.PromotionFetchingFailedDialog
import app.welmetia.TimeSlotBottomSheet
import app.welmetia.EditorRoute as WelmeTiaEditorRoute
import app.welmetia.viewmodel.WelmeTiaEditorViewModel
import androidx.compose.material.navigation.bottomSheet
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectAsResultState
import dialog2.DatePickerDialog
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import promotion.PromotionField
import kotlin.time.Duration.Companion.milliseconds

@Composable
fun InfoFormScreen(
    modifier: Modifier = Modifier,
    navController: NavController,
    viewModel: WelmeTiaEditorViewModel,
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val tracker = LocalTracker.current
    ScreenViewingEffect(screen = "myshop-wow_items_promotion-editor-infostep")

    // Destructuring yields the non-null form state and the load status, and both drive the effects
    // and the button below.
    val (formState, status) =
        viewModel.promotionFormResult.collectAsNonNullableFormState()

    // Keyed on status, so it runs again on every status change and navigates to the failure dialog
    // each time the status becomes Error.
    LaunchedEffect(status) {
        if (status == ResultStatus.Error) {
            navController.navigate(route = PromotionFetchingFailedDialog.route)
        }
    }
    // Held as a MutableState rather than only a delegated var so the same object can be handed to
    // InfoFormSectionContent, which flips it to open the date picker at the bottom of this screen.
    val bottomSheetVisibleState = remember { mutableStateOf(false) }
    var isBottomSheetVisible by bottomSheetVisibleState
    val scope = rememberCoroutineScope()

    // Only records a back event tagged with the current mode, and the navigation itself is left to
    // the handler that receives this lambda.
    val onBackButtonClick: () -> Unit = {
        tracker?.track(
            event = AnalyticsEvent.from(
                screenName = "myshop-wow_items_promotion-editor-infostep",
                type = "back",
                "mode" to formState.mode.lowercaseName(),
            ),
        )
    }
    // The returned action becomes the app bar's navigation icon handler.
    val onCloseClickAction = ConfirmLeaveEditorBackHandler(formState, navController, onBackButtonClick)

    FormSubmissionEffect(
        navController = navController,
        viewModel = viewModel,
    )

    // Fires whenever schedule changes, including on first composition if the form already holds a
    // date, and a null schedule skips tracking.
    LaunchedEffect(key1 = formState.schedule) {
        formState.schedule ?: return@LaunchedEffect
        tracker?.track(
            event = AnalyticsEvent.from(
                screenName = "myshop-wow_items_promotion-editor-infostep",
                type = "select_start_date",
                "mode" to formState.mode.lowercaseName(),
            ),
        )
    }

    // Same pattern as the start-date effect, but keyed on the time slot selection.
    LaunchedEffect(formState.selection) {
        formState.selection ?: return@LaunchedEffect
        tracker?.track(
            event = AnalyticsEvent.from(
                screenName = "myshop-wow_items_promotion-editor-infostep",
                type = "select_timeslot",
                "mode" to formState.mode.lowercaseName(),
            ),
        )
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            MyShopAppBar(
                title = { ModeTitleContent(formState)(this) },
                navigationIcon = {
                    BackButtonContent(onCloseClickAction)(this)
                },
            )
        },
        floatingActionButton = {
            PrimaryButton(
                onClick = {
                    scope.launch {
                        // Runs in the composition's coroutine scope, so leaving this screen
                        // cancels a submission still in progress; the button is disabled while
                        // status is Loading.
                        viewModel.submitInfoForm(
                            formState = formState,
                            tracker = tracker,
                            navController = navController,
                        )
                    }
                },
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                enabled = status != ResultStatus.Loading,
            ) {
                // The label comes from the form state, so it follows whatever SubmitButtonContent
                // derives from it.
                SubmitButtonContent(formState = formState)(this)
            }
        },
        floatingActionButtonPosition = FabPosition.Center,
        isFloatingActionButtonDocked = true,
        content = { paddings ->
            Column(
                modifier = Modifier
                    .padding(paddingValues = paddings)
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = 80.dp),
                verticalArrangement = Arrangement.Top,
            ) {
                formHeader(content = { InfoFormHeader() })
                formSection(
                    title = { },
                ) {
                    // Receives the shared visibility state so a field inside the section can open
                    // the date picker.
                    InfoFormSectionContent(
                        formState = formState,
                        context = context,
                        tracker = tracker,
                        focusManager = focusManager,
                        isBottomSheetVisible = bottomSheetVisibleState,
                        navController = navController,
                    )
                }
            }
        },
    )

    // The dialog is composed only while the flag is true, so today is forgotten on close and read
    // again the next time it opens.
    if (isBottomSheetVisible) {
        val today = remember { LocalDate.now() }
        DatePickerDialog(
            selectedDate = formState.schedule,
            onDismissRequest = { isBottomSheetVisible = false },
            onConfirm = {
                if (it != formState.schedule) {
                    // The start-date error is cleared only when the chosen date differs, so
                    // confirming the same date keeps any existing error.
                    formState.errorManager.remove(PromotionField.PromotionAttribute.StartDateAttribute)
                }
                formState.schedule = it
                isBottomSheetVisible = false
            },
            minDate = today,
            // Start dates can be picked up to 30 days ahead.
            maxDate = remember(today) { today.plusDays(30) },
        )
    }
}

/**
 * Shows the time slots for the form, an error placeholder with retry when loading fails, and a
 * loading overlay that appears only after 250 ms of loading.
 */
@Composable
fun WelmeTiaPromotionTimeSlotBottomSheet(
    viewModel: WelmeTiaEditorViewModel,
    navController: NavController,
    modifier: Modifier = Modifier,
) {
    val timeSlots by viewModel.availableTimeSlots.collectAsResultState()
    // Only the form state is taken, and the status is ignored here.
    val (formState) = viewModel.promotionFormResult.collectAsNonNullableFormState()

    // The target is a boolean, so only the switch between error and non-error animates, and
    // loading and loaded data share one branch.
    AnimatedContent(
        targetState = timeSlots is Result.Error<*>,
        modifier = modifier,
        label = "Error state",
    ) { isError ->
        if (isError) {
            GenericErrorPlaceholder(
                modifier = Modifier.padding(vertical = 16.dp),
            ) {
                // Retry calls refresh on the same time-slot source, which moves the result out of
                // Error and swaps the branch back.
                RetryButton(onClick = viewModel.availableTimeSlots::refresh)
            }
            // Stops here so the overlay and sheet are never composed in the error branch.
            return@AnimatedContent
        }

        // Delays the loading indicator so short loads don't flicker.
        val showLoading by rememberDelayedState(timeSlots is Result.Loading, delay = 250.milliseconds)
        // The overlay uses the delayed flag, while TimeSlotBottomSheet still receives the raw
        // result, Loading included.
        LoadingOverlay(isLoading = showLoading) {
            TimeSlotBottomSheet(
                formState = formState,
                timeSlots = timeSlots,
                viewModel = viewModel,
                navController = navController,
            )
        }
    }
}

/**
 * Each destination calls the viewModel lambda with its own back stack entry, so whether the screen
 * and sheet share one view model depends on that lambda.
 */
fun NavGraphBuilder.includeInfoFormRoutes(
    navController: NavController,
    viewModel: @Composable (NavBackStackEntry) -> WelmeTiaEditorViewModel,
) {
    composable(route = WelmeTiaEditorRoute.InfoStep.route) { navBackStackEntry ->
        InfoFormScreen(
            navController = navController,
            viewModel = viewModel(navBackStackEntry),
        )
    }

    bottomSheet(WelmeTiaEditorRoute.TimeSlotBottomSheet.route) { navBackStackEntry ->
        WelmeTiaPromotionTimeSlotBottomSheet(
            viewModel = viewModel(navBackStackEntry),
            navController = navController,
        )
    }
}
