/*
 * Holds a shop's MyPayment registration state and gives it value semantics by hand. Two instances
 * are equal when all six constructor fields match, private fields included, and hashCode mixes the
 * same six fields so that equal instances hash alike.
 */
package mypayment2

import com.linecorp.renvizo.core.model.mypayment.MyPaymentShopType

import org.threeten.bp.ZonedDateTime

class ShopRegistrationStatus(
    val isActive: Boolean?,
    private val paymentStatus: Boolean?,
    private val payoutStatus: Boolean?,
    val registerStatus: RegisterStatus,
    private val timeRegistered: ZonedDateTime?,
    val type: MyPaymentShopType?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ShopRegistrationStatus) {
            return false
        }

        if (isActive != other.isActive) {
            return false
        }
        if (paymentStatus != other.paymentStatus) {
            return false
        }
        if (payoutStatus != other.payoutStatus) {
            return false
        }
        if (registerStatus != other.registerStatus) {
            return false
        }
        if (timeRegistered != other.timeRegistered) {
            return false
        }
        return type == other.type
    }

    override fun hashCode(): Int {
        // Each field is added in with the usual 31 multiplier. A null field counts as 0, so null
        // and a value whose hash is 0 collide, but equals still tells them apart.
        var result = isActive?.hashCode() ?: 0
        result = 31 * result + (paymentStatus?.hashCode() ?: 0)
        result = 31 * result + (payoutStatus?.hashCode() ?: 0)
        result = 31 * result + registerStatus.hashCode()
        result = 31 * result + (timeRegistered?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Log lines carry the MyPaymentShopRegistrationStatus prefix instead of this class's name,
        // and they show the private fields too.
        return "MyPaymentShopRegistrationStatus(" +
            "isActive=$isActive, " +
            "paymentStatus=$paymentStatus, " +
            "payoutStatus=$payoutStatus, " +
            "registerStatus=$registerStatus, " +
            "timeRegistered=$timeRegistered, " +
            "type=$type)"
    }
}
