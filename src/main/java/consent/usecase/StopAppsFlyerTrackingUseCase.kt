/*
 * Turns off AppsFlyer event sending and, on request, blanks the CUID, wrapping any exception in
 * Result.Error.
 */
package consent.usecase

import app.analytics.AppsFlyerHelper
import app.di8.Result
import logging.Logger

class StopAppsFlyerTrackingUseCase {

    fun stopTracking(clearCUID: Boolean = false): Result<Boolean> {
        return try {
            AppsFlyerHelper.disableTracking()
            Logger.info("🛑 Stopped AppsFlyer SDK from sending any tracking events!")

            // Tracking is already disabled here, so if the clearing call throws, tracking stays
            // off yet the result is Error.
            if (clearCUID) {
                AppsFlyerHelper.setCustomerUserId("") // Clear the CUID only on demand
                Logger.info("Cleared CUID from AppsFlyer SDK!")
            }

            Result.Success(true)
        } catch (e: Exception) {
            Logger.error(e, "There is an error when stopping AppsFlyer tracking.")
            Result.Error(e)
        }
    }

    /**
     * Same as calling stopTracking with its default argument.
     */
    fun stopTrackingKeepCuid(): Result<Boolean> {
        return stopTracking(clearCUID = false)
    }

}
