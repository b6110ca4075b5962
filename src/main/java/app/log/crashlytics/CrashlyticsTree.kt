/*
 * Forwards every Timber log except verbose, debug and info to Crashlytics as a recorded exception,
 * with the message's first line, unless blank, as a log entry and the priority name and tag as
 * custom keys.
 */
package app.log.crashlytics

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import timber.log.Timber

class CrashlyticsTree : Timber.Tree() {

	override fun log(
		priority: Int,
		tag: String?,
		message: String,
		t: Throwable?,
	) {
		// Verbose, debug and info logs are not reported
		if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) {
			return
		}

		// A bare message is wrapped in an Exception so it is still recorded.
		val throwable : Throwable = t ?: Exception(message)
		val crashlytics = FirebaseCrashlytics.getInstance()

		val firstLine = message.substringBefore('\n')
		val displayError = firstLine.takeIf { it.isNotBlank() }

		displayError?.let {
			crashlytics.log("error message: $it")
		}

		crashlytics.setCustomKeys {
			priorityText(priority)?.let { priority ->
				key("priority", priority)
			}

			tag?.let {
				key("tag", it)
			}
		}

		crashlytics.recordException(throwable)
	}

	/**
	 * Unknown priorities map to null, leaving the priority key unset.
	 */
	private fun priorityText(priority: Int?) = when (priority) {
		2 -> "Verbose"
		3 -> "Debug"
		4 -> "Info"
		5 -> "Warn"
		6 -> "Error"
		7 -> "Assert"
		else -> null
	}
}
