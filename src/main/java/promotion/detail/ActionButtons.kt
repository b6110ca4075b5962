/*
 * Draws one horizontal row of outlined buttons, one for each of Pause, Resume, Edit and Duplicate
 * that the given action set allows. Every button is enabled only when nothing is loading and
 * editing is not switched off. The row's top spacing comes from infoScope.getSpacing(). Pause and
 * Resume clicks go to the view model through PauseAction and ResumeAction, while Edit and
 * Duplicate navigate through the NavController. Each optional button sits in its own replace group
 * with a distinct key, and all groups open and close in order between the row node's start and
 * end.
 */
package promotion.detail

import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.runtime.State
import androidx.compose.runtime.c4_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.m3_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.Alignment
import androidx.navigation.NavController
import androidx.compose.foundation.layout.RowScope
import c0.m0_2
import com.linecorp.renvizo.core.common.result.Result
import components.OutlinedButton
import k3.h_2
import kotlin.jvm.functions.Function4
import p2.g_2
import promotion.Promotion
import promotion.PromotionAction
import app.detail.InfoRowScope
import app.welmetia.viewmodel.PromotionDetailViewModel

/** Renders action buttons (Pause/Resume, Edit, Duplicate). */
internal class ActionButtons(
    private val infoScope: InfoRowScope,
    private val isLoading: Boolean,
    private val isEditableOff: Boolean,
    private val tracker: AnalyticsTracker?,
    private val viewModel: PromotionDetailViewModel,
    private val navController: NavController,
    private val promotionResult: State<Result<Promotion>>
) : Function4<t.b_2, Set<PromotionAction>, l_2, Int, Unit> {

  override fun invoke(
      scope: t.b_2,
      actions: Set<PromotionAction>,
      composer: l_2,
      changed: Int,
  ) {
    if (o_2.J()) {
      o_2.S(
          -1710105478,
          changed,
          -1,
          "com.linecorp.renvizo.feature.welmetia.presentation.screen.detail.PromotionDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PromotionDetailScreen.kt:233)",
      )
    }

    val modifier = androidx.compose.ui.e_2.u_3
    val rowModifier =
        j0_2.h(d0_2.m(modifier, 0.0f, infoScope.getSpacing(), 0.0f, 0.0f, 13, null), 0.0f, 1, null)
    val horizontalArrangement = d_2.a.o(h_2.g(16))

    // Inlined row layout: measure policy, node creation and modifier setup
    val measurePolicy = g0_2.b(horizontalArrangement, Alignment.Top, composer, 6)
    val compositeKeyHash = j_2.a(composer, 0)
    val localMap = composer.currentCompositionLocalMap
    val materializedModifier = androidx.compose.ui.c_2.c(composer, rowModifier)
    val nodeFactory = g_2.m0
    val constructor = nodeFactory.a()
    if (composer.applier !is androidx.compose.runtime.f_2<*>) {
      j_2.c()
    }
    composer.startReusableNode()
    // The first composition creates the row node from the factory's constructor, and later
    // recompositions reuse the node already there. This way the buttons below always attach to the
    // same row.
    if (composer.inserting) {
      composer.createNode(constructor)
    } else {
      composer.useNode()
    }
    val updater = c4_2.a(composer)
    c4_2.c(updater, measurePolicy, nodeFactory.e())
    c4_2.c(updater, localMap, nodeFactory.g())
    val setCompositeKeyHash = nodeFactory.b()
    // The key hash is written only when updater.g() holds or updater.C() differs from the current
    // hash, so an unchanged hash is not set again on recomposition.
    if (updater.g() || updater.C() != compositeKeyHash) {
      updater.s(compositeKeyHash)
      updater.D(compositeKeyHash, setCompositeKeyHash)
    }
    c4_2.c(updater, materializedModifier, nodeFactory.f())
    val rowScope = m0_2.a

    // Every button gets !isDisabled, so one flag governs all four. For example, isLoading=true
    // with isEditableOff=false still disables Pause and Resume, not only Edit and Duplicate.
    val isDisabled = isLoading || isEditableOff

    // Wrapping each conditional button in its own replace group keeps the group structure stable
    // when a button appears or disappears. Because of this, toggling one action does not shift the
    // others' remembered state.
    composer.startReplaceGroup(607496918)
    if (actions.contains(PromotionAction.Pause)) {
      OutlinedButton(
          PauseAction(tracker, viewModel),
          RowScope.b(rowScope, modifier, 1.0f, false, 2, null),
          !isDisabled,
          null,
          null,
          null,
          null,
          null,
          PromotionDetailSingletons.instance.getPauseButtonLambda(),
          composer,
          100663296,
          248,
      )
    }
    composer.endReplaceGroup()

    composer.startReplaceGroup(607498178)
    if (actions.contains(PromotionAction.Resume)) {
      OutlinedButton(
          ResumeAction(tracker, viewModel),
          RowScope.b(rowScope, modifier, 1.0f, false, 2, null),
          !isDisabled,
          null,
          null,
          null,
          null,
          null,
          PromotionDetailSingletons.instance.getResumeButtonLambda(),
          composer,
          100663296,
          248,
      )
    }
    composer.endReplaceGroup()

    composer.startReplaceGroup(607499443)
    // Unlike the other buttons, Edit depends on whether any action in the set reports
    // isEditable(), not on one specific action. So several editable actions still produce exactly
    // one Edit button, and none gives no button.
    val hasEditActions =
        m3_2.q(
                actions.any { action ->
                  action.isEditable()
                },
                composer,
                0,
            )
            .value

    if (hasEditActions) {
      OutlinedButton(
          EditAction(tracker, navController),
          RowScope.b(rowScope, modifier, 1.0f, false, 2, null),
          !isDisabled,
          null,
          null,
          null,
          null,
          null,
          PromotionDetailSingletons.instance.getEditInfoButtonLambda(),
          composer,
          100663296,
          248,
      )
    }
    composer.endReplaceGroup()

    composer.startReplaceGroup(-1955962293)
    // Duplicate receives the State itself rather than its current value, so the promotion is read
    // only when the button is tapped.
    if (actions.contains(PromotionAction.Duplicate)) {
      OutlinedButton(
          DuplicateAction(tracker, navController, promotionResult),
          RowScope.b(rowScope, modifier, 1.0f, false, 2, null),
          !isDisabled,
          null,
          null,
          null,
          null,
          null,
          PromotionDetailSingletons.instance.getDuplicateButtonLambda(),
          composer,
          100663296,
          248,
      )
    }
    composer.endReplaceGroup()
    // This closes the row node opened by composer.startReusableNode() above and must follow the last Q().
    composer.endNode()

    if (o_2.J()) {
      o_2.R()
    }
  }
}
