/*
 * Follows a lifecycle as an observer: ON_START records Foreground and ON_STOP records Background,
 * each through updateState, which sets the public state and pushes the same value into a subject.
 */
package app.state

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.subjects.BehaviorSubject

class AppStateLifeCycleManager : LifecycleObserver {

    private val stateSubject: BehaviorSubject<AppState> = BehaviorSubject.create()

    /**
     * Unset until the first ON_START or ON_STOP arrives, so reading it earlier throws.
     */
    lateinit var state: AppState

    private fun updateState(state: AppState) {
        this.state = state
        stateSubject.onNext(state)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        Log.d("AppStateLifeCycleManager", "Moving to background...")

        updateState(AppState.Background)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        Log.d("AppStateLifeCycleManager", "Returning to foreground...")

        updateState(AppState.Foreground)
    }

    companion object
}
