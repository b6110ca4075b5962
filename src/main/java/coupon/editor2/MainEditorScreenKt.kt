/*
 * Builds the coupon editor screen: a scaffold whose app bar shows a title, a back button, a save
 * action and an offline notice, above a scrolling column of form sections. All sections read the
 * form state collected from the view model. They share one bring-into-view manager, so that
 * FormSubmissionEffect can scroll to a field it reports after a submission. System back and the
 * app bar back button both go through handleBack, and the save action and the create button both
 * log an event before calling submit.
 */
package coupon.editor2

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import app.ui.OneSidedBorderStroke
import app.compose.bottomBorder
import app.compose.collectAsStatusState
import app.compose.shimmerPlaceholder
import app.compose.topBorder
import app.coupon.nav.LocalOnDeepLinkBack
import app.coupon.route.CouponRoute
import app.coupon.tracking.EditorEvent
import app.coupon.ui.CouponTitles
import app.coupon.viewmodel.GalvoLixViewModel
import coupon2.CouponFormField
import app.result.ResultStatus
import app.tracking.AnalyticsEvent
import app.tracking.AnalyticsTracker
import app.tracking.compose.LocalAnalyticsTracker
import app.tracking.compose.screenViewingEffect
import app.ui.component.CouponButtons
import app.ui.component.MyShopAppBar
import app.ui.component.ShopAppBarButton
import app.util.component1
import app.util.component2
import bringintoview.bringIntoViewTarget
import bringintoview.rememberBringIntoViewManager
import coupon.component.HeroImage
import coupon.editor.GalvoLixState
import coupon.editor.GalvoLixState.EditingMode as EditorMode
import coupon.editor.collectAsNonNullableFormState
import ui.form.formSection
import ui.form.formSectionWithTrailingIcon

@Composable
fun MainEditorScreen(
    navController: NavController,
    viewModel: GalvoLixViewModel,
    modifier: Modifier = Modifier,
) {
    // Network status is collected as state; it only drives the offline notice in the app bar's
    // status slot.
    val networkStatus by viewModel.networkStatus.collectAsStatusState()

    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val bringIntoViewManager = rememberBringIntoViewManager()

    // The focus callback starts bringTo in the screen's remembered coroutine scope, so scrolling
    // runs asynchronously and is cancelled if the screen leaves composition.
    FormSubmissionEffect(
        navController = navController,
        viewModel = viewModel,
        onFocusField = { focusUpload ->
            scope.launch {
                bringIntoViewManager.bringTo(focusUpload)
            }
        },
    )

    // The form state and its loading status are unpacked through the component1 and component2
    // helpers imported from app.util.
    val (galvoLixState, resultStatus) =
        viewModel.editorCoupon.collectAsNonNullableFormState()
    val tracker = LocalAnalyticsTracker.current

    // The remember call has no keys, so the screen name is computed once from the first mode and
    // discount target. Later changes to either value keep the original name for every logged
    // event.
    val screenName = remember {
        EditorEvent.screenIdByAction(
            galvoLixState.mode,
            galvoLixState.discountTarget,
        )
    }

    screenViewingEffect(screenName)

    val onBack = LocalOnDeepLinkBack.current
    // While this screen is composed, the system back gesture is intercepted and routed to the same
    // handler as the app bar back button.
    BackHandler {
        handleBack(tracker, galvoLixState, navController, onBack, screenName)
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            MyShopAppBar(
                title = {
                    // Blank placeholder text while loading
                    val title = when (resultStatus) {
                        // Thirty spaces give the shimmer placeholder a line of text with some
                        // width to cover while the data is still loading.
                        ResultStatus.Loading -> " ".repeat(30)
                        // Create and Duplicate yield null, so the elvis operator falls back to the
                        // action title for the discount target. Edit shows the coupon's own name
                        // instead.
                        ResultStatus.Success, ResultStatus.Error -> when (galvoLixState.mode) {
                            EditorMode.Create,
                            EditorMode.Duplicate,
                            -> null

                            EditorMode.Edit -> galvoLixState.coupon.name
                        } ?: CouponTitles.galvoLixAction(galvoLixState.discountTarget)
                    }

                    Text(
                        title,
                        Modifier.shimmerPlaceholder(
                            isLoading = resultStatus == ResultStatus.Loading,
                        ),
                    )
                },
                navigationIcon = {
                    BackButton {
                        handleBack(tracker, galvoLixState, navController, onBack, screenName)
                    }
                },
                actions = {
                    ShopAppBarButton(
                        onClick = {
                            tracker.logEvent(screenName = screenName, "save")
                            viewModel.submit()
                        },
                    )
                },
                status = {
                    AnimatedVisibility(visible = !networkStatus.isOnline) {
                        Text("インターネット未接続")
                    }
                },
            )
        },
    ) { contentPadding ->
        // Main Content
        Column(
            Modifier
                .padding(contentPadding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .imePadding(),
        ) {
            // The hero image depends only on the discount target, so it does not change with the
            // other form fields.
            HeroImage(
                galvoLixState.discountTarget,
                Modifier
                    .fillMaxWidth(),
            )

            formSection(
                header = ComposableLambdas.firstHeader,
                Modifier.fillMaxWidth(),
                borderStroke = OneSidedBorderStroke(bottom = 16.dp),
            ) {
                // The section content gets the shared bring-into-view manager, so the fields it
                // registers can be scrolled to after a submission.
                FirstSectionContent(bringIntoViewManager, galvoLixState, context, tracker, screenName)
            }

            formSectionWithTrailingIcon(
                header = ComposableLambdas.secondHeader,
                Modifier.bottomBorder(startInset = 16.dp),
                trailingIcon = ComposableLambdas.secondTrailing,
            ) {
                SecondSectionContent(galvoLixState, bringIntoViewManager, tracker, screenName, context)
            }

            // This section registers itself as the Period target for scrolling. Its accessibility
            // description is recomputed from the current state on each recomposition.
            formSectionWithTrailingIcon(
                header = ComposableLambdas.thirdHeader,
                Modifier
                    .bringIntoViewTarget(CouponFormField.Period, bringIntoViewManager)
                    .semantics {
                        // Screen readers read one description built from the state, instead of the
                        // section's separate child texts.
                        contentDescription = thirdSectionDescription(galvoLixState, context)
                    }
                    .topBorder(),
                trailingIcon = {
                    ThirdSectionTrailing(galvoLixState, tracker, screenName)
                },
            ) {
                ThirdSectionContent(galvoLixState, tracker, context, screenName)
            }

            Spacer(Modifier.height(8.dp))

            formSection(
                header = ComposableLambdas.fourthHeader,
                Modifier.fillMaxWidth(),
                borderStroke = OneSidedBorderStroke(bottom = 16.dp),
            ) {
                FourthSectionContent(galvoLixState, tracker, screenName, bringIntoViewManager, context)
            }

            formSection(
                header = ComposableLambdas.fifthHeader,
                Modifier.fillMaxWidth(),
                borderStroke = OneSidedBorderStroke(bottom = 16.dp),
            ) {
                FifthSectionContent(bringIntoViewManager, galvoLixState, tracker, screenName, context)
            }

            formSection(
                header = ComposableLambdas.sixthHeader,
            ) {
                SixthSectionContent(galvoLixState, bringIntoViewManager, context, tracker, screenName)
            }

            Spacer(Modifier.height(8.dp))

            // The border inset animates between two widths. When applicable is true the bottom
            // border is 0 dp. When it is false the border is 16 dp, while the details below
            // expand.
            val insetWidth by animateDpAsState(
                targetValue = if (galvoLixState.applicable) 0.dp else 16.dp,
                label = "Inset width",
            )
            // The Applicable section registers as a scroll target, so a submission that reports
            // this field brings the toggle itself into view.
            formSection(
                header = {
                    ApplicableSectionHeader(galvoLixState)
                },
                Modifier
                    .bringIntoViewTarget(CouponFormField.Applicable, bringIntoViewManager)
                    .fillMaxWidth(),
                borderStroke = OneSidedBorderStroke(bottom = insetWidth),
            ) {
                ApplicableSectionContent(galvoLixState, tracker, screenName)
            }

            // The details are shown, animated, only when applicable is false. Toggling the value
            // collapses them in step with the border animation above.
            AnimatedVisibility(visible = !galvoLixState.applicable) {
                ApplicableDetails(bringIntoViewManager, galvoLixState, tracker, navController, screenName)
            }

            Spacer(Modifier.height(8.dp))

            formSection(
                header = ComposableLambdas.seventhHeader,
                Modifier.fillMaxWidth(),
            ) {
                SeventhSectionContent(galvoLixState, bringIntoViewManager, context, tracker, screenName)
            }

            // Create and Duplicate add a bottom create button that logs "create" and then calls
            // submit. Edit only adds extra spacing and relies on the app bar save action.
            when (galvoLixState.mode) {
                EditorMode.Create,
                EditorMode.Duplicate,
                -> {
                    // add submit button when not in edit mode
                    Spacer(Modifier.height(8.dp))
                    CouponButtons.button(
                        onClick = {
                            tracker.logEvent(screenName = screenName, "create")
                            viewModel.submit()
                        },
                        Modifier
                            .padding(16.dp)
                            .fillMaxWidth(),
                        content = ComposableLambdas.submitButtonContent,
                    )
                }

                EditorMode.Edit -> {
                    Spacer(Modifier.height(24.dp))
                }
            }
        }
    }
}

/**
 * Logs "back" on every call, then picks exactly one exit in priority order. Invalid input
 * navigates to the confirm-leave dialog route and never pops. Otherwise a deep-link back callback,
 * when one is provided, takes precedence over popBackStack.
 */
private fun handleBack(
    tracker: AnalyticsTracker?,
    galvoLixState: GalvoLixState,
    navController: NavController,
    onBack: (() -> Unit)?,
    screenName: String,
) {
    tracker.logEvent(screenName = screenName, "back")
    when {
        galvoLixState.hasInvalidInput -> navController.navigate(
            CouponRoute.GalvoLixRoute.ConfirmLeaveDialog.route,
        )

        // The callback from LocalOnDeepLinkBack replaces the normal pop, so the deep-link caller
        // decides where back leads.
        onBack != null -> onBack.invoke()
        else -> navController.popBackStack()
    }
}
