/*
 * Lists the four MyPayment policy periods that isAllowedInPeriod and PolicyStage switch over.
 */
package mypayment2

enum class PolicyPeriod {
    BeforeAnnouncement,
    PreliminaryAnnouncement,
    Announcement,
    Enforcement
}
