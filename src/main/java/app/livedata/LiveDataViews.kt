package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The read-only view of a mutable live data that its owner sets. */
fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> = this
