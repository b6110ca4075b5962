/*
 * Maps the activity tracker's foreground state onto one of two enum values.
 */
package com.linecorp.renvizo.common

import androidx.annotation.Keep
import app.lifecycle.ActivityStateTracker

@Keep
enum class Referrer { APP_FOREGROUND, APP_BACKGROUND;

    companion object {
        fun resolve(currentActivityProvider: ActivityStateTracker): Referrer {
            // Reads the tracker's state at call time, and nothing is cached between calls.
            return if (currentActivityProvider.isForeground()) APP_FOREGROUND else APP_BACKGROUND
        }

        /** The same, under the name that the notification dispatcher calls. */
        fun from(currentActivityProvider: ActivityStateTracker): Referrer = resolve(currentActivityProvider)
    }
}
