/*
 * Collects app notices (software updates, consent, announcements, onboarding screens,
 * channel-switch failures and feature introductions) into a priority queue and presents them one
 * at a time on the observed activity. Events arrive through checkNotices, which runs the use-case
 * checks in viewModelScope, or through the enqueue and schedule functions, which drop repeats of
 * single-instance kinds. As a lifecycle observer, the view model launches a polling loop in the
 * owner's lifecycleScope on start, cancels it on pause and stop, and relaunches it on a resume
 * after cancellation. A pass polls the lowest typeIndex event, records it as lastEvent and
 * suspends until its presentation ends or times out.
 */
package com.linecorp.renvizo.common.appnotice

import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.announcement.usecase.GetAnnouncementsUseCase
import app.update.CheckAppUpdateUseCase
import consent.usecase.CheckAcceptConsentUseCase
import com.linecorp.renvizo.core.model.onboarding.OnboardingLandingScreen
import com.linecorp.renvizo.welnelin.domain.model.DiscoverableFeature
import com.linecorp.renvizo.welnelin.domain.model.DiscoverableFeature.DisplayContext
import java.util.PriorityQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.parcelize.Parcelize
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import logging.Logger
import logging.ResultError
import onboarding2.MustShowSellerVerificationScreenUseCase
import onboarding2.MustShowWelcomeScreenUseCase
import shop.onboarding.GetShopOnboardingInfoUseCase
import toggle.unleash.FeatureToggleSource

/**
 * Queued events are only shown when this observes a FragmentActivity's lifecycle; with any other
 * owner the loop keeps running but never polls.
 */
class AppNoticeSchedulerViewModel(
    private val config: Config,
    private val checkAppUpdateUseCase: CheckAppUpdateUseCase,
    private val checkAcceptConsentUseCase: CheckAcceptConsentUseCase,
    private val getShopOnboardingInfoUseCase: GetShopOnboardingInfoUseCase,
    private val mustShowWelcomeScreenUseCase: MustShowWelcomeScreenUseCase,
    private val mustShowSellerVerificationScreenUseCase: MustShowSellerVerificationScreenUseCase,
    private val getAnnouncementsUseCase: GetAnnouncementsUseCase,
    private val featureToggleDataSource: FeatureToggleSource,
) : ViewModel(), DefaultLifecycleObserver {
    /**
     * A lower typeIndex is polled first, so Onboarding (0) always comes before WelneLin
     * (6). Events with equal index have no guaranteed order. The capacity is only the starting
     * size.
     */
    private val eventQueue = PriorityQueue<Event>(
        config.initialQueueCapacity,
        Comparator { first, second -> first.typeIndex().compareTo(second.typeIndex()) },
    )
    /**
     * The current polling loop in the owner's lifecycleScope. It is null until the first onStart,
     * replaced on each onStart, and replaced on a resume after cancellation.
     */
    private var schedulerJob: Job? = null
    /**
     * The event most recently polled, kept after it is shown. enqueueEvents refuses another
     * single-instance event of the same class unless allowDuplicateWithPreviousEvent is true.
     */
    private var lastEvent: Event? = null

    fun checkNotices(
        checkSoftwareUpdate: Boolean,
        checkPrivacy: Boolean,
        checkAnnouncements: Boolean,
        checkWelneLin: Boolean,
    ) {
        // The checks run in order, and each suspending use case may return after the loop has
        // already polled earlier events. Priority therefore only orders events that are queued
        // together at poll time. The job lives in viewModelScope, not in the activity lifecycle.
        viewModelScope.launch {
            if (checkAnnouncements) {
                enqueueEvents(Event.Announcement)
            }
            if (checkSoftwareUpdate) {
                // For example, OsVersionNotAvailableOnLauncher queues OsUpdate(null), which
                // createNoticeAction maps to no action, so that event is polled and dropped
                // without showing anything.
                when (val event = checkAppUpdateUseCase()) {
                    is CheckAppUpdateUseCase.Result.Required ->
                        enqueueEvents(
                            Event.SoftwareUpdate.AppUpdate(event.minVersion, forceful = true),
                        )

                    is CheckAppUpdateUseCase.Result.Available ->
                        enqueueEvents(
                            Event.SoftwareUpdate.AppUpdate(event.minVersion, forceful = false),
                        )

                    is CheckAppUpdateUseCase.Result.OsVersionRequired ->
                        enqueueEvents(
                            Event.SoftwareUpdate.OsUpdate(event.minVersion),
                        )

                    is CheckAppUpdateUseCase.Result.OsVersionNotAvailableOnLauncher ->
                        enqueueEvents(
                            Event.SoftwareUpdate.OsUpdate(null),
                        )

                    is CheckAppUpdateUseCase.Result.None -> {
                        // no-op
                    }
                }
            }
            if (checkPrivacy) {
                // Consent is queued only when the use case reports it has not been accepted.
                if (!checkAcceptConsentUseCase()) {
                    enqueueEvents(Event.Consent)
                }
            }
            if (featureToggleDataSource.isSellerVerificationEnabled) {
                // On failure only the error is logged, and no onboarding event is queued.
                getShopOnboardingInfoUseCase()
                    .fold(
                        onSuccess = { shopOnboardingInfo ->
                            if (mustShowWelcomeScreenUseCase(shopOnboardingInfo)) {
                                enqueueEvents(
                                    Event.Onboarding(OnboardingLandingScreen.WELCOME),
                                )
                            }
                            if (mustShowSellerVerificationScreenUseCase(shopOnboardingInfo)) {
                                enqueueEvents(
                                    Event.Onboarding(OnboardingLandingScreen.SELLER_VERIFICATION_REMINDER),
                                )
                            }
                        },
                        onFailure = {
                            Logger.logError(ResultError("get shop onboarding info result", it))
                        }
                    )
            }
            if (checkWelneLin) {
                // Both the caller's flag and the feature toggle must be true.
                if (featureToggleDataSource.isWelneLinEnabled) {
                    enqueueEvents(
                        Event.WelneLin(
                            featureNames = listOf(
                                DiscoverableFeature.RENVIZO_SHOP_ONBOARDING.featureName,
                                DiscoverableFeature.RENVIZO_REVAMPED_ONBOARDING.featureName,
                            ),
                            context = DisplayContext.APP_LAUNCH
                        )
                    )
                }
            }
        }
    }

    /** The notices a screen asks for: its onboarding check is the launch feature introduction. */
    fun scheduleNotices(checkAppUpdate: Boolean, checkConsent: Boolean, checkOnboard: Boolean, checkAnnouncements: Boolean) =
        checkNotices(checkAppUpdate, checkConsent, checkAnnouncements, checkOnboard)

    /** Queues one notice, as a deep link's channel check does. */
    fun schedule(event: Event) = enqueueEvents(event)

    /** Queues several notices, as a web page asks for them. */
    fun schedule(events: Array<out Event>) = enqueueEvents(*events)

    /**
     * Convenience form that by default refuses a single-instance event of the same class as
     * lastEvent.
     */
    fun enqueueEvents(
        vararg events: Event,
        allowDuplicateWithPreviousEvent: Boolean = false,
    ) {
        enqueueEvents(events.toList(), allowDuplicateWithPreviousEvent)
    }

    fun enqueueEvents(
        events: List<Event>,
        allowDuplicateWithPreviousEvent: Boolean,
    ) {
        // Events are grouped by class simple name, so AppUpdate and OsUpdate are separate kinds,
        // while two Onboarding events with different landing screens share a group. A group whose
        // first event allows one instance is kept whole only if no queued event and not lastEvent
        // has that name; allowDuplicateWithPreviousEvent waives the lastEvent check. Other groups,
        // such as WelneLin, pass because the chain yields null and falls back to true.
        val filteredByClass = events.groupBy { it::class.java.simpleName }
            .filter { (className, legacyEvent) ->
                legacyEvent.getOrNull(0)?.allowOneInstanceInQueue?.takeIf { it == true }
                    ?.let {
                        !eventQueue.any { it::class.simpleName == className }
                            && (lastEvent?.let { it::class.simpleName } != className
                                || allowDuplicateWithPreviousEvent)
                    }
                    ?: true
            }
            .values
            .flatten()

        // The toString overrides below shape this log line.
        Logger.log("Enqueuing a new Event: $filteredByClass")
        eventQueue.addAll(filteredByClass)
    }

    /**
     * allowOneInstanceInQueue marks the kinds that enqueueEvents deduplicates by class simple
     * name.
     */
    sealed class Event(
        val allowOneInstanceInQueue: Boolean,
    ) {
        @Parcelize
        data class Onboarding(
            val landingScreen: OnboardingLandingScreen,
        ) : Event(true), Parcelable {
            override fun toString(): String = "Onboarding(landing=$landingScreen)"
        }

        /**
         * Both subclasses pass true, but as different classes an AppUpdate and an OsUpdate can be
         * queued together.
         */
        sealed class SoftwareUpdate : Event(true) {
            @Parcelize
            data class AppUpdate(
                val minVersion: String,
                val forceful: Boolean,
            ) : SoftwareUpdate(), Parcelable {
                override fun toString(): String = "AppUpdate(minVersion='$minVersion', forceful=$forceful)"
            }

            /**
             * A null minVersion produces no action in createNoticeAction, so the event is
             * discarded when polled.
             */
            @Parcelize
            data class OsUpdate(
                val minVersion: Long?,
            ) : SoftwareUpdate(), Parcelable
        }

        @Parcelize
        object Consent : Event(true), Parcelable {
            override fun toString(): String = Consent::class.java.simpleName
        }

        @Parcelize
        object Announcement : Event(true), Parcelable {
            override fun toString(): String = Announcement::class.java.simpleName
        }

        /**
         * Each object is deduplicated separately because their simple names differ.
         */
        sealed class ChannelSwitching : Event(true), Parcelable {
            @Parcelize
            object FailureTargetChannelNotExists : ChannelSwitching()

            @Parcelize
            object FailureTargetChannelNotSpecifiedAndNoActive :
                ChannelSwitching()
        }

        /**
         * Passes false, so any number of feature introductions can be queued, including one of the
         * same class as the last shown.
         */
        @Parcelize
        data class WelneLin(
            val featureNames: List<String>,
            val context: DisplayContext,
        ) : Event(false), Parcelable {
            companion object {
                /** The notice of the features that a web page names (its namespaces), shown in the given context. */
                operator fun invoke(namespaces: List<String>, displayContext: DisplayContext) = WelneLin(namespaces, displayContext)

                /** The same, as the shipping settings list names them (called with named arguments). */
                operator fun invoke(context: DisplayContext, features: List<String>) = WelneLin(features, context)
            }
        }

        /**
         * Priority read by eventQueue's comparator. Because this when is an expression over a
         * sealed hierarchy, it must stay exhaustive, so a new Event subclass needs an index here
         * before it compiles.
         */
        fun typeIndex() = when (this) {
            is Onboarding -> 0
            is SoftwareUpdate.OsUpdate -> 1
            is SoftwareUpdate.AppUpdate -> 2
            is ChannelSwitching -> 3
            Consent -> 4
            Announcement -> 5
            is WelneLin -> 6
        }
    }

    /**
     * Defaults give room for 30 events before the queue grows, a poll every 600 ms, and at most 30
     * minutes spent waiting on one notice.
     */
    data class Config(
        val initialQueueCapacity: Int = 30,
        val pollingInterval: Duration = 600.milliseconds,
        val timeoutDuration: Duration = 30.minutes,
    )

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        /**
         * Cancelling ends the loop even in the middle of a presentation, and an event already
         * polled is not put back in the queue.
         */
        schedulerJob?.cancel("Paused the scheduler loop")
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // A null job counts as active, so a resume before any start launches nothing. A job
        // cancelled by onPause is inactive and gets replaced: start launches A, resume keeps A,
        // pause cancels A, and the next resume launches B.
        val active = schedulerJob?.isActive ?: true
        if (!active) {
            schedulerJob = startSchedulerLoop(owner)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Replaces any previous job without cancelling it. In the usual order, onStop has already
        // cancelled that job.
        schedulerJob = startSchedulerLoop(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        schedulerJob?.cancel("Stopped the scheduler loop")
    }

    // Maps a queued event to the suspending action that presents it, or null when there is nothing to show
    private fun FragmentActivity.createNoticeAction(event: Event): (suspend () -> Unit)? {
        // Read once, so every returned action uses the fragment manager the activity had when the
        // action was created.
        val fragmentManager: FragmentManager = supportFragmentManager
        return when (event) {
            is Event.Announcement -> suspend { showAnnouncements(this@createNoticeAction, fragmentManager) }
            is Event.Consent -> suspend { showConsent(fragmentManager) }
            is Event.WelneLin -> suspend { showWelneLin(this@createNoticeAction, event) }
            is Event.Onboarding -> suspend {
                showOnboarding(fragmentManager, event.landingScreen, this@createNoticeAction)
            }

            is Event.SoftwareUpdate -> when (event) {
                is Event.SoftwareUpdate.OsUpdate -> event.minVersion?.let { minVersion ->
                    suspend { showOsUpdate(minVersion, fragmentManager) }
                }

                is Event.SoftwareUpdate.AppUpdate -> if (event.forceful) {
                    // A forceful update is shown without minVersion; an optional one passes it on.
                    suspend { showForcedAppUpdate(fragmentManager) }
                } else {
                    suspend { showAppUpdate(event.minVersion, fragmentManager) }
                }
            }

            is Event.ChannelSwitching -> when (event) {
                Event.ChannelSwitching.FailureTargetChannelNotExists ->
                    suspend { showChannelNotExists(fragmentManager) }

                Event.ChannelSwitching.FailureTargetChannelNotSpecifiedAndNoActive ->
                    suspend { showNoActiveChannel(fragmentManager) }
            }
        }
    }

    private fun startSchedulerLoop(owner: LifecycleOwner): Job {
        return owner.launchOnResume {
            while (isActive) {
                // The delay comes first, so even a waiting event is held one pollingInterval (600
                // ms by default) after the loop starts or after the previous notice ends.
                delay(config.pollingInterval)
                // Checked before polling, so a non-activity owner leaves the queue untouched.
                val activity = owner as? FragmentActivity ?: continue
                val event = eventQueue.poll() ?: continue
                // Recorded before knowing whether an action exists, so an OsUpdate(null) still
                // becomes lastEvent.
                lastEvent = event
                val action = activity.createNoticeAction(event) ?: continue
                // Suspends the loop until the action returns, so notices never overlap. On timeout
                // the result is discarded and the next event is polled.
                withTimeoutOrNull(config.timeoutDuration) { action() }
            }
        }
    }

    /**
     * repeatOnLifecycle runs block each time the owner reaches RESUMED and cancels it when the
     * owner drops below that state, suspending the outer job in between. Here onPause also cancels
     * the outer job itself.
     */
    private fun LifecycleOwner.launchOnResume(
        block: (suspend CoroutineScope.() -> Unit),
    ): Job {
        return lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED, block)
        }
    }
}
