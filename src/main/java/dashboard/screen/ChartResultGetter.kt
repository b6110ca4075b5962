package dashboard.screen

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.state
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Content key of the chart's AnimatedContent: the state of the chart result.
 */
internal object ChartResultGetter : Lambda<Any?>(1), Function1<Result<v9.j_2>, Any?> {
    /**
     * Results with equal state count as the same content, so only a change of state animates.
     */
    override fun invoke(r: Result<v9.j_2>): Any? = r.state
}
