/*
 * Writes one tagged error line to Timber and to the Crashlytics log, and records the throwable as
 * a non-fatal only when one is given.
 */
package app.log.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

object CrashlyticsLogger {

	fun log(tag: String, msg: String, exception: Throwable?) {
		Timber.e(exception, "$tag: $msg")

		val crashlytics = FirebaseCrashlytics.getInstance()
		crashlytics.log("$tag: $msg")

		if (exception != null) {
			crashlytics.recordException(exception)
		}
	}

	/** Logs and records the throwable, as log does. */
	fun report(tag: String, message: String, t: Throwable?) = log(tag, message, t)
}
