/*
 * Content key for the status badge's AnimatedContent: it reduces a coupon result to its stateKeyOf
 * key, so results that share a key do not trigger a transition.
 */
package app.coupon.detail

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.stateKeyOf
import com.linecorp.renvizo.core.model.coupon.Coupon

internal object StatusResultSelector : (Result<Coupon>) -> Any {
    override fun invoke(it: Result<Coupon>): Any {
        return it.stateKeyOf()
    }
}
