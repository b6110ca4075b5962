package androidx.appcompat.widget

import android.content.Context
import android.graphics.drawable.Drawable

/** AppCompat's resource manager (ResourceManagerInternal) under its short name: g() = get(), i = getDrawable. */
class k0_2 private constructor(private val manager: ResourceManagerInternal) {
    fun i(context: Context, resId: Int): Drawable? = manager.getDrawable(context, resId)

    companion object {
        @JvmStatic
        fun g(): k0_2 = k0_2(ResourceManagerInternal.get())
    }
}
