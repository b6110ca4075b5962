package promotion.detail

import androidx.compose.runtime.State
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import androidx.compose.foundation.layout.RowScope
import com.linecorp.renvizo.core.common.result.Result
import kotlin.jvm.functions.Function3
import promotion.Promotion
import t.j_2

/** Renders status badge based on promotion state. */
internal class PromotionStatusBadge(
    private val promotionResult: State<Result<Promotion>>
) : Function3<RowScope, l_2, Int, Unit> {

  override fun invoke(scope: RowScope, composer: l_2, changed: Int) {
    // Rendering is skipped only when the bits of changed under mask 0x51 equal exactly 0x10 and
    // composer.skipping holds. For example, 0x12 masks to 0x10 and may skip, but 0x11 never does.
    if ((changed and 0x51) == 0x10 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // This call is paired with o_2.R() below under the same check, so keep both guards
      // identical.
      if (o_2.J()) {
        o_2.S(
            2057046667,
            changed,
            -1,
            "com.linecorp.renvizo.feature.welmetia.presentation.screen.detail.PromotionDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PromotionDetailScreen.kt:188)",
        )
      }
      j_2.a(
          PromotionDetailScreenKt.readPromotionResult(promotionResult),
          null,
          null,
          "Status badge",
          PromotionDetailSingletons.instance.getPromotionBadgeLambda(),
          composer,
          Result.`$stable` or 0x6c00,
          6,
      )
      if (o_2.J()) {
        o_2.R()
      }
    }
  }
}
