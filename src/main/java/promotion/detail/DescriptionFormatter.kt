package promotion.detail

import app.common2.DateFormats
import dates.getMediumDateFormatter
import kotlin.jvm.functions.Function1
import promotion.Promotion

/** Maps Promotion to a formatted date string. */
internal object DescriptionFormatter : Function1<Promotion?, String?> {

  override fun invoke(promotion: Promotion?): String? {
    // Returns null for a null promotion or when getDateTime() or toLocalDate() yields null. Nothing is
    // formatted in that case.
    val completionDate = promotion?.getDateTime()?.toLocalDate() ?: return null

    val dateFormatter = getMediumDateFormatter()
    return DateFormats.format(dateFormatter, completionDate)
  }
}
