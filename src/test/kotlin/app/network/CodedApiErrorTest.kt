/*
 * Checks that create keeps a known error code's type, and turns an unknown code into
 * ErrorCode.Unknown, rewriting the error's errorCode to Unknown's value as well.
 */
package app.network

import com.linecorp.renvizo.core.model.data.error.ErrorCode
import com.linecorp.renvizo.core.model.data.error.create
import org.junit.Assert.assertEquals
import org.junit.Test

class CodedApiErrorTest {
    @Test
    fun knownCodesKeepTheirTypeAndUnknownCodesBecomeUnknown() {
        val known = create("universalcoupon_11001")
        assertEquals(ErrorCode.CouponRequiredCode, known.resolveErrorType())

        val unknown = create("no_such_code")
        assertEquals(ErrorCode.Unknown.code.value, unknown.errorCode)
        assertEquals(ErrorCode.Unknown, unknown.resolveErrorType())
    }
}
