/*
 * Holds one promotion as a listing shows it: id, name, start and end times, status and total sale,
 * with the two times given to the TimedItem parent through overrides. Equality, hashing and the
 * printed form are written by hand over the same six fields, so two separate objects with equal
 * values compare equal.
 */
package promotion

import com.linecorp.renvizo.core.model.promotions.PromotionStatus
import org.threeten.bp.ZonedDateTime
import org.joda.money.Money

class PromotionItem(
    val id: Long,
    val name: String,
    override val timeStarted: ZonedDateTime,
    override val timeEnded: ZonedDateTime,
    val status: PromotionStatus,
    val totalSale: Money)
    : TimedItem() {

    /**
     * Checks every field, not just id, so two items with the same id but a changed status or total
     * sale are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionItem) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (timeStarted != other.timeStarted) return false
        if (timeEnded != other.timeEnded) return false
        if (status != other.status) return false
        if (totalSale != other.totalSale) return false

        return true
    }

    /**
     * Folds in each field with the factor 31 in the same order that equals checks them, so equal
     * items always give equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + timeStarted.hashCode()
        result = 31 * result + timeEnded.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + totalSale.hashCode()
        return result
    }

    override fun toString(): String =
        "PromotionItem(id=$id, name=$name, timeStarted=$timeStarted, timeEnded=$timeEnded, status=$status, totalSale=$totalSale)"
}
