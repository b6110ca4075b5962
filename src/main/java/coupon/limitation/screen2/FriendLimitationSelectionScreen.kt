/*
 * Builds a two-option screen that decides whether a coupon is limited to friends and reports the
 * choice back as a Boolean. Two groups with no sub-options go into a SelectionScreenScope whose
 * starting group comes from isFriendsOnly. The shared single-group checkbox screen then turns the
 * chosen group id back into true or false for the caller and sends click events to the tracker.
 */
package coupon.limitation.screen2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.selectscreen.SelectionGroup
import app.selectscreen.SelectionScreenScope
import app.tracking.AnalyticsEvent
import app.tracking.compose.getTrackerLocal
import com.linecorp.renvizo.core.common.result.Result
import displayable.DisplayableWithId
import res.StringResources

// Single-choice screen: the coupon can be used by any user or by friends only.
@Composable
fun FriendLimitationSelectionScreen(
    navController: androidx.navigation.NavController,
    isFriendsOnly: Boolean,
    onSelectionChange: (Boolean) -> Unit,
) {

    // The tracker may be null, and every logging call below uses a safe call, so nothing is logged
    // without one.
    val ga = getTrackerLocal.current
    // Each group reports its own id as the whole selection, and the same strings are matched again
    // below, so they must stay identical.
    val groups = listOf<SelectionGroup<DisplayableWithId<String>>>(
        SelectionGroup(
            id = "any user",
            nameStringRes = StringResources.anyUserName,
            descriptionStringRes = StringResources.anyUserDescription,
            options = Result.Success(null),
            mapOnSelectionChanged = { listOf("any user") },
            mapInitialGroupSelection = { _ ->
                emptyList()
            }
        ),
        SelectionGroup(
            id = "line oa friends only",
            nameStringRes = StringResources.friendsOnlyName,
            descriptionStringRes = StringResources.friendsOnlyDescription,
            options = Result.Success(null),
            mapOnSelectionChanged = { listOf("line oa friends only") },
            mapInitialGroupSelection = { _ ->
                emptyList()
            }
        ),
    )

    // The starting group ignores the selection passed in and depends only on isFriendsOnly; for
    // example, true opens with "line oa friends only" checked.
    val scope = SelectionScreenScope(
        groups = groups,
        mapInitialSelectedGroup = { _ ->
            if (isFriendsOnly) "line oa friends only" else "any user"
        }
    )

    // selectedIds is null because the starting state comes from isFriendsOnly alone. A selection
    // of ["line oa friends only"] gives true and ["any user"] gives false. The back event logs the
    // isFriendsOnly value this call received, and a click on any other id logs nothing.
    scope.SingleGroupCheckboxSelectScreen(
        navController = navController,
        title = stringResource(id = StringResources.friendLimitationTitle),
        selectedIds = null,
        onSelectionChange = { selection: List<String> ->
            onSelectionChange(selection.first() == "line oa friends only")
        },
        onActionButtonClick = {
            ga?.logEvent(
                AnalyticsEvent.of(
                    "screen" to "coupon_limitation_friend",
                    "clickTarget" to "limitation_friend_back",
                    "limit" to if (isFriendsOnly) "friend" else "all"
                )
            )
        },
        onItemClick = {
            ga?.let { tracker ->
                tracker.logEvent(
                    AnalyticsEvent.of(
                        "screen" to "coupon_limitation_friend",
                        "clickTarget" to when (it) {
                            "any user" -> "limitation_friend_all"
                            "line oa friends only" -> "limitation_friend_added"
                            else -> return@let
                        })
                )
            }
        }
    )
}
