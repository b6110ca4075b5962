package androidx.core.widget

import android.widget.TextView

/** TextViewCompat under its short name: `h` sets uniform auto-size text (min, max, step, unit). */
object j_2 {
    fun h(textView: TextView, min: Int, max: Int, step: Int, unit: Int) =
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, min, max, step, unit)
}
