/*
 * Helpers for LiveData: one returns a mutable instance typed as LiveData, and observe() hands this
 * owner and the observer to liveData.j.
 */
package app.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** Returns this live data typed as [LiveData]. */
internal fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> = this

internal fun <T> LifecycleOwner.observe(liveData: LiveData<T>, observer: Observer<T>) {
    liveData.j(this, observer)
}
