package dimens

import android.content.res.Resources
import kotlin.math.roundToInt

/** Whole pixels of a length in dp on this display. */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
