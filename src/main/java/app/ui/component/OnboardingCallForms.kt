package app.ui.component

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The spinner, small (inside a button) when [isSmall], as the seller verification's lambdas call it. */
@Composable
fun CircularProgressIndicator(isSmall: Boolean) =
    if (isSmall) androidx.compose.material3.CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp) else CircularProgressIndicator()

/** The app bar's navigation button scope under the name that the OTP screen's icon slot gives it. */
typealias NavIconButtonScope = AppBarNavScope
