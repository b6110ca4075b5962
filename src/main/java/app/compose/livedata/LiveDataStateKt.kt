package app.compose.livedata

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * 將 LiveData 轉換為 Compose 可觀察的 [State]。
 *
 * 如果 LiveData 的值為 null，[State] 對應的 [State.value] 也將為 null。
 * 此行為與 [observeAsStateWithInitial] 不同，後者在 LiveData 尚未設定值時會使用
 * 指定的初始值。
 *
 * @param T The type of value held by the [LiveData].
 * @return A [State] containing the current value held by this [LiveData], which will be updated
 * as the value held by the [LiveData] changes.
 */
@Composable
fun <T> LiveData<T>.observeAsState(): State<T?> {
    // Passes the current value, which is null if never set, so the state's type becomes nullable.
    return observeAsStateWithInitial(value)
}

/** 實際的實作 */
@Composable
fun <R, T : R> LiveData<T>.observeAsStateWithInitial(initial: R): State<R> {
    val lifecycleOwner = LocalLifecycleOwner.current
    // isInitialized tells a never-set LiveData from one set to null, so an explicit null is kept
    // instead of initial.
    val state = remember { mutableStateOf(if (isInitialized) value as T else initial) }
    // Keyed on the LiveData and the owner, so a change to either removes the old observer and
    // registers a new one.
    DisposableEffect(this, lifecycleOwner) {
        val observer = Observer<T> { value ->
            state.setStateValue(value)
        }
        observe(lifecycleOwner, observer)

        onDispose {
            removeObserver(observer)
        }
    }
    return state
}

/** 一個 State 設定值的方法 */
private fun <R> State<R>.setStateValue(value: R) {
    (this as MutableState<R?>).value = value
}
