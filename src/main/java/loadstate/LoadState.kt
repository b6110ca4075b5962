package loadstate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.di8.Result
import kotlinx.coroutines.flow.Flow

/** The loaded data, or null while loading or after a failure. */
fun <T> Result<T>?.getOrNull(): T? = (this as? Result.Success)?.data

/** The flow's latest value while the screen is started; null before the first one. */
@Composable
fun <T> Flow<T>.collectAsStateLiteWithLifecycle(): State<T?> = collectAsStateWithLifecycle(initialValue = null)
