/*
 * Turns the view model's action result into composition state and derives a loading flag from it.
 * It then passes the action set, labelled "Actions", to androidx.compose.animation.a_2.a with
 * ActionButtons as its content. ActionButtons is rebuilt on every call with the latest isLoading,
 * so a result switching to or from Loading reaches all buttons on recomposition.
 */
package promotion.detail

import analytics.AnalyticsTracker
import androidx.compose.runtime.State
import androidx.compose.runtime.l_2
import androidx.compose.runtime.m3_2
import androidx.compose.runtime.o_2
import androidx.navigation.NavController
import com.linecorp.renvizo.core.common.result.Result
import kotlin.jvm.functions.Function3
import promotion.Promotion
import promotion.PromotionAction
import app.detail.InfoRowScope
import app.welmetia.viewmodel.PromotionDetailViewModel

/** Manages visibility and loading state for actions section. */
internal class ActionsVisibility(
    private val viewModel: PromotionDetailViewModel,
    private val actions: Set<PromotionAction>,
    private val infoScope: InfoRowScope,
    private val isEditableOff: Boolean,
    private val tracker: AnalyticsTracker?,
    private val navController: NavController,
    private val promotionResult: State<Result<Promotion>>
) : Function3<t.e_2, l_2, Int, Unit> {

  override fun invoke(scope: t.e_2, composer: l_2, changed: Int) {
    if (o_2.J()) {
      o_2.S(
          -1668627881,
          changed,
          -1,
          "com.linecorp.renvizo.feature.welmetia.presentation.screen.detail.PromotionDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PromotionDetailScreen.kt:225)",
      )
    }

    val actionResult = m3_2.a(viewModel.getActionResult(), null, null, composer, 56, 2).value
    // Only Result.Loading counts as loading. Any other value, including null from the state, gives
    // false and leaves the buttons enabled unless editing is switched off.
    val isLoading = actionResult is Result.Loading

    androidx.compose.animation.a_2.a(
        actions,
        null,
        null,
        null,
        "Actions",
        null,
        l1.c_2.e(
            -1710105478,
            true,
            ActionButtons(
                infoScope = infoScope,
                isLoading = isLoading,
                isEditableOff = isEditableOff,
                tracker = tracker,
                viewModel = viewModel,
                navController = navController,
                promotionResult = promotionResult,
            ),
            composer,
            54,
        ),
        composer,
        1597448,
        46,
    )

    if (o_2.J()) {
      o_2.R()
    }
  }
}
