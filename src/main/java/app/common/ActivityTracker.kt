/*
 * Turns per-activity lifecycle callbacks into app-level foreground and background signals, and
 * forwards every raw callback to one ActivityStateListener. start registers the callbacks on the
 * Application. stop must follow start, and it unregisters them. A resume while backgrounded is
 * false reports foreground. A stop after a pause posts a background notice on the main looper 400
 * ms later, and the next resume cancels it.
 */
package app.common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper

class ActivityTracker {

    interface ActivityStateListener {
        fun onDelayedBackground(activity: Activity)
        fun onResumedAfterBackground(activity: Activity)
        fun onResumed(activity: Activity)
        fun onActivityCreated(activity: Activity, bundle: Bundle?)
        fun onActivityDestroyed(activity: Activity)
        fun onActivityPaused(activity: Activity)
        fun onActivityResumed(activity: Activity)
        fun onActivitySaveInstanceState(activity: Activity, outState: Bundle)
        fun onActivityStarted(activity: Activity)
        fun onActivityStopped(activity: Activity)
    }

    interface ForegroundListener {
        fun onForeground()
        fun onBackground()
    }

    companion object

    private val handler = Handler(Looper.getMainLooper())
    private var application: Application? = null
    private var listener: ActivityStateListener? = null
    /**
     * When set, the next resume is consumed without a foreground report, and onActivityStopped
     * schedules no background notice.
     */
    private var skipNextResume = false
    private var paused = false
    private var backgrounded = false
    /**
     * Zero until the first foreground report; a positive value selects onResumedAfterBackground
     * over onResumed.
     */
    private var lastResumeTime = 0L
    /**
     * Holds the scheduled background Runnable so that a resume or stop can cancel it, and so that
     * a second stop does not post another.
     */
    private var pendingRunnable: Runnable? = null

    private var currentActivity: Activity? = null

    /**
     * Each callback forwards through listener!!, so a non-null listener must be passed to start.
     */
    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            listener!!.onActivityCreated(activity, bundle)
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (currentActivity === activity) {
                currentActivity = null
            }
            listener!!.onActivityDestroyed(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            listener!!.onActivityPaused(activity)
            paused = true
        }

        override fun onActivityResumed(activity: Activity) {
            currentActivity = activity
            listener!!.onActivityResumed(activity)
            // Cancelling here means a return within 400 ms of leaving never produces
            // onDelayedBackground and is not reported as a new foreground.
            pendingRunnable?.let {
                handler.removeCallbacks(it)
                pendingRunnable = null
            }
            paused = false
            if (skipNextResume) {
                skipNextResume = false
                return
            }
            if (!backgrounded) {
                backgrounded = true  // on foreground
                currentActivity = activity
                if (lastResumeTime > 0) {
                    listener!!.onResumedAfterBackground(activity)
                } else {
                    listener!!.onResumed(activity)
                }
                lastResumeTime = System.currentTimeMillis()
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            listener!!.onActivitySaveInstanceState(activity, outState)
        }

        override fun onActivityStarted(activity: Activity) {
            currentActivity = activity
            listener!!.onActivityStarted(activity)
        }

        override fun onActivityStopped(activity: Activity) {
            if (currentActivity === activity) {
                currentActivity = null
            }
            listener!!.onActivityStopped(activity)
            // A stop with no pause since the last resume is an activity switch: A paused, B
            // resumed (clearing paused), then A stopped, so nothing is scheduled.
            if (!paused) return

            // Leaving the app gives A paused, then A stopped with paused still true. If no resume
            // arrives within 400 ms, the Runnable clears the foreground flag and reports the
            // stopped activity.
            if (backgrounded && pendingRunnable == null) {
                if (skipNextResume) return

                val gotoBackgroundRunnable = Runnable {
                    backgrounded = false // on background
                    pendingRunnable = null
                    currentActivity = null
                    listener!!.onDelayedBackground(activity)
                }
                pendingRunnable = gotoBackgroundRunnable
                handler.postDelayed(gotoBackgroundRunnable, 400)
            }
        }
    }

    fun start(application: Application, listener: ActivityStateListener?) {
        this.listener = listener
        this.application = application
        application.registerActivityLifecycleCallbacks(callbacks)
    }

    /**
     * Also drops any pending background notice so it cannot fire after stop; the flags and
     * lastResumeTime are kept.
     */
    fun stop() {
        application!!.unregisterActivityLifecycleCallbacks(callbacks)
        pendingRunnable?.let {
            handler.removeCallbacks(it)
            pendingRunnable = null
        }
        application = null
        listener = null
    }
}
