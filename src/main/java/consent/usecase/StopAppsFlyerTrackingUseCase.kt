package consent.usecase

import app.analytics.AppsFlyerHelper
import app.di8.Result2
import logging.Logger

class StopAppsFlyerTrackingUseCase {

    fun stopTracking(clearCUID: Boolean = false): Result2<Boolean> {
        return try {
            // Tracking is disabled before any CUID clearing, so a failure while clearing still
            // leaves tracking off.
            AppsFlyerHelper.disableTracking()
            Logger.info("🛑 Stopped AppsFlyer SDK from sending any tracking events!")

            if (clearCUID) {
                AppsFlyerHelper.setCustomerUserId("") // Clear the CUID only on demand
                Logger.info("Cleared CUID from AppsFlyer SDK!")
            }

            Result2.Success(true)
        } catch (e: Exception) {
            Logger.error(e, "There is an error when stopping AppsFlyer tracking.")
            Result2.Error(e)
        }
    }

    /**
     * This is the same as calling stopTracking with its default arguments.
     */
    fun stopTrackingKeepCuid(): Result2<Boolean> {
        return stopTracking(clearCUID = false)
    }

}
