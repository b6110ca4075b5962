/*
 * Names two policy phases, announcement and enforcement, with no preliminary step.
 */
package mypayment2

enum class PolicyPhase {
    Announcement,
    Enforcement
}
