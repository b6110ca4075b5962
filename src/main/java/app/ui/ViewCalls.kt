package app.ui

import android.content.res.Resources
import android.os.SystemClock
import android.view.View
import kotlin.math.roundToInt

/** Pixels of a length in dp (a view's paddings). */
val Int.dp: Int get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()

/** A click listener that takes no second click within half a second of the one it took. */
fun View.setOnDebouncedClickListener(onClick: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= 500L) {
            lastClick = now
            onClick(view)
        }
    }
}
