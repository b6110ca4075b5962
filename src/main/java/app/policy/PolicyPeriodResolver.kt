package app.policy

import com.linecorp.renvizo.unleash.model.ToggleableFeature
import mypayment2.PolicyPeriod
import toggle.unleash.FeatureToggleSource

/** The MyPayment policy's current period, as the enforcement toggles set it: the latest period switched on wins. */
object PolicyPeriodResolver {
    fun resolve(featureToggle: FeatureToggleSource): PolicyPeriod = when {
        featureToggle.enabledStatusOf(ToggleableFeature.MyPaymentEnforcement, false) -> PolicyPeriod.Enforcement
        featureToggle.enabledStatusOf(ToggleableFeature.MyPaymentEnforcementAnnouncement, false) -> PolicyPeriod.Announcement
        featureToggle.enabledStatusOf(ToggleableFeature.MyPaymentEnforcementPreAnnouncement, false) -> PolicyPeriod.PreliminaryAnnouncement
        else -> PolicyPeriod.BeforeAnnouncement
    }
}
