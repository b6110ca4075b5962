package mypayment2

/** The policy's schedule under the name the shop repository and the enforcement banner read it by. */
object MyPaymentSchedule {
    val announcementStartAt get() = mypayment2.announcementStartAt
    val enforcementStartAt get() = mypayment2.enforcementStartAt

    /** Whether the shop may use a MyPayment feature in [period] with [registrationStatus]; no period known yet allows nothing. */
    fun isEligible(period: PolicyPeriod?, registrationStatus: ShopRegistrationStatus?) = period?.isAllowedInPeriod(registrationStatus) ?: false
}
