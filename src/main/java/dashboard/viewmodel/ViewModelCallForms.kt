package dashboard.viewmodel

import com.linecorp.renvizo.core.common.result.Result

/** Result.Loading's INSTANCE, as the view models name it. */
val Result.Loading.instance: Result.Loading get() = this
