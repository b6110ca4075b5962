/*
 * Holds two independent on/off flags, one for login and one for refresh, both starting false. Each
 * flag is changed through its setter and exposed as a read-only Flow.
 */
package auth

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class LoadingViewModel : ViewModel() {

    /**
     * Exposed as loginState; a StateFlow only emits when the value changes, so setting the same
     * value twice has no effect.
     */
    private val _loading = MutableStateFlow(false)
    val loginState: Flow<Boolean> = _loading

    private val _refreshing = MutableStateFlow(false)
    val refreshState: Flow<Boolean> = _refreshing

    fun setLoading(loading: Boolean) {
        _loading.value = loading
    }

    fun setRefreshing(refreshing: Boolean) {
        _refreshing.value = refreshing
    }
}
