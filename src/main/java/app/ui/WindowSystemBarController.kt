package app.ui

import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.g2_2
import androidx.core.view.t1_2

internal class WindowSystemBarController(
        private val hostView: View,
        private val window: Window?
) : SystemBarController {
    /**
     * Null when no window is given, and then every controller call below is skipped.
     */
    private val windowInsetsController = window?.let { t1_2.a(it, hostView) }

    override fun setNavigationBarColor(
        color: Color,
        darkIcons: Boolean,
        navigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) {
        // Icons are set before the color is chosen, because the choice below reads the controller
        // after that change.
        applyNavigationBarIcons(darkIcons)
        applyNavigationBarContrast(navigationBarContrastEnforced)
        window?.setNavigationBarColor(
            when {
                // With dark icons requested, the color goes through transformColorForLightContent
                // when there is no controller or b() is false. Otherwise it is used unchanged.
                darkIcons && (windowInsetsController == null || !windowInsetsController.b()) ->
                    transformColorForLightContent(color)
                else -> color
            }.toArgb()
        )
    }

    override fun setNavigationBarContrastEnforced(value: Boolean) {
        when {
            value -> windowInsetsController?.f(g2_2.m_2.f())
            else -> windowInsetsController?.a(g2_2.m_2.f())
        }
    }

    override fun setStatusBarColor(
        color: Color,
        darkIcons: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) {
        applyStatusBarIcons(darkIcons)
        window?.setStatusBarColor(
            when {
                // Same rule as the navigation bar, but checked through c().
                darkIcons && (windowInsetsController == null || !windowInsetsController.c()) ->
                    transformColorForLightContent(color)
                else -> color
            }.toArgb()
        )
    }

    override fun setStatusBarDarkIcons(value: Boolean) {
        when {
            value -> windowInsetsController?.f(g2_2.m_2.g())
            else -> windowInsetsController?.a(g2_2.m_2.g())
        }
    }

    fun applyNavigationBarContrast(value: Boolean) {
        when {
            // Below Android Q this call does not exist, so the request is dropped.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
                window?.setNavigationBarContrastEnforced(value)
        }
    }

    fun applyNavigationBarIcons(value: Boolean) {
        windowInsetsController?.d(value)
    }

    fun applyStatusBarIcons(value: Boolean) {
        windowInsetsController?.e(value)
    }
}
