package pb0

import kotlinx.coroutines.flow.SharingStarted

/** kotlinx.coroutines' SharedFlow, SharingStarted's companion (b: Eagerly) under their shortened names. */
typealias c0_2<T> = kotlinx.coroutines.flow.SharedFlow<T>

object i0_2 {
    fun b(): SharingStarted = SharingStarted.Eagerly

    /** The companion read as a field (`i0_2.a.d()`: Lazily, the coupon product picker's listing). */
    object a {
        fun d(): SharingStarted = SharingStarted.Lazily
    }
}
