package app.maintenance.ui

import androidx.compose.runtime.Composable
import app.maintenance.Maintenance
import app.maintenance.MaintenanceState

/** The maintenance modal ([showModal]) under the names the home screen calls it by. */
object MaintenanceModal {
    @Composable
    fun showModal(
        state: MaintenanceState,
        onDismissClick: () -> Unit,
        onCtaClick: () -> Unit,
        onActiveToInactive: () -> Unit,
    ) = showModal(state = state, onBackPressed = onDismissClick, onButtonClicked = onCtaClick, onModalShown = onActiveToInactive)
}

/** The schedule's formatted bounds, as the modal's description reads them. */
val Maintenance.formatStartAt: String get() = formatStartAt()
val Maintenance.formatEndAt: String get() = formatEndAt()
