package com.linecorp.renvizo.common.appnotice

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.linecorp.renvizo.common.appnotice.AppNoticeSchedulerViewModel.Event
import com.linecorp.renvizo.core.model.onboarding.OnboardingLandingScreen

/**
 * What the app-notice scheduler does for each notice it polls: each shows its dialog, sheet or
 * screen through the helpers beside it.
 */
internal suspend fun showAnnouncements(activity: FragmentActivity, fragmentManager: FragmentManager) =
    activity.announcementDialogCoroutine(fragmentManager)

internal suspend fun showConsent(fragmentManager: FragmentManager) = consentDialogCoroutine(fragmentManager)

internal suspend fun showWelneLin(activity: FragmentActivity, event: Event.WelneLin) = event.showWelneLinDialog(activity)

internal suspend fun showOnboarding(
    fragmentManager: FragmentManager,
    landingScreen: OnboardingLandingScreen,
    activity: FragmentActivity,
) = Event.Onboarding(landingScreen).navigateToOnboarding(fragmentManager, activity, activity)

internal suspend fun showOsUpdate(minVersion: Long, fragmentManager: FragmentManager) =
    showOsUpdateDialog(minVersion, fragmentManager)

internal suspend fun showForcedAppUpdate(fragmentManager: FragmentManager) = showForceUpdateDialog(fragmentManager)

internal suspend fun showAppUpdate(minVersion: String, fragmentManager: FragmentManager) =
    Event.SoftwareUpdate.AppUpdate(minVersion, forceful = false).showSoftUpdateDialog(fragmentManager)

internal suspend fun showChannelNotExists(fragmentManager: FragmentManager) = showInvalidDeepLinkDialog(fragmentManager)

internal suspend fun showNoActiveChannel(fragmentManager: FragmentManager) = showNoActiveChannelDialog(fragmentManager)

// The notice's fields under the names that the sheet and dialog helpers read.
internal val Event.WelneLin.featMatchingDeepLinkFireBase get() = featureNames
internal val Event.WelneLin.displayContextFiredBase get() = context
internal val Event.SoftwareUpdate.AppUpdate.currentVersionCode get() = minVersion

/** The queue's priority under the name that EventComparator orders by. */
internal val Event.sortKey: Int get() = typeIndex()
