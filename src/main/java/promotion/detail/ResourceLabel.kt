package promotion.detail

import android.content.Context
import kotlin.jvm.functions.Function1
import promotion.Promotion
import resources.Strings

/** Maps a promotion to a fixed string resource label. */
internal class ResourceLabel(private val context: Context) : Function1<Promotion?, String> {

  /**
   * The promotion argument is ignored. Every input, including null, yields the same detailLabel
   * string.
   */
  override fun invoke(promotion: Promotion?): String = context.getString(Strings.detailLabel)
}
