package pb0

import kotlinx.coroutines.flow.SharingStarted

/** kotlinx.coroutines' SharedFlow, SharingStarted's companion (b: Eagerly) under their shortened names. */
typealias c0_2<T> = kotlinx.coroutines.flow.SharedFlow<T>

object i0_2 {
    fun b(): SharingStarted = SharingStarted.Eagerly
}
