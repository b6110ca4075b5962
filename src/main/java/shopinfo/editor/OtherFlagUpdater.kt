/*
 * Forwards each Boolean it receives to setSubDistrictMenuExpanded, opening the sub-district menu
 * on true and closing it on false.
 */
package shopinfo.editor

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class OtherFlagUpdater(private val flag: MutableState<Boolean>) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        ShopInfoFormContent.setSubDistrictMenuExpanded(flag, value)
    }
}
