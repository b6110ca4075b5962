/*
 * Function object that maps a chart result to its state, for callers that expect a one-argument
 * function.
 */
package dashboard.screen

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.state
import kotlin.jvm.functions.Function1

internal object ResultValueMapper : Function1<Result<v9.j_2>, Any?> {
    override fun invoke(r: Result<v9.j_2>): Any? = r.state
}
