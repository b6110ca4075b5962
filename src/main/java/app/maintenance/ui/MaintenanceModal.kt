/*
 * Shows a maintenance dialog driven by a MaintenanceState. showModal works out a title and
 * description from the state, then passes plain strings and callbacks to modalContent, which draws
 * the dialog only when the state is not Idle. Both texts come from string resources whose names
 * are built from the first maintenance's refKey plus a suffix chosen by the state's type. An empty
 * text hides its line, but the icon and OK button appear whenever the dialog does. Back press
 * dismisses through onBackPressed; taps outside the dialog do not.
 */
package app.maintenance.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.common2.Strings
import app.common2.getStringResourceId
import app.maintenance.MaintenanceState
import app.maintenance.MaintenanceState.Idle
import app.maintenance.R
import app.ui.AppColors
import app.ui.component.Button
import app.ui.regularFontFamily
import app.ui.semiBoldFontFamily

@Composable
fun showModal(
    modifier: Modifier = Modifier,
    state: MaintenanceState,
    onBackPressed: () -> Unit,
    onButtonClicked: () -> Unit,
    onModalShown: () -> Unit
) {
    // The context goes to getTitle and getDescription so they can turn the resource names they
    // build into ids.
    val context = LocalContext.current
    modalContent(
        modifier = modifier,
        visible = state !is Idle,
        title = getTitle(context, state),
        description = getDescription(context, state),
        onButtonClicked = onButtonClicked,
        onBackPressed = onBackPressed,
        onModalShown = onModalShown,
    )
}

@Composable
fun modalContent(
    modifier: Modifier = Modifier,
    visible: Boolean,
    title: String,
    description: String,
    onButtonClicked: () -> Unit,
    onBackPressed: () -> Unit,
    onModalShown: () -> Unit,
) {
    if (visible) {
        // Keyed on Unit, the effect fires once each time the dialog enters composition, so
        // onModalShown runs again only after visible turns false and then true again, not on every
        // recomposition.
        LaunchedEffect(Unit) { onModalShown() }
        // Remembering this keyed on onBackPressed keeps the same dismiss lambda across
        // recompositions until a different callback is passed.
        val onDismiss = remember(onBackPressed) { { onBackPressed() } }
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false)
        ) {
            Column(
                modifier = modifier.clip(RoundedCornerShape(8.dp)).background(Color.White).padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_maintenance),
                    contentDescription = "Maintenance Icon",
                    modifier = Modifier.padding(top = 30.dp)
                )
                // A blank title skips the title Text entirely. This includes the empty string that
                // getTitle returns for Idle or a missing refKey.
                if (title.trim().isNotEmpty()) {
                    Text(
                        text = title,
                        modifier = Modifier.padding(top = 30.dp),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = AppColors.Grey_11,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = semiBoldFontFamily,
                            lineHeight = 28.sp,
                        )
                    )
                }
                // Same rule as the title: a blank description leaves no Text and no padding gap.
                if (description.trim().isNotEmpty()) {
                    Text(
                        text = description,
                        modifier = Modifier.padding(top = 12.dp),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = AppColors.Grey_11,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = regularFontFamily,
                            lineHeight = 24.sp,
                        )
                    )
                }
                // The button only reports the click; the dialog closes only if the caller changes
                // the state so that visible becomes false.
                Button(
                    onClick = { onButtonClicked() },
                    modifier = Modifier.padding(top = 40.dp).fillMaxWidth(),
                ) {
                    Text(text = Strings.Ok)
                }
            }
        }
    }
}

@Composable
private fun getDescription(context: Context, state: MaintenanceState): String {
    return when {
        state is MaintenanceState.Idle -> {
            ""
        }
        // A Finished state whose first maintenance has id "-1" gets no description, though
        // getTitle has no such case, so its title can still show. This check sits outside the
        // generic Finished branch below, so it is tested first.
        state is MaintenanceState.Finished && state.maintenances.firstOrNull()?.id == "-1" -> {
            ""
        }
        state is MaintenanceState.Scheduled ->  {
            // With no maintenance, or one without a refKey, the result is empty and no resource
            // lookup happens. The Scheduled tag uses the after_maintenance suffix and takes no
            // format arguments.
            val value = state.maintenances.firstOrNull()?.refKey ?: return ""
            val tag = "maintenance_${value}_after_maintenance_description"
            stringResource(getStringResourceId(context, tag))
        }
        else -> {
            // Ongoing and Finished both need a format argument, so each branch picks its tag and
            // argument together, and one stringResource call below resolves them.
            val (tag, args) = when {
                state is MaintenanceState.Ongoing -> {
                    val maintenance = state.maintenances.firstOrNull() ?: return ""
                    val value = maintenance.refKey ?: return ""
                    val tag = "maintenance_${value}_before_maintenance_description"
                    // The argument is a single string joining both times. For example,
                    // formatStartAt "09:00" and formatEndAt "11:00" give "09:00 - 11:00" for one
                    // placeholder.
                    tag to "${maintenance.formatStartAt} - ${maintenance.formatEndAt}"
                }
                state is MaintenanceState.Finished -> {
                    val maintenance = state.maintenances.firstOrNull() ?: return ""
                    val value = maintenance.refKey ?: return ""
                    val tag = "maintenance_${value}_during_maintenance_description"
                    // For Finished, only the end time is supplied as the format argument.
                    tag to maintenance.formatEndAt
                }
                else -> {
                    // Any other state type returns an empty description here, so no lookup is
                    // attempted.
                    return ""
                }
            }
            // args is passed as one vararg element, so the resource is formatted with exactly one
            // argument.
            stringResource(getStringResourceId(context, tag), args)
        }
    }
}

@Composable
private fun getTitle(context: Context, state: MaintenanceState): String {
    // Each non-Idle type maps to a name of the form maintenance_<refKey>_<suffix>_title. For
    // example, refKey "x" in Ongoing gives maintenance_x_before_maintenance_title.
    return when(state) {
        is MaintenanceState.Idle -> {
            ""
        }
        else -> {
            val tag = when {
                state is MaintenanceState.Scheduled -> {
                    val value = state.maintenances.firstOrNull()?.refKey ?: return ""
                    "maintenance_${value}_after_maintenance_title"
                }
                state is MaintenanceState.Ongoing -> {
                    val value = state.maintenances.firstOrNull()?.refKey ?: return ""
                    "maintenance_${value}_before_maintenance_title"
                }
                state is MaintenanceState.Finished -> {
                    val value = state.maintenances.firstOrNull()?.refKey ?: return ""
                    "maintenance_${value}_during_maintenance_title"
                }
                else -> {
                    // Any other state type gets an empty title, which modalContent then hides.
                    return ""
                }
            }
            stringResource(getStringResourceId(context, tag))
        }
    }
}
