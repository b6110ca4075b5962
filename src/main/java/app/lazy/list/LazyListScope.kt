package app.lazy.list

import androidx.compose.runtime.Composable

interface LazyListScope {
    /**
     * Each of the count items is built from its index, as are its key, contentType and span.
     */
    fun items(
        count: Int,
        key: ((index: Int) -> Any)? = null,
        contentType: (index: Int) -> Any? = { null },
        span: ((Int) -> Gravity)? = null,
        itemContent: @Composable LazyItemScope.(index: Int) -> Unit
    )
    fun item(
        key: Any? = null,
        contentType: Any? = null,
        span: Gravity? = null,
        content: (@Composable LazyItemScope.() -> Unit)
    )
}
