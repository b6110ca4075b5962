/*
 * Starts AppsFlyer tracking, first trying to fill a missing CUID from the user preference data
 * fetched for the stored agency. execute only delegates to startAppsFlyerTracking.
 */
package consent.usecase

import app.admin.AdminRepository
import app.analytics.AppsFlyerHelper
import app.di8.Result
import logging.Logger

class StartAppsFlyerTrackingUseCase(
    private val agency: String,
    private val adminRepository: AdminRepository
) {

    suspend fun execute(): Result<Boolean> {
        return startAppsFlyerTracking()
    }

    suspend fun startAppsFlyerTracking(): Result<Boolean> {
        return try {
            Logger.debug("🏁 Starting AppsFlyer tracking...")

            if (AppsFlyerHelper.getAppUserId() == null) {
                Logger.debug("A CUID does not exist in AppsFlyer SDK.")
                // The inner catch keeps a failed lookup from reaching the outer one, so tracking
                // is still enabled and the result stays Success.
                try {
                    val response = adminRepository.getUserPreferenceData(agency)
                    AppsFlyerHelper.setCustomerUserId(response.customerId)
                    Logger.debug("✅ Successfully retrieved and saved the CUID from the API to the SDK.")
                } catch (e: Exception) {
                    Logger.error(e, "❌ Failed to retrieve a CUID once again.")
                }
            }
            // NOTE: Ignore the CUID if we can't save it, and start anyway
            AppsFlyerHelper.enableTracking()

            Result.Success(true)
        } catch (e: Exception) {
            // Reached when a call outside the inner try throws, such as the CUID check or
            // enableTracking, and the exception comes back as Result.Error.
            Logger.error(e, "❌ There is an error when attempting to start AppsFlyer Tracking.")
            Result.Error(e)
        }
    }
}
