/*
 * Builds the customer-segment limitation picker from two selection groups and hands them to the
 * shared single-group checkbox screen. The first group covers all customers and the second lets
 * the user pick from the loaded options. The selection travels as a nullable list of ids: an empty
 * list means all customers, a non-empty list names the chosen segments, and null means nothing has
 * been picked yet. Each user action is passed on to the caller and also logged as an analytics
 * event under one screen name.
 */
package coupon.limitation.screen2

import analytics.AnalyticsEvent
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.linecorp.renvizo.core.common.result.Result
import payment.CustomerSegmentLimitationOption
import resources.StringResources
import app.selectscreen.SelectionGroup
import app.selectscreen.SelectionScreenScope
import tracking.LocalTracker

@Composable
internal fun CustomerSegmentLimitationSelectionScreen(
    navController: NavController,
    options: Result<List<CustomerSegmentLimitationOption>>,
    selectedGroups: List<String>?,
    onSelectionChange: (List<String>?) -> Unit,
) {
    // May be null when no tracker is provided, in which case every track call below is skipped.
    val tracker = LocalTracker.current
    // The all group has no options and always reports an empty list, which the group mapper below
    // turns back into its own id. The some group keeps the chosen ids and treats a null or empty
    // starting selection as nothing picked.
    val groups = listOf(
        SelectionGroup(
            id = "select all",
            nameStringRes = StringResources.customerSelectAll,
            descriptionStringRes = StringResources.customerSelectAll,
            options = Result.Success(null),
            mapOnSelectionChanged = { emptyList() },
            mapInitialGroupSelection = { emptyList() },
        ),
        SelectionGroup(
            id = "select some",
            nameStringRes = StringResources.customerSelectSome,
            options = options,
            mapOnSelectionChanged = { it.ifEmpty { emptyList() } },
            mapInitialGroupSelection = { it?.takeIf { list -> list.isNotEmpty() } ?: emptyList() },
            singleSelect = true,
            notSelectedMessageRes = StringResources.customerSelectSomeDescription,
        ),
    )
    // For example, emptyList() selects the all group, while listOf("x") and null both select the
    // some group.
    SelectionScreenScope(groups = groups) {
            // An empty selection stands for "select all"; no selection falls back to "select some".
            if (it != null && it.isEmpty()) "select all" else "select some"
    }.SingleGroupCheckboxSelectScreen(
        navController = navController,
        title = stringResource(StringResources.customerLimitationTitle),
        selectedIds = selectedGroups,
        onSelectionChange = { s ->
            onSelectionChange(s)
            tracker?.track(
                AnalyticsEvent.create(
                    "screen" to "coupon_limitation_customer",
                    "clickTarget" to "limitation_customer_select",
                    "limit" to AnalyticsEvent.limitValue(s, "all"),
                ),
            )
        },
        onActionButtonClick = {
            selectedGroups?.let {
                // Logged only when a selection exists. It reads selectedGroups as passed into this
                // composition, not the value from the latest onSelectionChange.
                tracker?.track(
                    AnalyticsEvent.create(
                        "screen" to "coupon_limitation_customer",
                        "clickTarget" to "limitation_customer_back",
                        "limit" to AnalyticsEvent.limitValue(it, "all"),
                    ),
                )
            }
        },
        onItemClick = { item ->
            val target = when (item) {
                "select all" -> "limitation_customer_all"
                "select some" -> "limitation_customer_selected"
                else -> null
            }
            target?.let {
                // Only clicks on the two group headers are logged; any other item id maps to null
                // and sends nothing.
                tracker?.track(
                    AnalyticsEvent.create(
                        "screen" to "coupon_limitation_customer",
                        "clickTarget" to target,
                    ),
                )
            }
        },
        showEmptyNotice = {
            if (it) {
                // Logged only when the callback is called with true; false is ignored, and the
                // error dialog below follows the same rule.
                tracker?.track(
                    AnalyticsEvent.create(
                        "screen" to "coupon_limitation_customer",
                        "clickTarget" to "limitation_not_select",
                    ),
                )
            }
        },
        false,
        false,
        showErrorDialog = {
            if (it) {
                tracker?.track(
                    AnalyticsEvent.create(
                        "screen" to "coupon_limitation_customer",
                        "clickTarget" to "limitation_error",
                    ),
                )
            }
        },
    )
}
