package pd0

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/** Koin's Android scope lookup under its shortened name. */
@OptIn(KoinInternalApi::class)
object a_2 {
    fun a(callbacks: ComponentCallbacks): Scope = callbacks.getKoinScope()
}
