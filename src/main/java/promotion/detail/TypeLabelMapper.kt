/*
 * Gives the time slot's fullName for the given context, or null when either the promotion or its
 * time slot is null.
 */
package promotion.detail

import android.content.Context
import com.linecorp.renvizo.feature.welmetia.model.fullName
import kotlin.jvm.functions.Function1
import promotion.Promotion

/** Converts Promotion timeSlot to display name. */
internal class TypeLabelMapper(private val context: Context) : Function1<Promotion?, String?> {

  override fun invoke(promotion: Promotion?): String? {
    val timeSlot = promotion?.getTimeSlot() ?: return null
    return timeSlot.fullName(context)
  }
}
