package viewmodel.resolve

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/** Koin's view model resolution (ud0.a_2) in the form the real-time visitors' route calls it. */
fun resolveViewModel(
    type: KClass<out ViewModel>, store: ViewModelStore, key: String?, extras: CreationExtras,
    qualifier: Qualifier?, scope: Scope, parameters: Function0<*>?,
): ViewModel = ud0.a_2.c(type, store, key, extras, qualifier, scope, parameters)
