package common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes the live data for as long as this owner lives. */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, observer: Observer<in T>) = liveData.observe(this, observer)
