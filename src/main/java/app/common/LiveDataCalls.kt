package app.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** LiveData.observe under its short name, as LifecycleOwner.observe calls it. */
internal fun <T> LiveData<T>.j(owner: LifecycleOwner, observer: Observer<T>) = observe(owner, observer)
