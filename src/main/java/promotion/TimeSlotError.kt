/*
 * Two error values for time slot checks, carrying no data.
 */
package promotion

enum class TimeSlotError {
    TimeSlotInThePast,
    TimeSlotAlreadyHaveActivePromotion
}
