package policy

import app.policy.PolicyPeriodResolver
import toggle.unleash.FeatureToggleSource

/** The MyPayment enforcement period that the feature toggles set, under the name the banner's use case reads it by. */
fun FeatureToggleSource.getMyPaymentPolicyPeriod() = PolicyPeriodResolver.resolve(this)
