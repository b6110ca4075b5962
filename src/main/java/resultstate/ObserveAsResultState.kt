package resultstate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData
import app.di8.Result

/** A result's live data as Compose state, loading until its first value (the thread search's tags and recent searches). */
@Composable
fun <T> LiveData<Result<T>>.observeAsResultState(): State<Result<T>> = observeAsState(Result.Loading)
