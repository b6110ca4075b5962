package app.common

import androidx.lifecycle.c0_2
import androidx.lifecycle.j0_2
import androidx.lifecycle.o0_2
import androidx.lifecycle.p0_2

/** Returns this live data typed as [j0_2]. */
internal fun <T> o0_2<T>.asLiveData(): j0_2<T> = this

/**
 * The receiver is passed to j as its first argument, before the observer.
 */
internal fun <T> c0_2.observe(liveData: j0_2<T>, observer: p0_2<T>) {
    liveData.j(this, observer)
}
