/*
 * Keeps one composable icon lambda in an object, so every caller passes the same lambda instance
 * rather than a freshly built one.
 */
package app.ui.component

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui.AppDrawables

/** Composable lambda used by [FloatingActionButton]. */
public object FloatingActionButtonSingletons {
    /**
     * Draws the FAB drawable tinted with the ambient content color; the null content description
     * marks it decorative for accessibility services.
     */
    public val `floatingActionButtonLambda1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(AppDrawables.fabIcon),
            contentDescription = null,
            tint = LocalContentColor.current,
        )
    }
}
