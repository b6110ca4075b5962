/*
 * Returns true only for an error result with no coupon data; every other result, including an
 * error that has data, gives false, boxed as Any.
 */
package app.coupon.detail

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.coupon.Coupon

internal object ErrorResultFilter : (Result<Coupon>) -> Any {
    override fun invoke(x: Result<Coupon>): Any {
        return x is Result.Error && x.data == null
    }
}
