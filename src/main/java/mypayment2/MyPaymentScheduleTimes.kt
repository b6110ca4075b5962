package mypayment2

/** The policy's schedule under the name the shop repository reads it by. */
object MyPaymentSchedule {
    val announcementStartAt get() = mypayment2.announcementStartAt
}
