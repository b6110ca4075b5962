package extensions

import com.linecorp.renvizo.core.common.result.Result

/** The result's value; a result that holds none (loading, error) throws, its error's own cause first. */
fun <T> Result<T>.requireValue(): T = when (this) {
    is Result.Success -> data
    is Result.Error -> throw throwable
    else -> error("No value: $this")
}

/** The text cut to at most [length] characters. */
fun String.truncate(length: Int): String = take(length)
