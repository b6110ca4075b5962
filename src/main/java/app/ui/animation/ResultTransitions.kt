package app.ui.animation

import com.linecorp.renvizo.core.common.result.Result
import transitions.contentTransition

/** The transition between a result's states, under the name that the chat's app bar calls it. */
fun <T> Result.Companion.transitionSpec() = Result.contentTransition<T>()
