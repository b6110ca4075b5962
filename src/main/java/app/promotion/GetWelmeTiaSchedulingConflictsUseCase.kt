package app.promotion

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.PromotionRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.promotions.PromotionStatus
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneOffset
import promotion.TimeSlot
import promotion.TimeSlotError
import org.threeten.bp.temporal.ChronoUnit
import timber.log.Timber

/**
 *  Scheduling Rules
 * A new item cannot be created when:
 *     The start time of the newly created item lies within the range of existing items in scheduled, active and paused state, or
 *     The start time is in a past time slot, even if the item does not lie within the range of any existing items
 */
class GetWelmeTiaSchedulingConflictsUseCase(
    private val userRepository: ChannelPreferences,
    private val promotionRepository: PromotionRepository,
) {

    /**
     * Result maps each requested time slot to its error, or to null when the slot is free.
     */
    /** The conflicts of a day in the editor's form: only the slots that have an error. */
    suspend operator fun invoke(scheduleDate: LocalDate, excludedPromotionIds: List<Long>?): Result<Map<TimeSlot, TimeSlotError>> =
        when (val result = invoke(startDate = scheduleDate, excludedPromotionId = excludedPromotionIds)) {
            is Result.Success -> Result.Success(result.data.filterValues { it != null }.mapValues { it.value!! })
            is Result.Error -> Result.Error(result.throwable)
            Result.Loading -> Result.Loading
        }

    suspend operator fun invoke(
        channelId: ChannelId? = null,
        startDate: LocalDate,
        excludedPromotionId: List<Long>?,
        timeSlots: List<TimeSlot> = TimeSlot.entries,
    ): Result<Map<TimeSlot, TimeSlotError?>> {
        val rid = channelId?.value ?: userRepository.getChannelId()?.value
        require(rid.isNotBlank())

        val startTime = startDate.atTime(LocalTime.MIDNIGHT)
            .atZone(ZoneOffset.UTC)
        val endTime = startDate.atTime(LocalTime.MIDNIGHT.minus(1, ChronoUnit.SECONDS))
            .atZone(ZoneOffset.UTC)

        val result = promotionRepository.getPromotions(
            channelId = rid,
            statuses = listOf(
                PromotionStatus.Scheduled,
                PromotionStatus.Paused,
                PromotionStatus.Active,
            ),
            startTime = startTime,
            endTime = endTime,
        )

        // Repository failures are passed on with their original throwable.
        if (result is Result.Error) {
            return Result.Error(result.throwable)
        }

        // Any other Result state, such as one that is neither Success nor Error, is reported as an
        // error.
        if (result !is Result.Success) {
            return Result.Error(IllegalStateException("matchingPromotions must be Result.Success"))
        }

        // Promotions whose ids are in excludedPromotionId never count as conflicts. A null or
        // empty list excludes nothing.
        val listing = (result as Result.Success).data.let { items ->
            if (excludedPromotionId.isNullOrEmpty()) items
            else items.filterNot { excludedPromotionId.contains(it.id) }
        }
        println("[X] listing: $listing")
        // Items whose timeSlot is null are grouped under a null key.
        val existingItemsToTimeSlots = listing.groupBy { it.timeSlot }
        // add a null TimeSlot key next to all known time slots
        val existingItemsToTimeSlots2 = (TimeSlot.entries + null)
            .associateBy({ it }, { existingItemsToTimeSlots[it] })

        if (existingItemsToTimeSlots2[null] != null) {
            Timber.w("⚠️ Detected unrecognised WOW Items timeslot!")
        }

        val now = LocalDateTime.now()
        val startOfDay = startDate.atStartOfDay()
        // Only the slots in timeSlots appear in the result. The default is every TimeSlot.
        val entries: Map<TimeSlot, TimeSlotError?> = timeSlots.associateWith { timeSlot ->
            val items = existingItemsToTimeSlots2[timeSlot]
            // This is null when no existing item falls in the slot, which leads to the else
            // branch.
            val having = items?.isNotEmpty()

            when {
                // The past check runs first, so a slot that is both past and taken reports
                // TimeSlotInThePast.
                startOfDay
                    .plus(timeSlot.endTime.toNanoOfDay(), ChronoUnit.NANOS) < now ->
                    TimeSlotError.TimeSlotInThePast

                // time slot already taken
                having == true ->
                    TimeSlotError.TimeSlotAlreadyHaveActivePromotion

                else -> null

            }
        }

        return Result.Success(entries)
    }
}
