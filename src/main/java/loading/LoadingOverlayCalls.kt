package loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A progress indicator over the whole area (the kit's overlay, app.ui.component's), as the MyPayment form shows it while loading or sending. */
@Composable
fun LoadingOverlay() = components.LoadingOverlay(isLoading = true, modifier = Modifier.fillMaxSize()) { Box(Modifier.fillMaxSize()) }

/** The MyPayment form's place while it loads: a progress indicator in the middle of it. */
@Composable
fun FormSectionLoadingPlaceholder(modifier: Modifier = Modifier) =
    Box(modifier, contentAlignment = androidx.compose.ui.Alignment.Center) { androidx.compose.material.CircularProgressIndicator() }
