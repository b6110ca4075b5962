/*
 * Applies system bar colors and icon appearance to an Android window through the AndroidX insets
 * controller built for the host view. Each color setter first writes the bar's light-appearance
 * flag from darkIcons, then picks the color, applying the caller's transform when dark icons are
 * requested and the flag reads false or there is no controller. A null window leaves no
 * controller, so every method then does nothing.
 */
package app.ui

import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

internal class WindowSystemBarController(
        private val hostView: View,
        private val window: Window?
) : SystemBarController {
    /**
     * Built once per instance; null exactly when window is null, so each controller call below is
     * then skipped.
     */
    private val windowInsetsController = window?.let { WindowCompat.getInsetsController(it, hostView) }

    override fun setNavigationBarColor(
        color: Color,
        darkIcons: Boolean,
        navigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) {
        // Runs before the color choice, so the check there reads the appearance flag just written
        // from darkIcons.
        applyNavigationBarIcons(darkIcons)
        applyNavigationBarContrast(navigationBarContrastEnforced)
        window?.setNavigationBarColor(
            when {
                // With dark icons requested, the color goes through transformColorForLightContent
                // when there is no controller or isAppearanceLightNavigationBars is false. Otherwise it is used unchanged.
                darkIcons && (windowInsetsController == null || !windowInsetsController.isAppearanceLightNavigationBars) ->
                    transformColorForLightContent(color)
                else -> color
            }.toArgb()
        )
    }

    override fun setNavigationBarContrastEnforced(value: Boolean) {
        when {
            value -> windowInsetsController?.show(WindowInsetsCompat.Type.navigationBars())
            else -> windowInsetsController?.hide(WindowInsetsCompat.Type.navigationBars())
        }
    }

    override fun setStatusBarColor(
        color: Color,
        darkIcons: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) {
        // As with the navigation bar, the flag is written before the color is chosen.
        applyStatusBarIcons(darkIcons)
        window?.setStatusBarColor(
            when {
                // Same rule as the navigation bar, but checked through isAppearanceLightStatusBars.
                darkIcons && (windowInsetsController == null || !windowInsetsController.isAppearanceLightStatusBars) ->
                    transformColorForLightContent(color)
                else -> color
            }.toArgb()
        )
    }

    override fun setStatusBarDarkIcons(value: Boolean) {
        when {
            value -> windowInsetsController?.show(WindowInsetsCompat.Type.statusBars())
            else -> windowInsetsController?.hide(WindowInsetsCompat.Type.statusBars())
        }
    }

    /**
     * Window offers setNavigationBarContrastEnforced only from API 29 (Q); on older versions the
     * value is dropped.
     */
    fun applyNavigationBarContrast(value: Boolean) {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
                window?.setNavigationBarContrastEnforced(value)
        }
    }

    /**
     * A light-appearance flag of true asks the platform for dark bar icons, which is why darkIcons
     * is passed straight through.
     */
    fun applyNavigationBarIcons(value: Boolean) {
        windowInsetsController?.isAppearanceLightNavigationBars = value
    }

    fun applyStatusBarIcons(value: Boolean) {
        windowInsetsController?.isAppearanceLightStatusBars = value
    }
}
