package injection

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/** The Koin scope that an Android component resolves from. */
@OptIn(KoinInternalApi::class)
fun getScope(component: ComponentCallbacks): Scope = component.getKoinScope()
