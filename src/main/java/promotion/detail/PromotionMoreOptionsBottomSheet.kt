/*
 * Shows a bottom sheet of promotion actions that fit the current promotion status, and runs the
 * chosen action. The composable reads the view model's promotion result and UI event stream. It
 * builds an ordered menu from PromotionAction's allowed actions, optionally limited to editable
 * ones. Each item logs a click event when tracking is available, then either calls the view model
 * or navigates. The two extension functions supply each item's label and icon.
 */
package promotion.detail

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.tracking.clickEvent
import app.tracking.compose.trackerLocal
import app.ui.AppColors
import app.ui.component.BottomSheetMenuContent
import app.ui.component.BottomSheetMenuItem
import app.ui.component.LoadingIndicator
import app.welmetia.editor.navigateToDuplicate
import app.welmetia.editor.navigateToEditDiscount
import app.welmetia.editor.navigateToEditInfo
import app.welmetia.editor.navigateToEditProducts
import app.welmetia.viewmodel.PromotionDetailViewModel
import app.welmetia.DeletePromotionDialog
import app.welmetia.EditorRoute
import app.welmetia.PauseBeforeEditingDialog
import com.linecorp.renvizo.core.common.result.collectResultAsState
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.common.result.isLoading
import com.linecorp.renvizo.core.model.promotions.PromotionStatus
import promotion.PromotionAction
import promotion.PromotionAction.AddProducts
import promotion.PromotionAction.Delete
import promotion.PromotionAction.Duplicate
import promotion.PromotionAction.EditDiscount
import promotion.PromotionAction.EditInfo
import promotion.PromotionAction.Pause
import promotion.PromotionAction.RemoveProducts
import promotion.PromotionAction.Resume
import promotion.res.PromotionResources
import promotion.res.PromotionStrings
import promotion.tracking.trackingScreenName
import promotion.tracking.trackingString

/**
 * While no status is known it shows a loading placeholder. Items are disabled while the latest UI
 * event reports loading, which stops repeated pause or resume taps while one is still running.
 */
@Composable
internal fun PromotionMoreOptionsBottomSheet(
    navController: NavController,
    viewModel: PromotionDetailViewModel,
    editingOnly: Boolean,
    modifier: Modifier = Modifier,
) {
    // Can be null; click tracking is then skipped entirely and only the action runs.
    val tracker = trackerLocal.current
    // getOrNull yields a promotion only once the result holds a value, so both the status
    // animation and the id lookups below depend on it.
    val promotionResult by viewModel.promotion.state().collectResultAsState()
    // Starts as null before any UI event arrives, which leaves every item enabled.
    val actionResult by viewModel.uiEvents.collectAsState(initial = null)

    // Called on every composition, before the loading check, so it is in place whether or not the
    // menu is showing.
    PromotionStatusUpdateResultEffect(viewModel, navController)

    // Animates only when the status changes, for example from the loading placeholder to the menu,
    // or from Active to Paused after a pause.
    AnimatedContent(
        targetState = promotionResult.getOrNull()?.status,
        label = "Promotion status",
    ) { promotionStatus ->
        if (promotionStatus == null) {
            // Fixed 150dp height so the sheet has a stable size while the promotion loads.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(150.dp),
                contentAlignment = Alignment.Center,
            ) {
                LoadingIndicator()
            }
            return@AnimatedContent
        }

        // Recomputed only when the status changes. In editing-only mode the set is narrowed to
        // actions whose isEditable() is true.
        val actions = remember(promotionStatus) {
            val promotionActions = PromotionAction.allowedActionsFor(promotionStatus)

            if (editingOnly) {
                promotionActions.filter { it.isEditable() }.toSet()
            } else {
                promotionActions
            }
        }
        // Keeps the fixed menu order while showing only the available actions.
        val menuItems = remember(actions) {
            PromotionAction.allActions.intersect(actions).toList()
        }

        BottomSheetMenuContent(modifier = modifier) {
            // Each action appears at most once in the list, so the action itself is a unique,
            // stable key.
            itemsIndexed(
                items = menuItems,
                key = { _, action -> action },
            ) { index, action: PromotionAction ->
                val onClick = {
                    if (tracker != null) {
                        // No event is sent when the current destination has no tracking screen
                        // name.
                        val screenName = navController.trackingScreenName
                        if (screenName != null) {
                            val target = action.trackingString
                            val promotion = promotionResult.getOrNull()
                            // The promotionid parameter is added only when the promotion is
                            // loaded. Otherwise the event carries just the screen name and target.
                            tracker.trackEvent(
                                clickEvent(
                                    screenName,
                                    target,
                                    *listOfNotNull(
                                        promotion?.let { "promotionid" to it.id.toString() },
                                    ).toTypedArray(),
                                ),
                            )
                        }
                    }

                    when (action) {
                        Resume ->
                            viewModel.resume()
                        Pause ->
                            viewModel.pause()
                        // The id lookup with !! relies on the promotion being loaded at the moment
                        // of the click.
                        EditInfo ->
                            navController.navigateToEditInfo(promotionResult.getOrNull()!!.id)
                        AddProducts, RemoveProducts ->
                            // Active promotions go through a confirmation dialog first.
                            if (promotionStatus == PromotionStatus.Active) {
                                // Both product actions lead to the same AddProducts editor route.
                                // popUpTo with inclusive removes the options sheet, so the dialog
                                // replaces it and Back does not reopen the sheet.
                                navController.navigate(PauseBeforeEditingDialog(EditorRoute.AddProducts).route) {
                                    popUpTo("welmetia/options?editingOnly={editingOnly}") { inclusive = true }
                                }
                            } else {
                                // Promotions that are not active skip the pause dialog and open
                                // the product editor directly.
                                navController.navigateToEditProducts(promotionResult.getOrNull()!!.id)
                            }
                        EditDiscount ->
                            if (promotionStatus == PromotionStatus.Active) {
                                // Same pause-first flow as the product actions, leading to the
                                // discount editor route.
                                navController.navigate(PauseBeforeEditingDialog(EditorRoute.EditDiscount).route) {
                                    popUpTo("welmetia/options?editingOnly={editingOnly}") { inclusive = true }
                                }
                            } else {
                                navController.navigateToEditDiscount(promotionResult.getOrNull()!!.id)
                            }
                        Duplicate ->
                            navController.navigateToDuplicate(promotionResult.getOrNull()!!.id)
                        // Deleting always goes through a dialog that replaces this sheet on the
                        // back stack.
                        Delete ->
                            navController.navigate(DeletePromotionDialog.route) {
                                popUpTo("welmetia/options?editingOnly={editingOnly}") { inclusive = true }
                            }
                    }
                }

                // showDivider is false only for the last item. With three items, dividers appear
                // after the first and second.
                BottomSheetMenuItem(
                    label = {
                        Text(text = action.fullName(promotionStatus, actions))
                    },
                    enabled = !(actionResult?.isLoading() ?: false),
                    color = if (action == PromotionAction.Delete) {
                        // Delete gets its own palette color, which sets it apart from the other
                        // items.
                        AppColors.paletteColor19
                    } else {
                        AppColors.paletteColor3
                    },
                    onClick = onClick,
                    icon = {
                        Icon(
                            painter = painterResource(action.iconRes()),
                            contentDescription = null,
                        )
                    },
                    showDivider = index != menuItems.lastIndex,
                )
            }
        }
    }
}

/**
 * Picks a label resource from the action, and for some actions also from the status or the other
 * actions on offer.
 */
@Composable
internal fun PromotionAction.fullName(
    status: PromotionStatus,
    otherActions: Collection<PromotionAction>,
) = stringResource(
    when (this@fullName) {
        Resume -> PromotionStrings.action_resume
        Pause -> PromotionStrings.action_pause
        // Active and Paused promotions get the running variant of the edit-discount label. The
        // when covers all four statuses, so it needs no else branch.
        EditDiscount -> when (status) {
            PromotionStatus.Active, PromotionStatus.Paused -> PromotionStrings.action_edit_discount_running
            PromotionStatus.Ended, PromotionStatus.Scheduled -> PromotionStrings.action_edit_discount
        }
        EditInfo -> PromotionStrings.action_edit_info
        Delete -> PromotionStrings.action_delete
        Duplicate -> PromotionStrings.action_duplicate
        // When RemoveProducts is also offered, the AddProducts item is labelled as general product
        // editing instead of adding only.
        AddProducts -> if (RemoveProducts in otherActions) {
            PromotionStrings._evnera_editor_products_edit
        } else {
            PromotionStrings.action_add_products
        }
        RemoveProducts -> TODO()
    },
)

/**
 * Maps each action to a drawable. EditDiscount and EditInfo share the same edit icon.
 */
internal fun PromotionAction.iconRes() = when (this) {
    Resume -> PromotionResources.ic_resume
    Pause -> PromotionResources.ic_pause
    EditDiscount -> PromotionResources.ic_edit
    EditInfo -> PromotionResources.ic_edit
    Delete -> PromotionResources.ic_delete
    Duplicate -> PromotionResources.ic_duplicate
    AddProducts -> PromotionResources.ic_add_products
    RemoveProducts -> TODO()
}
