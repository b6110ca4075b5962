/*
 * Models a shop's profile, address and admin contact as immutable data. It stores the
 * payment-enforcement stage as a value instead of computing it on each read. Callers may pass that
 * stage directly, or pass the announcement time and period and let the secondary constructor
 * derive it. The nested Address and Admin types mark which contact fields may be absent.
 */
package shopinfo

import com.linecorp.renvizo.core.model.shop.SellerStatus
import mypayment2.PolicyPeriod
import mypayment2.PolicyStage
import time.Moment

data class ShopInfo(
    val id: Long,
    val name: String,
    val profileImageUrl: String,
    val email: String?,
    val telephone: String?,
    val address: Address,
    val searchId: String,
    val randomId: String,
    val admin: Admin,
    val sellerStatus: SellerStatus,
    val isTerminated: Boolean,
    val timeCreated: Moment,
    val isVerifiedByAdminPhoneNumber: Boolean,
    val myPaymentEnforcementType: PolicyStage,
) {
    /**
     * Only subDistrict and country are required, and every other address part may be null.
     */
    data class Address(
        val formattedAddress: String?,
        val subDistrict: String,
        val district: String?,
        val province: String?,
        val postcode: String?,
        val country: String,
    )

    data class Admin(
        val lineId: String?,
        val fullName: String?,
        val email: String?,
        val phoneNumber: String?,
    )

    /**
     * Derives the stage by passing the creation time relative to the announcement time, together
     * with the period, to PolicyStage.of. Neither input is kept, only the resulting stage.
     */
    constructor(
        id: Long,
        name: String,
        profileImageUrl: String,
        email: String?,
        telephone: String?,
        address: Address,
        searchId: String,
        randomId: String,
        admin: Admin,
        sellerStatus: SellerStatus,
        isTerminated: Boolean,
        timeCreated: Moment,
        isVerifiedByAdminPhoneNumber: Boolean,
        timeMyPaymentEnforcementAnnounced: Moment,
        myPaymentEnforcementPeriod: PolicyPeriod,
    ) : this(
        id = id,
        name = name,
        profileImageUrl = profileImageUrl,
        email = email,
        telephone = telephone,
        address = address,
        searchId = searchId,
        randomId = randomId,
        admin = admin,
        sellerStatus = sellerStatus,
        isTerminated = isTerminated,
        timeCreated = timeCreated,
        isVerifiedByAdminPhoneNumber = isVerifiedByAdminPhoneNumber,
        myPaymentEnforcementType = PolicyStage.of(
            timeCreated.relativeTo(timeMyPaymentEnforcementAnnounced),
            myPaymentEnforcementPeriod,
        ),
    )
}
