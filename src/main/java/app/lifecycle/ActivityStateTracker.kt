package app.lifecycle

import android.app.Activity

/**
 * Tracks the current activity and whether the app is in the foreground or background.
 */
interface ActivityStateTracker {
    /**
     * Update the state of the app.
     */
    fun setState(state: AppState)

    /**
     * Whether is in the foreground.
     */
    fun isForeground(): Boolean

    /**
     * Whether is in the background.
     */
    fun isBackground(): Boolean

    /**
     * Whether specific activity is active.
     */
    fun isActivityActive(activityName: String): Boolean

    /**
     * Whether specific fragment is active.
     */
    fun isFragmentActive(fragmentName: String): Boolean

    /**
     * Set latest activity.
     */
    fun setActivity(activity: Activity?)

    /**
     * Get current top activity.
     */
    fun getActivity(): Activity?
}

/** Whether the app is in the background, as a property (the notification dispatcher reads it so). */
val ActivityStateTracker.isBackground: Boolean get() = isBackground()
