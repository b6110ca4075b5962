@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package viewmodel.resolve

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/** Koin's view model resolution in the form the real-time visitors' route calls it. */
fun resolveViewModel(
    type: KClass<out ViewModel>, store: ViewModelStore, key: String?, extras: CreationExtras,
    qualifier: Qualifier?, scope: Scope, parameters: Function0<*>?,
): ViewModel = org.koin.androidx.viewmodel.resolveViewModel(type as KClass<ViewModel>, store, key, extras, qualifier, scope, parameters as ParametersDefinition?)
