package app.log.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashlyticsLogger {

	fun log(tag: String, message: String, t: Throwable?) {
		wf0.a_2.a.f(t, "$tag: $message")

		val crashlytics = FirebaseCrashlytics.getInstance()
		crashlytics.log("$tag: $message")

		// Without a throwable, only the breadcrumb line is kept.
		if (t != null) {
			crashlytics.recordException(t)
		}
	}

	/** Logs and records the throwable, as log does. */
	fun report(tag: String, message: String, t: Throwable?) = log(tag, message, t)
}
