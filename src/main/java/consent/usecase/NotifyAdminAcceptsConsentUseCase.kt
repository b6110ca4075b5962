/*
 * Asks the admin repository to record consent for the stored agency, then passes the customer id
 * from the response to AppsFlyerHelper as the CUID. It returns Success, or the caught exception as
 * Result.Error, and the finally block runs afterwards on both paths.
 */
package consent.usecase

import app.admin.AdminRepository
import app.analytics.AppsFlyerHelper
import app.di8.Result
import logging.Logger

class NotifyAdminAcceptsConsentUseCase(
    private val agency: String,
    private val adminRepository: AdminRepository
) {
    suspend fun notifyAdminAcceptsConsent(): Result<Boolean> {
        return try {
            Logger.info("Notifying Admin accepts consent...")
            val response = adminRepository.notifyAdminAcceptsConsent(agency)

            Logger.info("[AppsFlyer] Consent Response: $response")

            // Save the `customer_id` to AppsFlyer SDK CUID
            AppsFlyerHelper.setCustomerUserId(response.customerId)

            Logger.info("Successfully retrieved and saved CUID from the API to the SDK.")

            return Result.Success(true)
        } catch (e: Exception) {
            Logger.error(e, "There is an error when accepting the consent.")
            Result.Error(e)
        } finally {
            // This runs after either outcome, so a missing CUID is only logged here and never
            // turns the result into an error.
            if (AppsFlyerHelper.getAppUserId() == null) {
                Logger.info("No CUID, but activating AppsFlyer Tracking anyway.")
            }

            if (AppsFlyerHelper.isTracking())
                AppsFlyerHelper.enableTracking()
        }
    }
}
