package promotion.detail

import app.common2.DateFormats
import dates.getMediumDateFormatter
import mf0.A
import kotlin.jvm.functions.Function1
import promotion.Promotion

/** Maps Promotion to a formatted date string. */
internal object DescriptionFormatter : Function1<Promotion?, String?> {

  override fun invoke(promotion: Promotion?): String? {
    // Returns null for a null promotion or when getDateTime() or A() yields null. Nothing is
    // formatted in that case.
    val completionDate = promotion?.getDateTime()?.A() ?: return null

    val dateFormatter = getMediumDateFormatter()
    return DateFormats.format(dateFormatter, completionDate)
  }
}
