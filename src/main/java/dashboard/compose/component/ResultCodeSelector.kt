/*
 * Keys content by stateCode, so equal codes don't re-animate.
 */
package dashboard.compose.component

import com.linecorp.renvizo.core.common.result.Result

internal val ResultCodeSelector: (Result<*>) -> Any? = { result ->
    result.stateCode
}
