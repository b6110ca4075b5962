// Stand-in for the MyPayment onboarding endpoints (paths in OnboardingApi): each channel's registration
// status is kept in memory (Backend.store["myPaymentStatus"]); a shop that has not registered is
// unverified and not active.
package backend

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object MyPaymentRoutes : Backend.Routes {
    private const val ONBOARDING = "/channels/{channelId}/e-commerce/payment-onboarding/api/v1"
    private val statuses get() = Backend.store.getOrPut("myPaymentStatus") { mutableMapOf() }

    override fun register(backend: Backend) {
        backend.route("GET", "$ONBOARDING/shop/register-status") { request ->
            val status = statuses.getOrPut(request.params.getValue("channelId")) {
                buildJsonObject { put("registerStatus", "UNVERIFIED"); put("myPaymentStatus", false) }
            }
            backend.json(buildJsonObject { put("data", status) })
        }
    }
}
