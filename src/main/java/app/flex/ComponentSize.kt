/*
 * Maps six named sizes to string values and dimension resource ids; getDimension resolves the id
 * to pixels through the given Resources.
 */
package app.flex

import android.content.res.Resources
import app.resources.misc.DimenIds

enum class ComponentSize(val value: String, private val sizeResId: Int) {
    XS("xs", DimenIds.SIZE_XS),
    SM("sm", DimenIds.SIZE_SM),
    MD("md", DimenIds.SIZE_MD),
    LG("lg", DimenIds.SIZE_LG),
    XL("xl", DimenIds.SIZE_XL),
    XXL("xxl", DimenIds.SIZE_XXL);

    fun getDimension(res: Resources): Float = res.getDimension(sizeResId)
}
