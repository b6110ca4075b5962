package snackbar

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import app.ui.component.BottomSnackbar

/** The host of a screen's snackbars, each shown as the kit's [BottomSnackbar] (its message, action and close button). */
@Composable
fun BottomSnackbarHost(snackbarHostState: SnackbarHostState) = SnackbarHost(snackbarHostState) { BottomSnackbar(snackbarData = it) }
