package livedata

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.LiveData
import app.compose.livedata.observeAsStateWithInitial as observedWithInitial

/** The LiveData state with a starting value (app.compose.livedata's), under the package the screens name. */
@Composable
fun <R, T : R> LiveData<T>.observeAsStateWithInitial(initial: R): State<R> = observedWithInitial(initial)
