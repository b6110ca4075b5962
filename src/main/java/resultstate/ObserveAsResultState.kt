package resultstate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData
import app.di8.Result2

/** A result's live data as Compose state, loading until its first value (the thread search's tags and recent searches). */
@Composable
fun <T> LiveData<Result2<T>>.observeAsResultState(): State<Result2<T>> = observeAsState(Result2.Loading)
