package promotion.detail

import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.j0_2
import androidx.compose.runtime.State
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import androidx.navigation.NavController
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.ResultKt
import com.linecorp.renvizo.core.model.promotions.PromotionStatus
import kotlin.jvm.functions.Function3
import promotion.Promotion
import promotion.PromotionAction
import app.detail.InfoRowScope
import app.welmetia.viewmodel.PromotionDetailViewModel

/** Renders actions section based on available actions and loading state. */
internal class ActionsSection(
    private val promotionResult: Result<Promotion>,
    private val viewModel: PromotionDetailViewModel,
    private val isEditableOff: Boolean,
    private val tracker: AnalyticsTracker?,
    private val navController: NavController,
    private val resultState: State<Result<Promotion>>
) : Function3<InfoRowScope, l_2, Int, Unit> {

  override fun invoke(scope: InfoRowScope, composer: l_2, changed: Int) {
    var dirty = changed

    // When the caller left the scope bits (0xe) unset, 4 is added if composer.changed(scope) is true,
    // otherwise 2.
    if ((dirty and 0xe) == 0) {
      dirty = dirty or (if (composer.changed(scope)) 4 else 2)
    }

    // The section renders unless the masked bits equal 0x12 and composer.skipping holds. For example,
    // dirty 0x12 may skip to M(), while 0x14 always renders.
    if ((dirty and 0x5b) != 0x12 || !composer.skipping) {
      if (o_2.J()) {
        o_2.S(
            1305135151,
            dirty,
            -1,
            "com.linecorp.renvizo.feature.welmetia.presentation.screen.detail.PromotionDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PromotionDetailScreen.kt:219)",
        )
      }

      // Get actions from promotion status
      val promotion = ResultKt.dataOrNull(promotionResult)
      // A missing promotion yields a null status, which is still passed to getAllActionsLazy.
      val status: PromotionStatus? = promotion?.getStatus()
      val actions = PromotionAction.getAllActionsLazy(status)

      // The section shows only when actions is non-empty. It forwards dirty's scope bits with
      // 0x180180, so 4 becomes 0x180184.
      t.d_2.d(
          scope,
          !actions.isEmpty(),
          j0_2.h(androidx.compose.ui.e_2.u_3, 0.0f, 1, null),
          null,
          null,
          null,
          l1.c_2.e(
              -1668627881,
              true,
              ActionsVisibility(
                  viewModel = viewModel,
                  actions = actions,
                  infoScope = scope,
                  isEditableOff = isEditableOff,
                  tracker = tracker,
                  navController = navController,
                  promotionResult = resultState,
              ),
              composer,
              54,
          ),
          composer,
          (dirty and 0xe) or 0x180180,
          28,
      )

      if (o_2.J()) {
        o_2.R()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
