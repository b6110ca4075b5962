/*
 * Keeps the last set app state and activity in memory and answers foreground, background and
 * current-screen queries from them. Foreground needs STATE_FOREGROUND and a non-null activity, so
 * a null activity reads as background whatever the state.
 */
package app.lifecycle

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import fragment.FragmentManagerUtils

class ActivityLifecycleTracker : ActivityStateTracker {
    private var state: AppState = AppState.STATE_FOREGROUND
    private var activity: Activity? = null

    override fun setState(state: AppState) {
        this.state = state
    }

    override fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    override fun isForeground(): Boolean {
        return state == AppState.STATE_FOREGROUND && activity != null
    }

    override fun isBackground(): Boolean {
        return !isForeground()
    }

    override fun isActivityActive(activityName: String): Boolean {
        // Substring match on the class name: "Main" matches "ui.MainActivity".
        return isForeground() &&
            activity?.localClassName.toString().contains(activityName)
    }

    override fun isFragmentActive(fragmentName: String): Boolean {
        return try {
            val topFragment = FragmentManagerUtils.getTopFragment(
                (activity as AppCompatActivity).supportFragmentManager
            )
            isForeground() && topFragment.toString().contains(fragmentName)
        } catch (exception: Exception) {
            false
        }
    }

    override fun getActivity(): Activity? {
        return activity
    }

    fun getState(): AppState {
        return state
    }
}
