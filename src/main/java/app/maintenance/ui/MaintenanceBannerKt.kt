/*
 * Renders a maintenance banner from a MaintenanceState. MaintenanceBanner picks title and
 * description text for the state and passes them as composable slots to BannerLayout, which draws
 * an icon beside the title and description. The text comes from the first entry of the state's
 * maintenances list, either as a string resource named from its refKey or as a start–end range.
 * When there is no entry or no refKey, the helpers return an empty string rather than hiding the
 * banner.
 */
package app.maintenance.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.common2.ResourceUtils
import app.maintenance.MaintenanceState
import app.ui.AppColors
import app.ui.getBodyFontFamily
import app.ui.getHeadingFontFamily

/**
 * The title and description helpers run inside the slot lambdas, so they are only evaluated when
 * BannerLayout invokes the slots, which happens only while the banner is shown.
 */
@Composable
fun MaintenanceBanner(
    modifier: Modifier = Modifier,
    state: MaintenanceState
) {
    val context = LocalContext.current

    // This flag controls the whole banner, not just the icon: Idle hides everything, and every
    // other state shows the banner even when both texts come out empty.
    BannerLayout(
        modifier = modifier,
        showIcon = state !is MaintenanceState.Idle,
        title = {
            Text(text = getTitle(context, state))
        },
        description = {
            Text(text = getDescription(state))
        }
    )
}

/**
 * Slot layout with fixed styling: each slot gets its own default text style through
 * ProvideTextStyle, so plain Text calls inside take that color, size and font without setting
 * them.
 */
@Composable
fun BannerLayout(
    modifier: Modifier = Modifier,
    showIcon: Boolean,
    title: @Composable () -> Unit,
    description: @Composable () -> Unit,
) {
    // Nothing is drawn unless the banner is shown
    if (showIcon) {
        // Min intrinsic height limits the row to its tallest child's natural height, which gives
        // the weighted description Box below a finite height to fill.
        Row(
            modifier = modifier
                .height(IntrinsicSize.Min)
                .background(AppColors.getPaletteColor34())
                .padding(16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_maintenance),
                contentDescription = "Maintenance Banner Icon",
                tint = AppColors.getPaletteColor33()
            )

            Column(
                modifier = Modifier
                    .background(AppColors.getPaletteColor34())
                    .padding(
                        start = 16.dp,
                    )
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ProvideTextStyle(
                    value = TextStyle(
                        color = AppColors.getPaletteColor33(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = getBodyFontFamily(),
                        lineHeight = 24.sp,
                    )
                ) {
                    title()
                }
                // weight(1f) lets the description take whatever column height the title leaves,
                // with a 4dp gap above it.
                Box(
                    modifier = Modifier
                        .weight(
                            weight = 1.0f
                        )
                        .padding(top = 4.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    ProvideTextStyle(
                        value = TextStyle(
                            color = AppColors.getPaletteColor2(),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = getHeadingFontFamily(),
                            lineHeight = 22.sp,
                        )
                    ) {
                        description()
                    }
                }
            }
        }
    }
}

/**
 * Scheduled gives a localized description resource, while Ongoing and Finished give a time range
 * from the first entry; if formatStartAt returns A and formatEndAt returns B, the text is "A - B".
 */
@Composable
private fun getDescription(state: MaintenanceState): String {
    return when (state) {
        is MaintenanceState.Scheduled -> {
            val lastMaintenance = state.maintenances.firstOrNull()
            // A refKey of "x" looks up the string named
            // "maintenance_x_after_maintenance_description".
            lastMaintenance?.refKey?.let { bannerRefKey ->
                stringResource(
                    ResourceUtils.getStringResourceId(
                        LocalContext.current,
                        "maintenance_${bannerRefKey}_after_maintenance_description"
                    )
                )
            } ?: ""
        }
        is MaintenanceState.Ongoing -> {
            state.maintenances.firstOrNull()?.let { maintenance ->
                "${maintenance.formatStartAt()} - ${maintenance.formatEndAt()}"
            } ?: ""
        }
        is MaintenanceState.Finished -> {
            state.maintenances.firstOrNull()?.let { maintenance ->
                "${maintenance.formatStartAt()} - ${maintenance.formatEndAt()}"
            } ?: ""
        }
        MaintenanceState.Idle -> ""
    }
}

/**
 * Builds a resource name from the first entry's refKey, looks up its id through ResourceUtils and
 * loads the string. For refKey "x", Scheduled uses "maintenance_x_after_maintenance_title",
 * Ongoing uses "maintenance_x_before_maintenance_title" and Finished uses
 * "maintenance_x_during_maintenance_title".
 */
@Composable
private fun getTitle(context: Context, state: MaintenanceState): String {
    return when (state) {
        is MaintenanceState.Scheduled -> {
            val lastMaintenance = state.maintenances.firstOrNull()
            // The elvis return leaves getTitle with an empty title when the list is empty or
            // refKey is null, so the resource lookup never runs without a key.
            val titleKey = lastMaintenance?.refKey?.let { bannerRefKey ->
                "maintenance_${bannerRefKey}_after_maintenance_title"
            } ?: return ""
            val titleId = ResourceUtils.getStringResourceId(context, titleKey)
            stringResource(titleId)
        }
        is MaintenanceState.Ongoing -> {
            val lastMaintenance = state.maintenances.firstOrNull()
            val titleKey = lastMaintenance?.refKey?.let { bannerRefKey ->
                "maintenance_${bannerRefKey}_before_maintenance_title"
            } ?: return ""
            val titleId = ResourceUtils.getStringResourceId(context, titleKey)
            stringResource(titleId)
        }
        is MaintenanceState.Finished -> {
            val lastMaintenance = state.maintenances.firstOrNull()
            val titleKey = lastMaintenance?.refKey?.let { bannerRefKey ->
                "maintenance_${bannerRefKey}_during_maintenance_title"
            } ?: return ""
            val titleId = ResourceUtils.getStringResourceId(context, titleKey)
            stringResource(titleId)
        }
        // Idle never reaches this branch from MaintenanceBanner, because the layout skips its
        // slots for Idle.
        MaintenanceState.Idle -> ""
    }
}
