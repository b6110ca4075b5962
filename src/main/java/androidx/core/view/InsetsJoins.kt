package androidx.core.view

import android.view.View
import android.view.Window

/**
 * WindowCompat's insets controller (WindowInsetsControllerCompat) under its short name: `t1_2.a(window, view)` gets
 * it; `a`/`f` hide/show the given inset types, `b`/`c` read and `d`/`e` set whether the navigation/status bar is light.
 */
class t1_2 private constructor(private val controller: WindowInsetsControllerCompat) {
    fun a(types: Int) = controller.hide(types)

    fun b(): Boolean = controller.isAppearanceLightNavigationBars

    fun c(): Boolean = controller.isAppearanceLightStatusBars

    fun d(light: Boolean) {
        controller.isAppearanceLightNavigationBars = light
    }

    fun e(light: Boolean) {
        controller.isAppearanceLightStatusBars = light
    }

    fun f(types: Int) = controller.show(types)

    companion object {
        fun a(window: Window, view: View): t1_2 = t1_2(WindowCompat.getInsetsController(window, view))
    }
}

/** WindowInsetsCompat's inset types under their short names: `m_2.f()` navigation bars, `m_2.g()` status bars. */
object g2_2 {
    object m_2 {
        fun f(): Int = WindowInsetsCompat.Type.navigationBars()

        fun g(): Int = WindowInsetsCompat.Type.statusBars()
    }
}

/** ViewCompat under its short name: `A0(view, 1)` marks the view as an accessibility heading (0: not). */
object g1_2 {
    fun A0(view: View, heading: Int) = ViewCompat.setAccessibilityHeading(view, heading != 0)
}
