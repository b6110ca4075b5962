/*
 * Shows a maintenance notice only when the state is MaintenanceState.Finished.
 * MaintenancePlaceholder reads the current Context and takes a title and description from the
 * first entry of the state's maintenances list. It hands them, with a finished flag, to
 * PlaceholderContent, which lays out a tinted icon and two centered text blocks. Both texts come
 * from string resources whose names are built from the entry's refKey and resolved to ids through
 * ResourceUtils at runtime. Any other state, an empty list or a null key yields empty strings.
 */
package app.maintenance.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common2.ResourceUtils
import app.maintenance.MaintenanceState
import app.maintenance.resources.R
import app.ui.theme.bodyFontFamily
import app.ui.theme.headingFontFamily
import app.ui.theme.paletteColor1
import app.ui.theme.paletteColor3
import app.ui.theme.paletteColor6
import app.ui.theme.paletteColor7

@Suppress("ktlint:standard:function-naming")
@Composable
internal fun MaintenancePlaceholder(
    modifier: Modifier = Modifier,
    state: MaintenanceState,
) {
    // The helpers below need a Context to turn resource names into ids, so it is read from
    // composition here.
    val context = LocalContext.current
    val title = getTitle(context, state)
    val description = getDescription(context, state)
    // For other states the title and description are still computed, but as empty strings, and
    // PlaceholderContent then draws nothing.
    val isFinished = state is MaintenanceState.Finished

    PlaceholderContent(
        modifier = modifier,
        isFinished = isFinished,
        title = title,
        description = description,
    )
}

@Suppress("ktlint:standard:function-naming")
@Composable
internal fun PlaceholderContent(
    modifier: Modifier = Modifier,
    isFinished: Boolean,
    title: String,
    description: String,
) {
    // Returning early emits no layout at all, so the caller's modifier is not applied and no space
    // is taken.
    if (!isFinished) return

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(paletteColor6)
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.maintenance_icon),
            contentDescription = "Maintenance Icon",
            modifier = Modifier.padding(top = 30.dp),
            colorFilter = ColorFilter.tint(paletteColor7),
        )
        Text(
            modifier = Modifier.padding(top = 30.dp),
            text = title,
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontFamily = bodyFontFamily,
                fontWeight = FontWeight.Bold,
                fontSize = 20.sp,
                color = paletteColor1,
                lineHeight = 28.sp,
            ),
        )
        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = description,
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontFamily = headingFontFamily,
                fontWeight = FontWeight.Normal,
                fontSize = 16.sp,
                color = paletteColor3,
                lineHeight = 24.sp,
            ),
        )
    }
}

@Suppress("ktlint:standard:function-empty-or-blank")
@Composable
private fun getDescription(context: Context, state: MaintenanceState): String {
    if (state !is MaintenanceState.Finished) return ""

    // Only the first maintenance entry is used; for refKey "abc" the looked-up name is
    // maintenance_abc_during_maintenance_description.
    val key = state.maintenances.firstOrNull()?.refKey ?: return ""
    val resId = ResourceUtils.getStringResourceId(
        context,
        "maintenance_${key}_during_maintenance_description",
    )

    // The end time is the format argument for the description string; if it is null the
    // description is empty even though the id was already resolved.
    val endAt = state.maintenances.firstOrNull()?.formatEndAt ?: return ""
    return stringResource(resId, endAt)
}

@Suppress("ktlint:standard:function-empty-or-blank")
@Composable
private fun getTitle(context: Context, state: MaintenanceState): String {
    if (state !is MaintenanceState.Finished) return ""

    // Same key rule as the description, but the title string takes no format arguments.
    val key = state.maintenances.firstOrNull()?.refKey ?: return ""
    return stringResource(
        ResourceUtils.getStringResourceId(context, "maintenance_${key}_during_maintenance_title"),
    )
}
