package ud0

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/** Koin's view model resolution under its shortened name. */
@OptIn(KoinInternalApi::class)
@Suppress("UNCHECKED_CAST")
object a_2 {
    fun c(
        type: KClass<out ViewModel>, store: ViewModelStore, key: String?, extras: CreationExtras,
        qualifier: Qualifier?, scope: Scope, parameters: Function0<*>?,
    ): ViewModel = resolveViewModel(type as KClass<ViewModel>, store, key, extras, qualifier, scope, parameters as (() -> ParametersHolder)?)

    fun b(
        type: KClass<out ViewModel>, store: ViewModelStore, key: String?, extras: CreationExtras,
        qualifier: Qualifier?, scope: Scope, parameters: Function0<*>?,
    ): ViewModel = c(type, store, key, extras, qualifier, scope, parameters)
}
