/*
 * Builds a screen that limits a coupon either to all payment methods or to a chosen subset, and
 * hands the chosen ids back to the caller. An empty id list means "all methods" throughout: the
 * "select all" group emits it, and an empty incoming selection opens that group. The "select some"
 * group offers the payment methods loaded in options. A SelectionScreenScope joins both groups to
 * the shared single-group checkbox screen, which forwards selection changes and reports clicks,
 * empty-selection notices and error dialogs to the tracker.
 */
package coupon.limitation.screen2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import payment.PaymentMethod
import app.selectscreen.SelectionGroup
import app.selectscreen.SelectionScreenScope
import app.tracking.AnalyticsEvent
import app.tracking.compose.getTrackerLocal
import com.linecorp.renvizo.core.common.result.Result
import res.StringResources

// Single-choice screen: the coupon can be used with all payment methods or only with the selected ones.
@Composable
fun PaymentLimitationSelectionScreen(
    navController: androidx.navigation.NavController,
    options: Result<List<PaymentMethod>>,
    selected: List<String>?,
    onSelectionChange: (List<String>) -> Unit
) {
    // The tracker is nullable, and each event goes through a safe call, so it is skipped when no
    // tracker is present.
    val ga = getTrackerLocal.current
    // The "select some" group passes the chosen ids through and starts from the incoming ids,
    // turning null into an empty list so that no id is handed in.
    val groups = listOf(
        SelectionGroup(
            id = "select all",
            nameStringRes = StringResources.selectAllName,
            descriptionStringRes = StringResources.selectAllDescription,
            options = Result.Success(null),
            mapOnSelectionChanged = { emptyList()},
            mapInitialGroupSelection = { _ ->
                emptyList()
            }
        ),
        SelectionGroup(
            id = "select some",
            nameStringRes = StringResources.selectSomeName,
            options = options,
            mapOnSelectionChanged = { it.ifEmpty { emptyList() } },
            mapInitialGroupSelection = { if (it.isNullOrEmpty()) emptyList() else it },
            notSelectedMessageRes = StringResources.selectSomeNotSelectedMessage
        )
    )

    // For example, selected = [] opens "select all", while both null and ["a", "b"] open "select
    // some".
    val scope = SelectionScreenScope(
        groups = groups,
        // Only an explicitly empty selection means "select all"; no selection at all falls back to "select some".
        mapInitialSelectedGroup = { selection: List<String>? ->
            if (selection != null && selection.isEmpty()) {
                "select all"
            } else {
                "select some"
            }
        }
    )

    // Each change is forwarded to the caller before it is logged. The limit value comes from
    // AnalyticsEvent.joinOrDefault with "all" as its default, so the empty list from "select all"
    // is also logged.
    scope.SingleGroupCheckboxSelectScreen(
        navController = navController,
        title = stringResource(id = StringResources.paymentLimitationTitle),
        selectedIds = selected,
        onSelectionChange = {
            onSelectionChange(it)
            ga?.logEvent(
                AnalyticsEvent.of(
                    "screen" to "coupon_limitation_payment",
                    "clickTarget" to "limitation_payment_select",
                    "limit" to AnalyticsEvent.joinOrDefault(it, "all")

                )
            )
        },
        onActionButtonClick = {
            selected?.let {
                // The back event uses the selected list this call received, not later changes, and
                // is not sent at all when that list is null.
                ga?.logEvent(
                    AnalyticsEvent.of(
                        "screen" to "coupon_limitation_payment",
                        "clickTarget" to "limitation_payment_back",
                        "limit" to AnalyticsEvent.joinOrDefault(it, "all")
                    ),

                    )
            }
        },
        onItemClick = {

            ga?.let { tracker ->
                tracker.logEvent(
                    AnalyticsEvent.of(
                        "screen" to "coupon_limitation_payment",
                        "clickTarget" to when (it) {
                            "select all" -> "limitation_payment_all"
                            "select some" -> "limitation_payment_selected"
                            else -> return@let
                        }


                    )
                )
            }

        },
        showEmptyNotice = {
            if (it) {
                // Logged only when the flag passed in is true; a false value sends nothing.
                ga?.logEvent(
                    AnalyticsEvent.of(
                        "screen" to "coupon_limitation_payment",
                        "clickTarget" to "limitation_not_select",
                    ),

                    )
            }
        },
        showErrorDialog = {
            if (it) {
                // The same rule applies to the error dialog flag: only true produces an event.
                ga?.logEvent(
                    AnalyticsEvent.of(
                        "screen" to "coupon_limitation_payment",
                        "clickTarget" to "limitation_error",
                    ),

                    )
            }
        }
    )
}
