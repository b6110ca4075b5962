/*
 * Shows a feature-introduction bottom sheet whose pages come from a view model, and records when
 * the user has seen it. Callers go through tryShowingIntro, which asks the use case for a feature
 * among the given names and context, stores its name and display context in the fragment, and only
 * then shows the sheet. The composable content reads those two fields to load the feature, label
 * analytics events and mark it seen. Button and link taps track an event, mark the feature seen
 * and may open a deep link through the resolver or the navigation graph before the sheet is
 * dismissed.
 */
package valdavia

import analytics.trackingEvent
import analyticsui.LocalAnalyticsTracker
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.sessionexpired.ComposeBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.linecorp.renvizo.welnelin.domain.model.DiscoverableFeature
import common.R
import deeplink.ChannelId
import deeplink.DeeplinkResolver
import designsystem.ActionButton
import app.ui.component.GenericErrorPlaceholder
import dimens.dpToPx
import extensions.isThai
import extensions.openExternalWebBrowserWithPwa
import kotlinx.coroutines.launch
import app.di8.Result as LoadState
import loadstate.collectAsStateLiteWithLifecycle
import loadstate.getOrNull
import localization.toAppLanguage
import logging.Logger
import org.koin.android.ext.android.inject
import org.koin.androidx.compose.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import toast.ToastHelper
import usecase.GetDiscoverableFeatureUseCase
import user.UserRepository
import welnelin.WelneLinViewModel

class WelneLinBottomSheet : ComposeBottomSheetDialogFragment() {

    companion object {
        /**
         * The new sheet starts with an empty featureName and the HOME context until
         * tryShowingIntro fills them in.
         */
        fun newInstance(): WelneLinBottomSheet = WelneLinBottomSheet()
    }

    private val featureViewModel: WelneLinViewModel by viewModel()

    /**
     * This use case picks which feature, if any, to introduce for a list of names and a display
     * context.
     */
    private val featureRepository: GetDiscoverableFeatureUseCase by inject()

    private val discoveryRepository: DeeplinkResolver by inject()

    private val userRepository: UserRepository by inject()

    /**
     * Empty until tryShowingIntro sets it. renderContent reads it when the content first composes,
     * so it must be set before the sheet is shown.
     */
    private var featureName: String = ""
    /**
     * Sent as sourceScreen in every tracked event, and passed to markAsSeen on cancel and on "do
     * it later".
     */
    private var displayContext: DiscoverableFeature.DisplayContext = DiscoverableFeature.DisplayContext.HOME

    init {
        setShowDragHandle(false)
        // The content is set in the constructor, so it is in place before any lifecycle callback
        // composes it.
        setContent(
            movableContentOf {
                renderContent(featureViewModel)
            },
        )
    }

    /**
     * Opens a link in one of three ways. Links starting with "https" go to the external browser.
     * Other links go to the resolver with the user's channel id. Links the resolver rejects go to
     * this fragment's nav controller.
     */
    private suspend fun resolveDeeplinkUrl(deeplinkUrl: String) {
        if (deeplinkUrl.startsWith("https")) {
            requireContext().openExternalWebBrowserWithPwa(deeplinkUrl)
            return
        }

        val resolver = discoveryRepository
        val activity = requireActivity()
        val uri = Uri.parse(deeplinkUrl)
        // Without a channel id the sheet closes and nothing is opened.
        val channelId = userRepository.getChannelId() ?: run {
            dismiss()
            return
        }

        // The resolver returns false when it did not handle the URI, and only then is the
        // navigation graph tried.
        val handled = resolver.resolve(activity, uri, ChannelId(channelId))
        if (!handled) {
            // Links the resolver cannot handle are routed through the in-app navigation graph.
            val deeplinkUri = Uri.parse(
                deeplinkUrl.replace(
                    oldValue = getString(R.string.deeplink_scheme),
                    newValue = "linemyshop-fragment",
                ),
            )
            val navRequest = NavDeepLinkRequest.Builder
                .fromUri(deeplinkUri)
                .build()
            try {
                // A single-top launch avoids stacking a second copy of a destination that is
                // already on top. Any exception, such as a URI that matches no destination, is
                // logged and shown as a toast rather than thrown.
                findNavController().navigate(
                    navRequest,
                    NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .build(),
                )
            } catch (exception: Exception) {
                Logger.e(exception, "Failed to navigate to \"$deeplinkUrl\"")
                ToastHelper.makeText(
                    requireContext(),
                    "Cannot navigate.",
                    Toast.LENGTH_LONG,
                ).show()
            }
        }
    }

    @Composable
    private fun renderContent(
        featureViewModel: WelneLinViewModel = get(),
    ) {
        // remember has no key, so the flow is built once with whatever featureName holds at first
        // composition. Later changes to the field do not reload it.
        val featureFlow = remember { featureViewModel.getFeature(featureName) }
        val featureState = featureFlow.collectAsStateLiteWithLifecycle()

        // A successful load without a feature means there is nothing to show.
        LaunchedEffect(featureState.value) {
            // Error and Loading states never dismiss here. Only a finished load that yields no
            // feature does.
            if (featureState.value is LoadState.Success &&
                featureState.value.getOrNull() == null
            ) {
                dismiss()
            }
        }

        val coroutineScope = rememberCoroutineScope()
        val tracker = LocalAnalyticsTracker.current
        val currentContext = LocalContext.current

        // Each state change cross-fades, and animateContentSize lets the sheet resize between the
        // loader, the error view and the pages.
        AnimatedContent(
            targetState = featureState.value,
            modifier = Modifier.animateContentSize(),
            contentAlignment = Alignment.TopCenter,
            label = "Feature Discovery",
        ) { targetState ->
            when (targetState) {
                is LoadState.Error -> {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Center,
                    ) {
                        // An error offers only a Close button. Closing this way does not call
                        // markAsSeen, so the feature is not marked seen.
                        GenericErrorPlaceholder {
                            ActionButton(
                                onClick = ::dismiss,
                                content = { Text(text = "Close") },
                            )
                        }
                    }
                }
                LoadState.Loading -> {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                    ) {
                        WelneLinLoading(Modifier.padding(bottom = 32.dp))
                    }
                }
                is LoadState.Success -> {
                    val locale = Locale.current
                    // A missing feature or a missing step list for the chosen language renders
                    // nothing. In the missing-list case the sheet stays open and empty.
                    val feature = targetState.data ?: return@AnimatedContent
                    val pageSeq = (if (isThai(toAppLanguage(locale))) feature.stepTh else feature.stepEn)
                        ?: return@AnimatedContent

                    // The first callback is "do it later". pageIndex is zero-based and the event
                    // reports it plus one, so a tap on the first page sends "1".
                    WelneLinPages(
                        { pageIndex ->
                            tracker?.track(
                                trackingEvent(
                                    "feature_discovery/$featureName",
                                    "do_it_later",
                                    "pageIndex" to (pageIndex + 1).toString(),
                                    "sourceScreen" to displayContext.sourceScreen,
                                ),
                            )
                            featureViewModel.markAsSeen(featureName, displayContext)
                            dismiss()
                        },
                        { pageIndex ->
                            tracker?.track(
                                trackingEvent(
                                    "feature_discovery/$featureName",
                                    "add_now",
                                    "pageIndex" to (pageIndex + 1).toString(),
                                    "sourceScreen" to displayContext.sourceScreen,
                                ),
                            )
                            // "Add now" marks the feature seen with FEATURE_SPECIFIC, not the
                            // context the sheet was shown in.
                            featureViewModel.markAsSeen(
                                featureName,
                                DiscoverableFeature.DisplayContext.FEATURE_SPECIFIC,
                            )
                            // The finishing action is read from the current state at tap time, not
                            // from the feature captured when this content was composed.
                            val finishingAction = featureState.value.getOrNull()?.finishingAction
                            if (finishingAction != null) {
                                // dismiss runs only after the deep link has been resolved, so
                                // requireContext and findNavController still see an attached
                                // fragment. A finishing action that is not a DeepLink just
                                // dismisses.
                                coroutineScope.launch {
                                    if (finishingAction is DiscoverableFeature.FinishingAction.DeepLink) {
                                        resolveDeeplinkUrl(finishingAction.url)
                                    }
                                    dismiss()
                                }
                            } else {
                                dismiss()
                            }
                        },
                        feature.cta
                            ?.let { cta ->
                                if (isThai(toAppLanguage(locale))) cta.labelTh
                                else cta.labelEn
                            },
                        pageSeq,
                        onLinkClick = { link, pageIndex ->
                            val uri = Uri.parse(link)
                            val accountSettingsUri =
                                Uri.parse(currentContext.getString(R.string.account_settings_url))
                            // Only links into the account settings page are tracked.
                            if (uri.pathSegments.containsAll(accountSettingsUri.pathSegments)) {
                                // The match uses containsAll, which ignores order and position. If
                                // the settings URL has segments [p, q], a link with segments [q,
                                // x, p] is tracked too.
                                tracker?.track(
                                    trackingEvent(
                                        "feature_discovery/$featureName",
                                        "account_settings",
                                        "pageIndex" to (pageIndex + 1).toString(),
                                        "sourceScreen" to displayContext.sourceScreen,
                                    ),
                                )
                            }
                            coroutineScope.launch {
                                // Every clicked link is opened, whether it was tracked or not. The
                                // sheet stays open afterwards.
                                resolveDeeplinkUrl(link)
                            }
                        },
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * Suspends while the use case runs. It returns without showing anything if the result is not a
     * success or holds no feature. If the activity is not at least RESUMED, the fields are still
     * updated but nothing is shown. The feature name doubles as the fragment tag.
     */
    suspend fun tryShowingIntro(
        featureNames: List<String>,
        ctx: DiscoverableFeature.DisplayContext,
        activity: FragmentActivity,
    ) {
        val feature = featureRepository.execute(featureNames, ctx)
            .getOrNull()
            ?: return

        featureName = feature.name

        displayContext = ctx
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            show(
                activity.supportFragmentManager,
                featureName,
            )
        }
    }

    /**
     * onCancel fires for a cancel such as a back press, not for dismiss(). So the button paths
     * call markAsSeen themselves, and this covers leaving by back.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        featureViewModel
            .markAsSeen(
                featureName,
                displayContext,
            )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Touches outside do not cancel the sheet, so they neither close it nor mark the
            // feature seen.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as? BottomSheetDialog)?.let {
            val behavior = it.behavior ?: return@let
            // The sheet opens fully expanded, skips the collapsed state and cannot be dragged
            // away. Back is then its only cancel route.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isHideable = false
            isCancelable = true
        }

        val newDialogView = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,
        )
        // The height is the full screen height minus 84 dp, capped at 614 dp. A 900 dp screen
        // gives 816, capped to 614. A 600 dp screen gives 516.
        val realDeviceHeight = (
            Resources.getSystem().displayMetrics.heightPixels -
                dpToPx(84)
            ).coerceAtMost(dpToPx(614))
        newDialogView.height = realDeviceHeight
        // These params replace WRAP_CONTENT height with the fixed height computed above. The sheet
        // stays that tall whatever the content needs.
        view.layoutParams = newDialogView
    }

}
