/*
 * Forwards each Boolean it receives to setPostalCodeMenuExpanded, opening the postal-code menu on
 * true and closing it on false.
 */
package shopinfo.editor

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class FlagUpdater(private val flag: MutableState<Boolean>) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        ShopInfoFormContent.setPostalCodeMenuExpanded(flag, value)
    }
}
