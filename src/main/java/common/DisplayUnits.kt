package common

import android.content.res.Resources

/** Pixels of a length in dp, as the chart renderers draw with (a radius of 4 dp). */
fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
