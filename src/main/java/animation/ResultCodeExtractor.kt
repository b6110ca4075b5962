/*
 * Maps a Result to its Int? state, the default content key for animatedResultContent.
 */
package animation

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.state

internal object ResultCodeExtractor : (Result<*>) -> Int? {
    override fun invoke(it: Result<*>): Int? {
        return it.state
    }
}
