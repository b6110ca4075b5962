/*
 * Runs the app-notice checks for the scheduler view model, each switched on by its own flag. The
 * onboarding check runs inline, so this call suspends until a successful onboarding result is
 * read, and any onboarding event is emitted before the other checks start. The software update,
 * consent and announcement checks are then launched as separate coroutines in the given scope, so
 * they run concurrently and their events may arrive in any order.
 */
package com.linecorp.renvizo.common.appnotice

import com.linecorp.renvizo.common.appnotice.AppNoticeSchedulerViewModel.Event
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.onboarding.OnboardingLandingScreen
import com.linecorp.renvizo.unleash.model.ToggleableFeature
import kotlin.time.measureTimedValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

internal suspend fun AppNoticeSchedulerViewModel.appNoticeCheckJob(
    scope: CoroutineScope,
    checkSoftwareUpdate: Boolean,
    checkOnboarding: Boolean,
    checkConsent: Boolean,
    checkAnnouncements: Boolean
) {
    if (checkOnboarding) {
        // Passing onboardingResultCheck to first skips results until one holds a success value. If
        // the flow completes before that happens, first throws NoSuchElementException.
        val wrapper = measureTimedValue {
            getShopOnboardingInfoUseCase()
                .first(::onboardingResultCheck)
        }

        val onboardingResultTimestamp = wrapper.value
        val onboardingDuration = wrapper.duration

        Timber.d(
            "Determining Onboarding took: " +
                    onboardingDuration.inWholeMilliseconds + " ms."
        )

        if (onboardingResultTimestamp is Result.Success) {

            // This toggle chooses which of the two decision trees below runs.
            val showAccordingToNewFlow = getFeatureToggles().isEnabled(
                ToggleableFeature.RevampOnboarding, defaultValue = false
            )

            val mustShowWelcomeScreen = getMustShowWelcomeScreenUseCase()
                .first()

            // Only the first matching case in this when runs. OTP-next goes to the form, with a
            // seller-verification gate once a first order exists; otherwise a shop with nothing
            // done sees the welcome screen if it is required, and any unfinished shop sees the
            // form.
            if (showAccordingToNewFlow) {
                when {
                    onboardingResultTimestamp.data.isOtpNext() -> {
                        if (onboardingResultTimestamp.data.hasFirstOrder()) {
                            // show seller verification screen if user haven't done the verification yet
                            val showApplySellerScreen = getMustShowSellerVerificationScreenUseCase()
                                .first()

                            // Once a first order exists, the form is shown only while seller
                            // verification is still required. Otherwise nothing is emitted, and
                            // the later cases are not tried.
                            if (showApplySellerScreen) {
                                emitEvents(
                                    arrayOf<Event>(
                                        Event.Onboarding(
                                            onboardingLandingScreen = OnboardingLandingScreen.FormScreen
                                        )
                                    ), true
                                )
                            }
                        } else {
                            emitEvents(
                                arrayOf<Event>(
                                    Event.Onboarding(
                                        onboardingLandingScreen = OnboardingLandingScreen.FormScreen
                                    )
                                ), true
                            )
                        }
                    }

                    onboardingResultTimestamp.data.hasNoneDone() && mustShowWelcomeScreen -> {
                        emitEvents(
                            arrayOf<Event>(Event.Onboarding(OnboardingLandingScreen.WelcomeScreen)), true
                        )
                    }

                    // This case is reached only when both cases above fail. For example, it covers
                    // a shop with some steps done, or one with none done while the welcome screen
                    // is not required.
                    !onboardingResultTimestamp.data.isAllDone() -> {
                        emitEvents(
                            arrayOf<Event>(
                                Event.Onboarding(
                                    onboardingLandingScreen = OnboardingLandingScreen.FormScreen
                                )
                            ), true
                        )
                    }
                }
            } else {
                // The old flow emits only the welcome screen, and only while shop info is
                // unfinished and the welcome screen is required. Every other state emits nothing.
                when {
                    onboardingResultTimestamp.data.isShopInfoDone().not() && mustShowWelcomeScreen -> {
                        emitEvents(
                            arrayOf<Event>(Event.Onboarding(OnboardingLandingScreen.WelcomeScreen)), true
                        )
                    }
                }
            }
        }
    }

    // These launched jobs are not awaited, so this function can return before they finish.
    if (checkSoftwareUpdate) {
        scope.launch { softwareUpdateCheck() }
    }

    if (checkConsent) {
        scope.launch { consentCheck() }
    }

    if (checkAnnouncements) {
        scope.launch { announcementCheck() }
    }
}
