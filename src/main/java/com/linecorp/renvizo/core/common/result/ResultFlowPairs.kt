package com.linecorp.renvizo.core.common.result

import app.result.PersistentResultFlowPair
import kotlinx.coroutines.flow.StateFlow

/** A data layer's results and a UI state that keeps the last success while the data layer reloads. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> StateFlow<Result<T?>>.toPersistentResultFlowPair(): PersistentResultFlowPair<T> =
    (this as StateFlow<Result<T>>).persistentResultFlow()

/** A data layer's results, shown as they come. */
fun <T : Any> StateFlow<Result<T>>.toResultFlowPair(): PersistentResultFlowPair<T> = PersistentResultFlowPair(this, this)

/** dataOrNull in the static form the dashboard's listing calls it by. */
fun <T> dataOrNull(result: Result<T>): T? = result.dataOrNull()

/** The data layer's results with a UI state that keeps the last success ([persistentResultFlow]), as the view models map them. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> StateFlow<Result<T?>>.mapResult(dropLast: () -> Boolean = { false }): PersistentResultFlowPair<T> =
    (this as StateFlow<Result<T>>).persistentResultFlow(dropLast)

/** The same under the name that the product insight's summary values call it by. */
fun <T> dataOf(result: Result<T>): T? = result.dataOrNull()
