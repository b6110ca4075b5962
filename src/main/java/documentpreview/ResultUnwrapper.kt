/*
 * Single shared function object that returns result.unwrap() for any Result<Unit> it receives.
 */
package documentpreview

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.unwrap
import kotlin.jvm.internal.Lambda

object ResultUnwrapper : Lambda<Any?>(1), Function1<Result<Unit>, Any?> {
    override fun invoke(result: Result<Unit>): Any? = result.unwrap()
}
