package com.linecorp.renvizo.core.common.result

import app.result.PersistentResultFlowPair
import kotlinx.coroutines.flow.StateFlow

/** persistentResultFlow under the name the promotion detail's view model calls it by. */
fun <T : Any> StateFlow<Result<T>>.asPersistentResultFlowPair(): PersistentResultFlowPair<T> = persistentResultFlow()
