/*
 * Maps the sm and md height keywords to dimension resources, which are read as pixels.
 */
package app.flex

import android.content.res.Resources
import app.resources.misc.DimenIds

enum class HeightClass(val value: String, private val heightResId: Int) {

    SM("sm", DimenIds.heightSm),
    MD("md", DimenIds.heightMd);

    fun getHeight(res: Resources): Float = res.getDimension(heightResId)

}
