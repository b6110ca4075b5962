package app.common

import androidx.lifecycle.c0_2
import androidx.lifecycle.j0_2
import androidx.lifecycle.p0_2

/** LiveData.observe under its short name, as LifecycleOwner.observe calls it. */
internal fun <T> j0_2<T>.j(owner: c0_2, observer: p0_2<T>) = observe(owner, observer)
