/*
 * A closed, iterable range of date-times that steps forward by durationStep, one second by
 * default. Equality and hashCode cover start, end and step.
 */
package app.common2

import com.squareup.moshi.JsonClass
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import org.threeten.bp.LocalDateTime

@JsonClass(generateAdapter = true)
class LocalDateTimeRange(
  override val start: LocalDateTime,
  override val endInclusive: LocalDateTime,
  private val durationStep: Duration = 1.seconds,
) : ClosedRange<LocalDateTime>, Iterable<LocalDateTime> {

  /** The window's bounds under the names that the MyPayment maintenance dialog reads. */
  val startAt: LocalDateTime get() = start
  val endAt: LocalDateTime get() = endInclusive

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (this.javaClass != other?.javaClass) return false

    other as LocalDateTimeRange

    if (start != other.start) return false
    if (endInclusive != other.endInclusive) return false
    if (durationStep != other.durationStep) return false

    return true
  }

  override fun hashCode(): Int {
    var result = start.hashCode()
    result = 31 * result + endInclusive.hashCode()
    result = 31 * result + durationStep.hashCode()
    return result
  }

  override fun iterator(): Iterator<LocalDateTime> {
    return LocalDateTimeIterator(start, endInclusive, durationStep)
  }

  /**
   * Yields start and then each later step while current is not after endDateTime.
   */
  class LocalDateTimeIterator(
    startDateTime: LocalDateTime,
    private val endDateTime: LocalDateTime,
    private val durationStep: Duration,
  ) : Iterator<LocalDateTime> {

    private var current = startDateTime

    override fun hasNext(): Boolean {
      return current <= endDateTime
    }

    override fun next(): LocalDateTime {
      val result = current
      // Only whole seconds of the step are applied: a 1.5-second step advances one second. A step
      // under one second leaves current unchanged, so hasNext never turns false.
      current = current.plusSeconds(durationStep.inWholeSeconds)
      return result
    }
  }
}
